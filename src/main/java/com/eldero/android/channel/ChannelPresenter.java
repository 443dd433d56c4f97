/*
 * Presenter for the channel screen: it asks the ARouter-injected channel service for the
 * first-channel data and the notice parameter, and it turns each outcome into one view call. It
 * also refreshes a token through the injected token service and logs the user out on one error
 * code. Every view call is guarded by getView() != null, and each method does nothing when a
 * service it needs was not injected.
 */
package com.eldero.android.channel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.channel.bean.FirstEntity;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.service.JissdkService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UserService;

import com.trello.rxlifecycle2.android.ActivityEvent;

public class ChannelPresenter extends BasePresenter<ChannelContract.View, ActivityEvent> implements ChannelContract.Presenter {
    @Autowired(name = "/channel/ChannelModel")
    public ChannelService channelService;
    @Autowired(name = "/umpush/UmPushConfig")
    public UmPushService pushService;
    @Autowired(name = "/user/UserModel")
    public UserService userService;
    @Autowired(name = "/jissdk/JissdkModel")
    public JissdkService jissdkService;

    /**
     *频道第一次
     */
    @Override
    public void getChannelsList() {
        if (channelService == null) {
            return;
        }
        channelService.requestFirst(new RequestCallBack<FirstEntity>() {
            @Override
            public void onSuccess(FirstEntity firstbean) {
                // A null entity or an empty channel list shows the empty view; otherwise the
                // channels are shown with canupdate true and the entity's recommend value.
                if (firstbean == null || firstbean.getChannels() == null || firstbean.getChannels().size() == 0){
                    if (getView() != null){
                        getView().showEmptyView();
                    }
                }else {
                    if (getView() != null){
                        getView().showChannelsList(firstbean.getChannels(), true, firstbean.getOpenRecommend());
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure shows the empty view and toasts the message, which may be the text
                // passed to the cache fallback.
                if (getView() != null){
                    getView().showEmptyView();
                    getView().toastMessage(msg);
                }
            }
        });
    }

    /**
     *获取客户端全局参数（公告）
     */
    @Override
    public void noticeParameter() {
        if (channelService == null) {
            return;
        }
        channelService.requestNoticeParameter(new RequestCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject noticeObj) {
                // Exactly one follow-up happens per call: the notice when isopenqtx is 1, and a
                // version-update request otherwise or on failure.
                if ("1".equals(noticeObj.getString("isopenqtx"))) {
                    if (getView() != null) {
                        getView().showNoticeParameter(noticeObj.getString("txtitle"), noticeObj.getString("txcontent"), noticeObj.getString("txtype"));
                    }
                } else {
                    if (getView() != null) {
                        getView().requestVersionUpdate();
                    }
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (getView() != null) {
                    getView().requestVersionUpdate();
                }
            }
        });
    }

    /**
     * 刷新jis token
     */
    @Override
    public void refreshJisToken(){
        if (jissdkService == null || userService == null){
            return;
        }
        jissdkService.refreshToken(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String resultBean) {

            }

            @Override
            public void onFail(int errorCode, String msg) {
                // Only code 100003 ends the session; any other failure, and every success, is
                // ignored.
                if (errorCode == 100003){
                    //退出登录并删除推送别名
                    UserInfoBean userBean = userService.getUserInfo();
                    // The user info is read before loginout, and the alias is removed only when
                    // both the push service and the user info exist.
                    userService.loginout();
                    if (pushService != null && userBean != null){
                        pushService.deleteAlias(UtilsInit.getApp(), userBean.getLoginname());
                    }
                    // The logout event on RxBus goes out even when the alias removal was skipped.
                    RxBus.getInstace().post("logout", null);
                }
            }
        });
    }
}
