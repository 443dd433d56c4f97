/*
 * Presenter for the message-setting screen: it loads the user's current settings and submits a
 * change, both through msgSettingService keyed by the logged-in user. Both flows return silently
 * while either injected service is null, and send the view to login when there is no user info. A
 * successful submit re-runs getMsgSettingStatus so the view shows the server's state after the
 * change. Every view call is guarded because getView() may return null by the time a callback
 * arrives.
 */
package com.eldero.android.message.setting;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class MsgSettingPresenter extends BasePresenter<MsgSettingContract.View, ActivityEvent> implements MsgSettingContract.Presenter {


    /**
     * Filled by the ARouter injector for this class; both methods return early while it is null.
     */
    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Autowired(name = "/message/MsgSettingModel")
    public MsgSettingService msgSettingService;

    /**
     * 获取短信按钮状态
     */
    @Override
    public void getMsgSettingStatus() {
        if (userService == null || msgSettingService == null) {
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        if (userInfoBean == null) {
            if (getView() != null)
                getView().intentLogin();
            return;
        }
        // Queries by login name only; a null or empty list is treated like a failure and shows the
        // empty view.
        msgSettingService.requestMsgSettingStatus(userInfoBean.getLoginname(), new RequestCallBack<List<MsgSetting>>() {
            @Override
            public void onFail(int statusCode, String msg) {
                if (getView() != null)
                    getView().showEmptyView();
            }

            @Override
            public void onSuccess(List<MsgSetting> entities) {
                if (entities == null || entities.size() == 0) {
                    if (getView() != null)
                        getView().showEmptyView();
                    return;
                }
                if (getView() != null)
                    getView().showRequestList(entities);
            }
        });
    }

    /**
     * 提交按钮状态
     */
    @Override
    public void requestSubmitStatus(String type, String submit) {
        if (userService == null || msgSettingService == null) {
            return;
        }
        UserInfoBean userInfoBean = userService.getUserInfo();
        if (userInfoBean == null) {
            if (getView() != null)
                getView().intentLogin();
            return;
        }
        if (StringUtils.isEmpty(userInfoBean.getMobile())) {
            if (getView() != null)
                getView().toastMessage("您的账户未绑定手机号，无法使用该功能");
            return;
        }
        // Sends login name, name, an ID number chosen by user type (papersnumber when usertype is
        // 1, cardid otherwise), mobile, and the caller's type and submit values.
        msgSettingService.requestSubmitStatus(userInfoBean.getLoginname(), userInfoBean.getName(), userInfoBean.getUsertype() == 1 ? userInfoBean.getPapersnumber() : userInfoBean.getCardid(), userInfoBean.getMobile(), type, submit, new RequestCallBack<String>() {
            @Override
            public void onFail(int statusCode, String msg) {
                if (getView() != null)
                    getView().toastMessage(msg);
            }

            @Override
            public void onSuccess(String tips) {
                if (getView() != null)
                    getView().toastMessage(tips);
                // Reloads the list after the toast so the switches reflect what the server stored.
                getMsgSettingStatus();
            }
        });
    }

}
