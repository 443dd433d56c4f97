/*
 * Connects the comment screen's view to the comment, list and detail services. Each public method
 * checks the service field it needs, starts one asynchronous request and, in the callback,
 * forwards data, an empty state or an error message to the view. Every callback checks getView()
 * for null, because the view may be gone when the reply arrives. getCommentList hands the view the
 * raw comment list, while getCommentListMore inserts footer rows after comments that have replies.
 * getReplyList loads the replies and tells the view which row they belong to.
 */
package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoCommentFooterBean;
import com.eldero.android.jsmc.bean.VideoCommentReplyBean;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoCommentContract;
import com.eldero.android.jsmc.service.VideoCommentService;
import com.eldero.android.jsmc.service.VideoDetailService;
import com.eldero.android.jsmc.service.VideoListService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentPresenter extends BasePresenter<VideoCommentContract.View, ActivityEvent> implements VideoCommentContract.Presenter {
    /**
     * The fields are public so the injector can assign them directly; each method checks its own
     * field for null before calling it.
     */
    @Autowired(name = "/jsmc/VideoCommentModel")
    public VideoCommentService mVideoCommentService;

    @Autowired(name = "/jsmc/VideoListModel")
    public VideoListService mVideoListService;

    @Autowired(name = "/jsmc/VideoDetailModel")
    public VideoDetailService mVideoDetailService;

    //请求评论列表
    @Override
    public void getCommentList(String contentId,String contentType, String webUserIid, String token, int pageNo, int pageSize) {
        if(mVideoCommentService == null){
            return;
        }
        // The literal comment selects top-level comments; getReplyList asks for reply instead.
        mVideoCommentService.requestCommentList(contentId,contentType, "comment", webUserIid, token, pageNo, pageSize, new RequestCallBack<List<VideoCommentBean>>() {

            @Override
            public void onSuccess(List<VideoCommentBean> videoCommentBeans) {
                // A null or empty page shows the empty view rather than an empty list.
                if (videoCommentBeans == null || videoCommentBeans.size() == 0) {
                    if(getView() != null){
                        getView().showEmptyView();
                    }
                    return;
                }
                if(getView() != null){
                    getView().showCommentList(videoCommentBeans);
                }

            }

            @Override
            public void onFail(int errorCode, String message) {
                // Failures show the empty view only when pageNo is 0, so a failed later page
                // leaves the rows already shown in place.
                if(getView() != null && pageNo == 0){
                    getView().showEmptyView();
                }
            }
        });
    }

    //点赞
    @Override
    public void getCommentAddHot(String iid, boolean isBelong, String token, int position,int type) {
        if(mVideoCommentService == null){
            return;
        }
        // position and type are not sent to the service; the callback keeps them to tell the view
        // which row to redraw.
        mVideoCommentService.requestCommentAddHot(iid, isBelong, token, new RequestCallBack<String>() {

            @Override
            public void onSuccess(String message) {
                if(getView() != null){
                    // The server's message is not shown on success, only the praise at position is
                    // redrawn.
                    getView().refreshPraise(position,type);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if(getView() != null){
                    getView().toastMessage(message);
                }
            }
        });
    }

    //发布评论/回复/回复评论
    @Override
    public void getVideoCommentAdd(String contentId, String contentType, String type, String webUserIid, String content, String nodeId, String replyId, String replyMemberId, String replyMobile,String checkStatus,String mobile,String replyUserName,String token,String installId,int commentType,int position) {
        if(mVideoCommentService == null){
            return;
        }
        mVideoCommentService.requestVideoCommentAdd(contentId,contentType,type, webUserIid, content, nodeId,  replyId, replyMemberId, replyMobile, checkStatus, mobile, replyUserName, token, installId,new RequestCallBack<String>() {

            @Override
            public void onSuccess(String message) {
                if(getView() != null){
                    getView().toastMessage(message);
                    // commentType 1 also refreshes the reply row at position with flag 0, while
                    // deleting a reply passes flag 1.
                    if(commentType == 1){
                        getView().refreshReply(position,0);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if(getView() != null){
                    getView().toastMessage(message);
                }
            }
        });
    }

    //查询是否是自己的评论
    @Override
    public void getVideoCommentIsMine(String iid,String type,String token,int postion,int commentType) {
        if(mVideoCommentService == null){
            return;
        }
        // Only type and token reach the service. iid, position and commentType wait in the
        // callback and all go back to the view's toDeleteComment when the check succeeds, so the
        // delete request itself is left to the view.
        mVideoCommentService.requestVideoCommentIsMine(type, token, new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String message) {
                if(getView() != null){

                    getView().toastMessage(message);
                }
            }

            @Override
            public void onSuccess(String s) {
                if(getView() != null){

                    getView().toDeleteComment(iid,type,token,postion,commentType);
                }

            }
        });
    }

    //删除评论/回复
    @Override
    public void getVideoCommentDelete(String iid, String accid, String token, int postion,int type) {
        if(mVideoCommentService == null){
            return;
        }
        mVideoCommentService.requestVideoCommentDel(iid, accid, token, new RequestCallBack<String>() {

            @Override
            public void onSuccess(String message) {
                if(getView() != null){
                    // deleteComment runs for every type, and type 1 also refreshes the reply row
                    // with flag 1.
                    getView().deleteComment(postion,type);
                    if(type == 1){
                        getView().refreshReply(postion,1);
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if(getView() != null){
                    getView().toastMessage(message);
                }
            }
        });
    }

    @Override
    public void getCommentListMore(String contentId,String contentType, String webUserIid, String token, int pageNo, int pageSize) {
        if(mVideoCommentService == null){
            return;
        }
        mVideoCommentService.requestCommentList(contentId,contentType, "comment", webUserIid, token, pageNo, pageSize, new RequestCallBack<List<VideoCommentBean>>() {

            @Override
            public void onSuccess(List<VideoCommentBean> videoCommentBeans) {
                // Builds a flat list of comments and footer rows, where a comment is followed by a
                // footer only when it has replies. Example: comment A with 2 replies and B with
                // none give A, a footer holding 2 and A's iid, then B.
                List<Object> commentsLit = new ArrayList<>();
                for (int i = 0; i < videoCommentBeans.size(); i++) {
                    int commentTotal = videoCommentBeans.get(i).getTotalReply();
                    String id = videoCommentBeans.get(i).getIid();
                    commentsLit.add(videoCommentBeans.get(i));
                    if (commentTotal > 0) {
                        VideoCommentFooterBean footer = new VideoCommentFooterBean();
                        // The title text embeds the reply count, and the footer also keeps that
                        // count and the parent comment's iid.
                        footer.setTitle("展开" + commentTotal + "条回复");
                        footer.setTotalReply(commentTotal);
                        footer.setIid(id);
                        commentsLit.add(footer);
                    }
                }
                if (getView() != null) {
                    getView().showCommentListMore(commentsLit);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (getView() != null) {
                    // Failures here call showMoreError instead of the empty view, so earlier pages
                    // stay visible.
                    getView().showMoreError();
                }
            }
        });
    }

    //根据评论查询回复
    @Override
    public void getReplyList(String contentId, String contentType, String webUserIid, String token, int pageNo, int pageSize, int position) {
        if(mVideoCommentService == null){
            return;
        }
        mVideoCommentService.requestReplyCommentList(contentId,contentType, "reply", webUserIid, token, pageNo, pageSize, new RequestCallBack<List<VideoCommentReplyBean>>() {

            @Override
            public void onSuccess(List<VideoCommentReplyBean> videoCommentRepiyBeans) {
                List<Object> commentsList = new ArrayList<>();
                for (int i = 0; i < videoCommentRepiyBeans.size(); i++) {
                    commentsList.add(videoCommentRepiyBeans.get(i));
                }
                // Only for pageNo 1 with pageSize 10, and only when more than three replies
                // arrive, the first three are dropped: ten replies give the view seven, those at
                // indices 3 to 9. Any other page settings pass every reply.
                if((pageNo == 1&&pageSize == 10)){
                    if(commentsList.size()>3) {
                        // subList returns a view backed by the list built above, not a copy.
                        commentsList = commentsList.subList(3, commentsList.size());
                    }
                }
                if (getView() != null) {
                    getView().showReplyList(commentsList,position);
                }
            }

            // Reply load failures are not forwarded, so the view keeps what it already shows.
            @Override
            public void onFail(int errorCode, String message) {
            }

        });
    }

    @Override
    public void getVideoDetail(String id, String countId, String token) {
        if(mVideoDetailService == null){
            return;
        }
        mVideoDetailService.requestVideoDetail(id, countId, token, new RequestCallBack<VideoListBean>() {
            @Override
            public void onFail(int errorCode, String message) {
                if(getView() != null){
                    getView().toastMessage(message);
                }
            }

            @Override
            public void onSuccess(VideoListBean videoListBeans) {
                // A null detail shows the empty view, while a failure only toasts the service's
                // message.
                if(videoListBeans == null){
                    if(getView() != null) {
                        getView().showEmptyView();
                    }
                    return;
                }
                if(getView() != null) {
                    getView().showVideoDetail(videoListBeans);
                }
            }
        });
    }
}
