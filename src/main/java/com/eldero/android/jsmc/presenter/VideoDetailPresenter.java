/*
 * Drives the video detail screen. Each method checks the service field it needs, starts one
 * asynchronous request through the detail or list service, and forwards the outcome to the view,
 * checking getView() for null in every callback. Likes, follows and share pictures go through the
 * list service, while detail, visit counts and downloads go through the detail service. The
 * injector fills the fields from route paths, and until then every method returns without a
 * request.
 */
package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoDetailContract;
import com.eldero.android.jsmc.service.VideoDetailService;
import com.eldero.android.jsmc.service.VideoListService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;

public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.View, ActivityEvent> implements VideoDetailContract.Presenter {

    @Autowired(name = "/jsmc/VideoDetailModel")
    public VideoDetailService mVideoDetailService;

    @Autowired(name = "/jsmc/VideoListModel")
    public VideoListService mVideoListService;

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
                // A null detail shows the empty view; a failure toasts the service's message.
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

    @Override
    public void getVideoBeLike(String contentId,String webUserId,int status,int type) {
        if(mVideoListService ==null){
            return;
        }

        // status is passed as the service's type, so status 1 sends beLike 0 and any other value
        // sends 1; this method's own type argument is not sent. The service replaces an empty
        // webUserId with the device UUID.
        mVideoListService.requestBeLike(contentId, webUserId, status, new RequestCallBack<Boolean>() {
            @Override
            public void onFail(int i, String s) {
                if(getView() != null){
                    getView().toastMessage(s);
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if(getView() != null){
                    // refreshPraise takes no arguments, so the view works out the new like state
                    // itself.
                    getView().refreshPraise();
                }
            }
        });
    }

    @Override
    public void getVideoSaveFan(String token, String focusId, boolean isFocus) {
        if(mVideoListService == null){
            return;
        }
        mVideoListService.requestSaveFan(token, focusId, isFocus, new RequestCallBack<Boolean>() {
            @Override
            public void onFail(int i, String s) {
                if(getView() != null){
                    getView().toastMessage(s);
                }
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if(getView() != null){
                    // The view gets back the isFocus value that was sent, not a value read from
                    // the server.
                    getView().refreshFocus(isFocus);
                }
            }
        });
    }

    @Override
    public void getVideoVisitCount(String pulID, String type) {

        if(mVideoDetailService == null){
            return;
        }
        mVideoDetailService.requestVideoVisitCount(pulID, type, new RequestCallBack<Integer>() {
            @Override
            public void onFail(int errorCode, String message) {
                if(getView() != null){
                    getView().toastMessage(message);
                }
            }

            @Override
            public void onSuccess(Integer integer) {
                if(getView() != null){
                    // The visit count arrives as an Integer and goes to the view unchanged.
                    getView().showVideoVisitCount(integer);
                }
            }
        });
    }

    @Override
    public void savaSharePic(String fileName,String url) {
        if(mVideoListService == null){
            return;
        }
        // Both callbacks are empty, so the view never learns the outcome.
        mVideoListService.savaSharePic(fileName, url, new RequestCallBack<File>() {
            @Override
            public void onFail(int errorCode, String message) {

            }

            @Override
            public void onSuccess(File file) {

            }
        });
    }

    @Override
    public void downVideo(String url) {
        if(mVideoDetailService == null){
            return;
        }
        // The download goes through downPic; a failure shows a fixed message instead of the
        // service's, and on success the returned string goes to refreshDownload.
        mVideoDetailService.downPic(url, new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String message) {
                if(getView()!=null){
                    getView().toastMessage("保存失败");
                }
            }

            @Override
            public void onSuccess(String s) {
                if(getView()!=null){
                    getView().refreshDownload(s);
                }
            }
        });
    }
}
