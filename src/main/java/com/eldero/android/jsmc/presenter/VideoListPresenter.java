/*
 * Presents a paged video list and its like and follow actions. Each view-facing method forwards
 * its arguments to the injected VideoListService and maps the asynchronous success or failure onto
 * calls on the attached view. The service field must be filled by ARouter injection before any
 * method runs; until then every request method returns without doing anything. Every callback
 * re-checks getView(), since it can return null by the time a response arrives.
 */
package com.eldero.android.jsmc.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.callback.RequestCallBackNew;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoListContract;
import com.eldero.android.jsmc.service.VideoListService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.List;

public class VideoListPresenter extends BasePresenter<VideoListContract.View, ActivityEvent> implements VideoListContract.Presenter {

    /**
     * Resolved by this route path when injection runs; it stays null until then, which is why each
     * method below guards on it.
     */
    @Autowired(name = "/jsmc/VideoListModel")
    public VideoListService mVideoListService;

    @Override
    public void getVideoList(String siteId, String userId, int pageIndex, int pageSize, String picNedded) {
        if (mVideoListService == null) return;

        mVideoListService.requestVideoList(siteId, userId, pageIndex, pageSize, picNedded, new RequestCallBackNew<List<VideoListBean>>() {
            @Override
            public void onFail(int code, String message) {
                // A first-page failure replaces the list with the empty view and also shows the
                // server message as a toast.
                if (getView() != null) {
                    getView().showEmptyView();
                    getView().toastMessage(message);
                }
            }

            @Override
            public void onSuccess(int total, List<VideoListBean> data) {
                // A null list or an empty one, e.g. total 0 with no items, shows the empty view
                // instead of calling showVideoList.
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
                // A failed page load only signals showMoreError; no toast is shown and no empty
                // view replaces the items.
                if (getView() != null) {
                    getView().showMoreError();
                }
            }

            @Override
            public void onSuccess(int total, List<VideoListBean> data) {
                // Unlike the first page, a null or empty list is passed straight to the view,
                // which must handle both cases; total is forwarded unchanged.
                if (getView() != null) {
                    getView().showVideoListMore(total, data);
                }
            }
        });
    }

    @Override
    public void getVideoBeLike(String userId, String infoId, int type, int position) {
        if (mVideoListService == null) return;

        // type goes to the service unchanged; position is captured only so the view can refresh
        // the matching row.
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
                    // The returned Boolean is ignored, so any success refreshes the praise state
                    // at position.
                    getView().refreshPraise(position);
                }
            }
        });
    }

    @Override
    public void getVideoSaveFan(String userId, String targetUserId, boolean isCancelSaveFans, int position) {
        if (mVideoListService == null) return;

        // isCancelSaveFans is forwarded unchanged; on success the Boolean result is ignored and
        // only the row at position is refreshed.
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
