/*
 * Pairs a view interface with a presenter interface. The presenter methods start actions for news,
 * video lists, like, collect, follow, login, detail, delete and the audit notice. Their results
 * come back later through the view callbacks.
 */
package com.drabetro.client.ui.shotvideo;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.base.IBaseView;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.data.model.MenuNewsEntity;
import com.drabetro.client.data.model.TaskTip;
import com.drabetro.client.data.model.VideoParams;

import java.util.List;

public interface ShortVideoContract {


    interface IShortVideoView extends IBaseView {

        void getNewsListResult(MenuNewsEntity entity);

        /**
         * code is the server status. On failure, data is null and count is 0. A single detail
         * arrives as a one-element list with count 1.
         */
        void getVideoListResult(int code, List<BlogWorksEntity> data, int count);

        void likeResult(boolean isSuccess, TaskTip taskTip);

        void collectResult(boolean isSuccess, TaskTip taskTip);

        /**
         * user_id is passed back so the view can tell which follow request finished.
         */
        void followResult(int user_id, boolean isSuccess, String message);

        void deleteResult(boolean isSuccess);
    }

    interface IShortViewPresenter extends IBasePresenter<IShortVideoView> {

        /**
         * Dispatches on params.dataType. Null params or an unlisted type produce no callback at
         * all.
         */
        void getVideoList(VideoParams params);

        void getNewsList(boolean isFirst, boolean isRecommend, String menuId, int pageNo, int pageSize);

        void like(boolean isNewsThree, boolean isCompleteNews, boolean likeStatus, String contentId, String taskId);

        void collect(boolean isNewsThree, boolean collectStatus, String contentId, String taskId);

        void follow(int user_id, String blogId);

        void login();

        void getVideoDetail(boolean isBlog, String postId);

        void delete(String postId);

        void popAuditNotice(BlogWorksEntity entity);

    }
}
