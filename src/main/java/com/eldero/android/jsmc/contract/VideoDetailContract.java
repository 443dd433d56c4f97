/*
 * Defines view and presenter interfaces for a single video: presenter calls fetch the detail and
 * the visit count, send like and follow changes, download a video and save a share picture, and
 * the view methods receive each result.
 */
package com.eldero.android.jsmc.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jsmc.bean.VideoListBean;

public class VideoDetailContract {
    public interface View extends IView {
        void showVideoDetail(VideoListBean videoBean);

        /**
         * visitCount is a boxed Integer, so the view can receive null and must not unbox it
         * unchecked.
         */
        void showVideoVisitCount(Integer visitCount);

        void refreshPraise();

        void refreshFocus(boolean beFocus);

        void refreshDownload(String srcPath);
    }

    public interface Presenter {
        void getVideoDetail(String accountId, String contentId, String columnId);

        void getVideoVisitCount(String accountId, String contentId);

        void getVideoBeLike(String accountId, String contentId, int like, int beLike);

        void getVideoSaveFan(String accountId, String contentId, boolean beFocus);

        void downVideo(String url);

        void savaSharePic(String videoUrl,String title);
    }
}
