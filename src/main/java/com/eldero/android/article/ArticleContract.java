/*
 * Declares the article screen's presenter and view. Presenter methods take the site id plus
 * article ids and start requests for the article, likes, collection, comments, score and
 * analytics. View methods receive the results, paired by purpose, such as requestArticle with
 * showArticle or queryIsCollection with showCollectBtn.
 */
package com.eldero.android.article;

import com.eldero.android.base.IView;
import com.eldero.android.bean.InfoBean;

public class ArticleContract {

    public interface Presenter {

        void requestParise(String siteId, String shareid, String resourceid, int type);

        void requestAddScore(InfoBean infoBean, String siteId, long readTimes);

        void requestNum(String s, String resourceid, String sharedid, int type);

        void requestArticle(InfoBean infoBean, String siteId, String sId);

        void collectInfo(InfoBean infoBean, String siteId, long readTime);

        void cancleCollection(String siteId, String articleId);

        void queryIsCollection(String siteId, String sid);

        void requestRefreshComment(String siteId, String sId, String shareId, String shareType);

        void requestMoreComment(String siteId, String sId, String shareId, String lastid, String shareType);

        void submitCommnet(String siteId, String sId, String shareId, String sType, String content, String name, long readTime);

        void requestUserIsLike(InfoBean infoBean, String siteId);

        void submitShareAnalytics(String sId, String resourceId);

        void requestAddLike(InfoBean infoBean, String siteId, String islike);

        void reportAnalytics(String resourceId, String titleId, String operType, String remark, long readTime);

        /**
         * The only method here that returns a value instead of reporting back through the view.
         */
        String getUserID();
    }

    public interface View extends IView {

        /**
         * isStaticsUv is passed as a string alongside the entity, not as a boolean.
         */
        void showArticle(ArticleEntity entity, String isStaticsUv);

        void showArticleLike(boolean isLike, int likeCount);

        void showCommentNum(String commentNumStr);

        void showCollectBtn(boolean isCollection);

        void showCommentRefresh(String data);

        void showCommentMore(String data);

        void refreshParise(String data);

        /**
         * The one view call that carries no data; it asks the screen to open sign-in.
         */
        void intentLogin();
    }
}
