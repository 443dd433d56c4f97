/*
 * Declares only display callbacks for one article page, so a presenter decides what to show and
 * when. Counts, results and states reach the page as ready-made strings. The comment list is
 * filled by two pairs, showRefreshList with showRefreshNoData and showMoreList with
 * showMoreNoData, and refreshComment and refreshParise act on entries already shown.
 */
package com.eldero.android.product.component.article;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.List;

/**
 * An article page: its content, the comments below it, the recommended infos, and the states of its
 * collect and order buttons.
 */
public interface ArticleView extends BaseView {

    void intentLogin();

    void refreshComment(String msg, boolean addYounglist);

    void refreshParise(int index);

    void showArticle(ArticleEntity articleEntity, String articleContent);

    void showCollectBtn(boolean collected);

    void showCommentNum(String count);

    void showEmptyView();

    void showErrorToast(String msg);

    void showHotAdded(String result);

    void showMoreList(List<CommentBean> commentBeanList);

    void showMoreNoData();

    void showOrderState(String type, String result, String pv);

    void showRecommendList(List<InfoBean> recommendList);

    void showRefreshList(List<CommentBean> commentBeanList);

    void showRefreshNoData();

    void toastMessage(String msg);
}
