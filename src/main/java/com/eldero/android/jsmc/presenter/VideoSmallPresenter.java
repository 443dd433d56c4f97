/*
 * Drives a small-video screen: list loading, paging, likes, follows and comment posting. Each
 * action is forwarded to one of the injected ARouter services, and its outcome is mapped onto view
 * calls. Each method null-checks only the service it uses, so a missing comment service disables
 * comment posting alone. Callbacks re-check getView() because it can be null when a response
 * returns. The list, like and follow flows match the list presenter's except on a first-page
 * failure.
 */
package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.callback.RequestCallBackNew;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoSmallContract;
import com.eldero.android.jsmc.service.VideoCommentService;
import com.eldero.android.jsmc.service.VideoDetailService;
import com.eldero.android.jsmc.service.VideoListService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.List;

public class VideoSmallPresenter extends BasePresenter<VideoSmallContract.View, ActivityEvent> implements VideoSmallContract.Presenter {

    /**
     * Serves list loading, likes, follows and share-image saving here; the injector fills it from
     * the route path.
     */
    @Autowired(name = "/jsmc/VideoListModel")
    public VideoListService mVideoListService;

    @Autowired(name = "/jsmc/VideoDetailModel")
    public VideoDetailService mVideoDetailService;

    /**
     * Used only by requestVideoCommentAdd; while it is null, that method does nothing.
     */
    @Autowired(name = "/jsmc/VideoCommentModel")
    public VideoCommentService mVideoCommentService;

    @Override
    public void getVideoList(String siteId, String userId, int pageIndex, int pageSize, String picNedded) {
        if (mVideoListService == null) return;

        mVideoListService.requestVideoList(siteId, userId, pageIndex, pageSize, picNedded, new RequestCallBackNew<List<VideoListBean>>() {
            @Override
            public void onFail(int code, String message) {
                // A first-page failure only toasts the message; unlike the list presenter, it does
                // not call showEmptyView.
                if (getView() != null) {
                    getView().toastMessage(message);
                }
            }

            @Override
            public void onSuccess(int total, List<VideoListBean> data) {
                // Null or empty data, e.g. total 0 with no items, goes to the empty view instead
                // of showVideoList.
                if (data == null || data.size() == 0) {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                    return;
                }

                if (getView() != null) {
                    getView().showVideoList(total, data);
                }
            }
        });
    }

    @Override
    public void getVideoListMore(String siteId, String userId, int pageIndex, int pageSize, String picNedded) {
        if (mVideoListService == null) return;

        mVideoListService.requestVideoList(siteId, userId, pageIndex, pageSize, picNedded, new RequestCallBackNew<List<VideoListBean>>() {
            @Override
            public void onFail(int code, String message) {
                // A paging failure signals showMoreError without a toast.
                if (getView() != null) {
                    getView().showMoreError();
                }
            }

            @Override
            public void onSuccess(int total, List<VideoListBean> data) {
                // The data reaches the view unfiltered, so showVideoListMore must accept a null or
                // empty list.
                if (getView() != null) {
                    getView().showVideoListMore(total, data);
                }
            }
        });
    }

    @Override
    public void getVideoBeLike(String userId, String infoId, int type, int position) {
        if (mVideoListService == null) return;

        // On success the Boolean is ignored and the praise state at position is refreshed; a
        // failure toasts the message instead.
        mVideoListService.requestBeLike(userId, infoId, type, new RequestCallBack<Boolean>() {
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().toastMessage(message);
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                if (getView() != null) {
                    getView().refreshPraise(position);
                }
            }
        });
    }

    @Override
    public void getVideoSaveFan(String userId, String targetUserId, boolean isCancelSaveFans, int position) {
        if (mVideoListService == null) return;

        // isCancelSaveFans is passed through unchanged; any success refreshes the follow state at
        // position, whatever Boolean comes back.
        mVideoListService.requestSaveFan(userId, targetUserId, isCancelSaveFans, new RequestCallBack<Boolean>() {
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().toastMessage(message);
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                if (getView() != null) {
                    getView().refreshFocus(position);
                }
            }
        });
    }

    @Override
    public void requestVideoCommentAdd(String infoId, String userId, String userName, String content, String parentId, String replyId, String replyName, String siteId, String siteName, String picList, String videoTime, String longitude, String latitude, String address) {
        if (mVideoCommentService == null) return;

        // All fourteen strings are forwarded unchanged and in order; none is checked here, so
        // blank content or a null address reaches the service as given.
        mVideoCommentService.requestVideoCommentAdd(infoId, userId, userName, content, parentId, replyId, replyName, siteId, siteName, picList, videoTime, longitude, latitude, address, new RequestCallBack<String>() {
            @Override
            public void onFail(int code, String message) {
                if (getView() != null) {
                    getView().toastMessage(message);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    // On success the returned string itself is toasted as the user-visible result;
                    // no list refresh follows a new comment.
                    getView().toastMessage(data);
                }
            }
        });
    }

    @Override
    public void savaSharePic(String imgUrl, String fileName) {
        if (mVideoListService == null) return;

        mVideoListService.savaSharePic(imgUrl, fileName, new RequestCallBack<File>() {
            @Override
            public void onFail(int code, String message) {

            }

            @Override
            public void onSuccess(File data) {
            }
        });
    }
}
