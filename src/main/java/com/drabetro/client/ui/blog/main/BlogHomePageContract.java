/*
 * Pairs of MVP view and presenter interfaces for the blog home pages. Each presenter is tied to
 * its view through IBasePresenter's type parameter. Each request method is answered later through
 * a result callback on the view, e.g. follow leads to followResult. The first pair covers browsing
 * works and following. The second pair adds work detail, topic flagging, read marking and
 * deletion.
 */
package com.drabetro.client.ui.blog.main;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.base.IBaseView;
import com.drabetro.client.data.model.BlogMainEntity;
import com.drabetro.client.data.model.ContributeInfo;
import com.drabetro.client.data.model.MyHomePageEntity;

import java.util.ArrayList;

public class BlogHomePageContract {
    interface IBlogHomePageView extends IBaseView{
        void getHomePageWorksResult(BlogMainEntity result);
        /**
         * userId is passed back so the view can match the result to the user whose follow state
         * changed.
         */
        void followResult(int userId, boolean success,String errorMessage);
    }

    interface IBlogHomePagePresenter extends IBasePresenter<IBlogHomePageView> {
        void getHomePageWorks(String modelId, int page, int pageSize);
        void getPersonalHomePageWorks(int personalUserId, int page, int pageSize);
        void follow(int userId,String operate);
    }

    interface IMyHomePageView extends IBaseView {
        void getMyHomePageResult(MyHomePageEntity myHomePageEntity);
        void getWorkDetailResult(ContributeInfo contributeInfo);
        /**
         * In MyBlogHomePresenter, message carries the server's data string when success is true
         * and its error message when false; readResult and deleteWorkResult follow the same rule.
         */
        void setWorkFlagResult(boolean success,String message);
        void readResult(boolean success,String message);
        void deleteWorkResult(boolean success,String message);
        void followResult(int userId, boolean success,String message);
    }

    interface IMyHomePagePresenter extends IBasePresenter<IMyHomePageView> {
        /**
         * The page arguments are passed through to the request unchanged; paging rules are left to
         * the server.
         */
        void getHomePageWorks(String modelId, String categoryId, String orderBy, int page, int pageSize);
        void getPersonalHomePageWorks(String modelId, String orderBy, int page, int pageSize);
        void getPersonalBlogInfo( int userId);
        void getWorkDetail(String workId);
        void setWorkFlag(ArrayList<String> workIds, boolean isTopic);
        void read(String workId);
        void deleteWork(String workId);
        void follow(int userId,String operate);
    }
}
