/*
 * Pairs two interfaces for the article screen. View has methods that receive results to display:
 * the article, recommendations, comments, likes, adverts and collection state. Presenter has
 * methods that start the matching requests, with paging values passed as strings. Neither
 * interface has a default method, so an implementer must provide every method.
 */
package com.eldero.android.product.rgapp.article.mvp;

import com.alibaba.fastjson.JSONArray;
import com.eldero.android.article.ArticleEntity;
import com.eldero.android.base.IView;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;

import java.io.File;
import java.util.List;

public class RgArticleContract {

    public interface View extends IView {
        void showArticle(ArticleEntity articleEntity, String resStatus);
        /**
         * The row position and the new like state and count arrive together, so one comment row
         * can be updated without reloading the list.
         */
        void refreshParise(int position,boolean isPraise,int goodnum);
        void showRecommendList(List<InfoBean> infoBeansList);
        /**
         * Unlike showCommentMore, this callback also receives the comment count as a string.
         */
        void showCommentRefresh(List<RgCommentBean> commentList,String commentNum);
        void showCommentMore(List<RgCommentBean> commentList);
        /**
         * There are separate no-data callbacks for the refresh path and the load-more path, so the
         * view can handle each case on its own.
         */
        void showRefreshNoData();
        void showMoreNoData();
        void showVideoArticle(ArticleEntity articleEntity);
        void showADData(JSONArray array);
        void showCommentNum(String commentNum);
        void showArticleLike(boolean isLike, int num, String resourceId);
        void intentLogin ();

        void addHotRes(String token);

        void showCollectBtn(boolean isCollectd);
    }

    public interface Presenter {

        void requestArticle(InfoBean infoBean, String pageNum, String pageSize);//获取文章详情列表
        void requestRecommendList(String columnId,String pageNum,String pageSize);//获取推荐列表
        void requestHot(String id);
        void requestRefreshComment(String goodNum, String infoTime, String author, String pageNum, String pageSize);
        void requestMoreComment(String goodNum, String infoTime, String author, String pageNum, String pageSize);
        /**
         * The position argument is the same kind of row index that View.refreshParise receives,
         * and isParise is the like state passed in.
         */
        void requestParise(String infoId, String commentId, String resId, int type, int commentType, boolean isParise, int position);
        void requestADList();
        /**
         * The resource id is passed as a long here while most other ids are strings, and two
         * picture strings are sent alongside a File.
         */
        void submitCommnet(String infoName, String author, String contents, String infoType, String pageSize, String pageNum, String parentId, long resourceId, String picStrOne, String picStrTwo, File file);
        /**
         * getUserID is the only Presenter method that returns a value; every other method returns
         * void.
         */
        String getUserID();
        void requestNum(String clientType, String infoId, String resId, int num);
        void requestUserIsLike(InfoBean infoBean, String id, String authToken);
        void requestAddLike(InfoBean infoBean, String id, String authToken);

        void submitShareAnalytics(String resId, String channel);

        /**
         * Unlike most arguments in this interface, the start time is passed as a long rather than
         * a string.
         */
        void requestAddScore(InfoBean infoBean, String userId, long user_start_time);

        /**
         * The elapsed value is passed as a long named second, alongside four string labels and a
         * URL.
         */
        void reportAnalytics(String logactiontype, String logclienttype, String logusertype, String url, long second);

        void collectInfo(InfoBean articleListBean, String randomString, long resourceId);

        void queryIsCollection(String articleId, String userId);

        /**
         * Takes the same article id and user id pair as queryIsCollection.
         */
        void cancleCollection(String articleId, String userId);
    }
}
