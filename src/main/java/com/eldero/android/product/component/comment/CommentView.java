/*
 * Callbacks of a comment list screen: a fresh or next page, the empty and no-data states, the
 * outcome of a posted comment, and toasts.
 */
package com.eldero.android.product.component.comment;

import com.eldero.android.complat.base.BaseView;

import java.util.List;

public interface CommentView extends BaseView {

    void showEmptyView();

    void showRefreshList(List<CommentBean> commentList);

    void showMoreList(List<CommentBean> commentList);

    void showRefreshNoData();

    void showMoreNoData();

    void refreshComment(String message, boolean success);

    void refreshParise(int position);

    void toastMessage(String message);
}
