/*
 * Loads pages of feedback entries and submits new feedback, passing each outcome to the attached
 * view. Each request method first returns quietly if either injected service is null. It then
 * takes the login name of the current user, or a fixed guest label when there is no user info, and
 * calls the opinion service with an anonymous callback. Refresh sends an empty page marker with
 * type 1, and load-more sends the caller's num with type 2. Every callback skips the view when
 * getView() returns null, so a late response with no view attached does nothing.
 */
package com.eldero.android.opinion;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class OpinionPresenter extends BasePresenter<OpinionContract.View, ActivityEvent> implements OpinionContract.Presenter {

    // 内容数据处理
    @Autowired(name = "/opinion/OpinionModel")
    public OpinionService opinionService;

    // 登录业务处理
    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Override
    public void requestMore(String num) {
        if (userService == null || opinionService == null){
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        // Every request names a user, so an anonymous caller is sent under the guest label instead
        // of a null name.
        String loginname = (userInfoBean == null) ? "游客" : userInfoBean.getLoginname();

        // Type 2 marks a follow-up page keyed by num. The list is handed to showMore even when it
        // is null or empty, unlike refresh.
        opinionService.requestList(num,2,loginname, new RequestCallBack<List<OpinionEntity>>() {

            @Override
            public void onFail(int errcode, String errmsg) {
                if (getView() != null) {
                    getView().showMoreError();
                }
            }

            @Override
            public void onSuccess(List<OpinionEntity> s) {
                if (getView() != null){
                    getView().showMore(s);
                }
            }
        });

    }



    @Override
    public void requestRefresh() {
        if (userService == null || opinionService == null){
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        String loginname = (userInfoBean == null) ? "游客" : userInfoBean.getLoginname();

        // An empty num with type 1 asks for the first page again.
        opinionService.requestList("",1,loginname, new RequestCallBack<List<OpinionEntity>>() {

            @Override
            public void onFail(int errcode, String errmsg) {
                if (getView() != null) {
                    getView().showRefreshError();
                }
            }

            @Override
            public void onSuccess(List<OpinionEntity> s) {
                // Refresh separates a null or zero-size list from real data, so an empty result
                // shows the empty state rather than an empty list.
                if (s!=null && s.size()!=0) {
                    if (getView()!=null){
                        getView().showRefresh(s);
                    }
                }else{
                    if (getView() != null){
                        getView().showEmptyView();
                    }
                }
            }
        });
    }

    @Override
    public void uploadFeed(String content, String contact) {
        if (userService == null || opinionService == null){
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        String loginname = (userInfoBean == null) ? "游客" : userInfoBean.getLoginname();

        opinionService.requestUploadfeed(content,contact,loginname, new RequestCallBack<String>() {
            @Override
            public void onFail(int errcode, String errmsg) {
                if (getView() != null) {
                    // The server's error message is shown to the user as it arrives.
                    getView().toastFailed(errmsg);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView()!=null){
                    getView().toastSuccessed(s);
                }
            }
        });
    }
}
