/*
 * Backs the feedback screen by combining the current login name with RgOpinionService calls and
 * passing the results to the view. Each method reads the user from userService and falls back to a
 * fixed placeholder name when there is none. Each method returns silently while either service
 * field is null, so ARouter injection has to happen before any request.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class RgOpinionPresenter extends BasePresenter<RgOpinionContract.View, ActivityEvent> implements RgOpinionContract.Presenter {
    /**
     * The field is public because the injector assigns it directly.
     */
    @Autowired(name = "/rgapp/opinion/RgOpinionModel")
    public RgOpinionService opinionService;
    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Override
    public void requestMore(String sendtime) {
        // When a service is missing, nothing is requested and the view gets no callback.
        if (userService == null || opinionService == null) {
            return;
        }
        /**获取用户信息*/
        UserInfoBean userInfo = userService.getUserInfo();
        String loginname = "游客";
        if (userInfo != null) {
            loginname = userInfo.getLoginname();
        }
        // Type 2 with the caller's sendtime asks for the next page. Unlike refresh, an empty
        // result is still passed to showMore.
        opinionService.requestList(sendtime, 2, loginname, new RequestCallBack<List<RgOpinionEntity>>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showMoreError();
                }
            }

            @Override
            public void onSuccess(List<RgOpinionEntity> homeData) {
                if (getView() != null) {
                    getView().showMore(homeData);
                }
            }
        });
    }

    @Override
    public void requestRefresh() {
        if (userService == null || opinionService == null) {
            return;
        }
        /**获取用户信息*/
        UserInfoBean userInfo = userService.getUserInfo();
        String loginname = "游客";
        if (userInfo != null) {
            loginname = userInfo.getLoginname();
        }
        // Type 1 with an empty sendtime asks for the first page. A null or empty result goes to
        // showEmptyView from IView instead of showRefresh.
        opinionService.requestList("", 1, loginname, new RequestCallBack<List<RgOpinionEntity>>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().showRefreshError();
                }
            }

            @Override
            public void onSuccess(List<RgOpinionEntity> homeData) {
                if (homeData == null || homeData.size() == 0) {
                    if (getView() != null) {
                        getView().showEmptyView();
                    }
                } else {
                    if (getView() != null) {
                        getView().showRefresh(homeData);
                    }
                }
            }
        });
    }

    @Override
    public void uploadFeed(String content, String contact) {
        if (userService == null || opinionService == null) {
            return;
        }
        /**获取用户信息*/
        UserInfoBean userInfo = userService.getUserInfo();
        String loginname = "游客";
        if (userInfo != null) {
            loginname = userInfo.getLoginname();
        }
        opinionService.requestUploadfeed(content, contact, loginname, new RequestCallBack<String>() {
            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    // The message is the server's own text, or BaseConfig.MSG_REQUEST_ERROR when
                    // the reply could not be parsed.
                    getView().toastFailed(msg);
                }
            }

            @Override
            public void onSuccess(String msg) {
                if (getView() != null) {
                    getView().toastSuccessed(msg);
                }
            }
        });
    }
}
