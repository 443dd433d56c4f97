/*
 * Defines, as two nested interfaces, what a video comment view and its presenter must provide in
 * an MVP arrangement: Presenter methods take request arguments, and View methods receive results
 * and list updates. Many methods on both sides carry an int position, letting an implementation
 * pass a row index from a presenter call through to the matching view callback. Neither interface
 * has state or default methods, so every method must be implemented.
 */
package com.eldero.android.jsmc.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoListBean;

import java.util.List;

public class VideoCommentContract {
    public interface View extends IView {
        void showVideoDetail(VideoListBean detailBean);

        void showCommentList(List<VideoCommentBean> mList);

        /**
         * showCommentListMore and showReplyList take List<Object>, unlike showCommentList's
         * List<VideoCommentBean>, so their elements are not typed and the view must check each
         * before use.
         */
        void showCommentListMore(List<Object> mList);

        void showMoreError();

        void toDeleteComment(String accountId, String contentId, String commentId, int type, int position);

        void deleteComment(int type, int position);

        void showReplyList(List<Object> mList, int position);

        void refreshPraise(int beLike, int position);

        void refreshReply(int commentCount, int position);
    }

    public interface Presenter {
        void getVideoDetail(String accountId, String contentId, String columnId);

        void getCommentList(String accountId, String contentId, String columnId, String sortType, int page, int pageSize);

        void getCommentListMore(String accountId, String contentId, String columnId, String sortType, int page, int pageSize);

        /**
         * type is a String here and in getVideoCommentDelete but an int in View.toDeleteComment
         * and deleteComment, so an implementation converts between the two.
         */
        void getVideoCommentIsMine(String accountId, String commentId, String type, int position, int commentCount);

        void getVideoCommentDelete(String accountId, String contentId, String type, int position, int commentCount);

        void getReplyList(String accountId, String contentId, String commentId, String useDigest, int page, int pageSize, int position);

        void getCommentAddHot(String commentId, boolean beLike, String accountId, int position, int beLikeInt);

        /**
         * Every argument except beAuthor and replyType is a String passed by position, so swapping
         * two of them still compiles; callers must keep the declared order.
         */
        void getVideoCommentAdd(String accountId, String accountName, String content, String contentId, String digest,
                                String digestId, String headImg, String nickname, String replyNickname,String replyId, String anonymous, String platform,
                                String grade, String title, int beAuthor, int replyType);
    }
}
