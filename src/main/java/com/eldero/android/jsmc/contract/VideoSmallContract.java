/*
 * Declares the same paged-list view and presenter methods as VideoListContract, but as separate
 * types, so an implementation of one does not satisfy the other, and adds requestVideoCommentAdd.
 * As there, page requests take page and pageSize, results come with totalPage, and like and follow
 * calls carry a position back to refreshPraise and refreshFocus.
 */
package com.eldero.android.jsmc.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jsmc.bean.VideoListBean;

import java.util.List;

public class VideoSmallContract {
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

        /**
         * Takes fourteen String arguments, without the beAuthor and replyType ints of
         * VideoCommentContract's getVideoCommentAdd; none of the View methods here receives the
         * result of this call.
         */
        void requestVideoCommentAdd(String accountId, String accountName, String content, String contentId, String digest,
                                    String digestId, String headImg, String nickname, String replyNickname, String replyId
                                    ,String anonymous, String platform,
                                String grade, String title);

        void savaSharePic(String videoUrl,String title);
    }
}
