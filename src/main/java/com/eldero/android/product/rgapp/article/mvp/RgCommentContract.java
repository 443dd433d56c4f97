/*
 * Declares the view and presenter interfaces for a comment list: the presenter loads further or
 * refreshed comment pages, submits a comment with a file, requests praise and reports analytics,
 * while the view receives the lists, the no-data states and the refresh signals.
 */
package com.eldero.android.product.rgapp.article.mvp;

import com.eldero.android.base.IView;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;

import java.io.File;
import java.util.List;

public class RgCommentContract {
    public interface View extends IView{
        void showMoreList(List<RgCommentBean> moreListEntities);

        void showMoreNoData();

        void showRefreshList(List<RgCommentBean> lists);

        void showRefreshNoData();

        void refreshComment(String info, boolean ismore);//评论Dialog回调刷新接口

        /**
         * Takes the same position, flag and final int that the presenter's requestParise receives.
         */
        void refreshParise(int position, boolean ismore,int ordinal);
    }



    /**
     * requestMoreList takes an extra info argument that requestRefreshList lacks, and
     * reportAnalytics takes its time value as a String.
     */
    public interface Presenter{
        /**
         * 获取更多评论列表数据
         */
        void requestMoreList(String siteid, String titleid, String resourceid, String ctype, String info);

        /**
         * 刷新评论列表数据
         */
        void requestRefreshList(String siteid, String titleid, String resourceid, String ctype);

        /**
         * 提交评论
         */
        void submitCommnet(String siteId, String titleid, String resourceid, String content,
                           String parentid, String ctype, String infotitle,
                           long starttime, String filename , String filepath, File file);

        void requestParise(String siteId, String resourceid, String userId, int ctype, int position, boolean index, int i);


        /**
         * 上报
         */
        void reportAnalytics(String channelId, String infoId, String action, String ext,String timeLong);
    }
}
