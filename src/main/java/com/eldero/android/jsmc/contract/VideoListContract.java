/*
 * Defines view and presenter interfaces for a paged video list: getVideoList and getVideoListMore
 * take page and pageSize, and the matching show methods receive totalPage with each batch, so the
 * view can compare it with its own page number. Like and follow requests carry a list position,
 * which refreshPraise and refreshFocus take back to update one row.
 */
package com.eldero.android.jsmc.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jsmc.bean.VideoListBean;

import java.util.List;

public class VideoListContract {
    public interface View extends IView {
        void showVideoList(int totalPage, List<VideoListBean> videoList);

        void showVideoListMore(int totalPage, List<VideoListBean> videoList);

        void showMoreError();

        void refreshPraise(int position);

        void refreshFocus(int position);
    }

    public interface Presenter {
        void getVideoList(String accountId, String contentId, int page, int pageSize, String columnId);

        void getVideoListMore(String accountId, String contentId, int page, int pageSize, String columnId);

        void getVideoBeLike(String accountId, String contentId, int beLike, int position);

        void getVideoSaveFan(String accountId, String contentId, boolean beFocus, int position);

        void savaSharePic(String videoUrl,String title);
    }
}
