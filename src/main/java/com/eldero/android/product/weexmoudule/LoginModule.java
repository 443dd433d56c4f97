/*
 * Exposes login-related methods to Weex scripts: reporting the API domain, reading the stored
 * login, opening the native login screen, logging out, fetching a user ticket after consent, and
 * third-party login through the injected ShareService. Login state is the "userinfo" string in the
 * "user_info" SPUtils store, and an empty value means logged out. loginApp and onActivityResult
 * share mCallback. loginApp keeps the script callback and starts RgLoginActivity with request code
 * 1122, and the result handler then answers that callback from whatever the login screen stored.
 * Consent flags such as isAuthUserTicket persist, so the ticket dialog is shown only until the
 * user approves it.
 */
package com.eldero.android.product.weexmoudule;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.SharePlatform;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.listener.OnPositiveListener;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.widget.dialog.RgAuthUserDialog;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @用途：SDK登录、注销、三方登录功能
 */
public class LoginModule extends WeexModule {
    /**
     * Holds the script callback from loginApp until onActivityResult answers it. A second loginApp
     * before the result replaces it, so only the latest caller is answered.
     */
    private JSCallback mCallback;

    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;

    /**
     * Returns BaseConfig.JIS_API to the script as the success payload.
     */
    @JSMethod(uiThread = true)
    public void getGateway(JSCallback callback){
        WeexCallback.success(callback, BaseConfig.JIS_API,"jis接口域名");
    }

    /**
     * Answers with an error when no login is stored. Otherwise it fetches a ticket at once if the
     * user approved earlier, or first shows the consent dialog, whose buttons record the choice in
     * isAuthUserTicket.
     */
    @JSMethod(uiThread = true)
    public void getTicket(JSCallback callback){
        String userInfo = SPUtils.init("user_info").getString("userinfo", "");
        int mUserType = SPUtils.init("user_info").getInt("type", 1);
        if(TextUtils.isEmpty(userInfo)){
            WeexCallback.error(callback,"未登录");
        }else {
            // The dialog is built on the Weex instance context cast to Activity, so a non-Activity
            // context throws ClassCastException here.
            Activity context = (Activity) mWXSDKInstance.getContext();
            if(SPUtils.init().getBoolean("isAuthUserTicket",false)){
                requestTicket(callback);
            }else {
                new RgAuthUserDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("应用需要获取您的账号信息")
                        .setCheckTip(true)
                        .setPositiveButton("确定授权", (dialog, which, text) -> {
                            // The flag is stored before the request, so later getTicket calls skip
                            // the dialog even if this request fails.
                            SPUtils.init().putBoolean("isAuthUserTicket",true);
                            requestTicket(callback);
                        })
                        .setNegativeButton("拒绝授权", (dialog, which, text) -> {
                            // Refusing shows a toast and answers the script callback with an
                            // error.
                            SPUtils.init().putBoolean("isAuthUserTicket",false);
                            ToastUtils.showShort("请求票据接口失败");
                            WeexCallback.error(callback,"用户拒绝授权");
                        })
                        .setUserAgreeButton(new RgAuthUserDialog.Builder.OnUserAgree() {
                            @Override
                            public void onClick() {
                                // Opens the user agreement page through the /jssdk/WebviewActivity
                                // route. The privacy link below does the same with its own page
                                // and title.
                                ARouter.getInstance().build("/jssdk/WebviewActivity")
                                        .withString("url", "http://portal.example/identify/userAgreement.html")
                                        .withString("title", "用户协议").navigation();
                            }
                        })
                        .setprivacyProtocol(new RgAuthUserDialog.Builder.OnprivacyProtocol() {
                            @Override
                            public void onClick() {
                                ARouter.getInstance().build("/jssdk/WebviewActivity")
                                        .withString("url", "http://portal.example/identify/privacyProtocol.html")
                                        .withString("title", "隐私政策").navigation();
                            }
                        })
                        .create(false)
                        .show();
            }
        }
    }


    /**
     * 请求授权用户票据接口
     * @param callback
     */
    private void requestTicket(JSCallback callback){
        // The session token is read from the stored userinfo JSON. If that JSON is malformed,
        // token stays "" and the request is still sent with it.
        String userInfo = SPUtils.init("user_info").getString("userinfo", "");
        if(userInfo != null && !"".equals(userInfo)){
            RgUserModel mRgUserModel = new RgUserModel();
            String token = "";
            try {
                token = new JSONObject(userInfo).optString("token","");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both outcomes go through WeexCallback.success with a result flag, so the script
            // checks result ("true" or "false") and ticket ("" on failure) rather than an error
            // callback.
            mRgUserModel.requestTicket(token, new RgLoginContract.successDataCallback() {
                @Override
                public void failed(String userId) {
                    Map<String,String> dataMap = new HashMap<>();
                    dataMap.put("result","false");
                    dataMap.put("ticket","");
                    // callback may be null here, in which case the outcome is simply dropped.
                    if(callback!=null){
                        WeexCallback.success(callback, dataMap,"请求票据接口失败！");
                    }
                }

                @Override
                public void success(String ticket) {
                    Map<String,String> dataMap = new HashMap<>();
                    dataMap.put("result","true");
                    dataMap.put("ticket",ticket);
                    if(callback!=null){
                        WeexCallback.success(callback, dataMap,"请求票据接口成功！");
                    }
                }
            });
        }
    }

    /**
     * 用户授权协议，已同意则直接回调
     */
    private void showAgreement(JSCallback callback, OnPositiveListener listener){
        // Once agreeUserAuth is stored, runs listener at once with which = 1 and null text.
        // Otherwise it shows the AgreementService tip: declining errors the script callback, and
        // accepting stores the flag before passing the dialog's values to listener. With no
        // agreementService and no stored agreement, neither listener nor callback is called.
        if(SPUtils.init("user_info").getBoolean("agreeUserAuth", false)){
            listener.onClick(1, null);
        }else if(agreementService != null){
            agreementService.showAgreementTip(mWXSDKInstance.getContext(),
                    (which, text) -> WeexCallback.error(callback,"用户拒绝授权"),
                    (which, text) -> {
                        SPUtils.init("user_info").put("agreeUserAuth", Boolean.TRUE);
                        listener.onClick(which, text);
                    });
        }
    }


    /**
     * Returns the stored userinfo string as the payload, or an error when it is empty.
     */
    @JSMethod(uiThread = true)
    public void getUserInfo(JSCallback callback){
        String userInfo = SPUtils.init("user_info").getString("userinfo", "");
        if(TextUtils.isEmpty(userInfo)){
            WeexCallback.error(callback,"未登录");
        }else {
            WeexCallback.success(callback,userInfo,"已登录");
        }
    }

    /**
     * 登录
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void loginApp(JSCallback callback){
        // Kept so onActivityResult can answer this same script call after the login screen closes.
        mCallback = callback;
        String userinfo = SPUtils.init("user_info").getString("userinfo", "");
        if(!TextUtils.isEmpty(userinfo)){
            // When already logged in, answers at once with only a message and no user data.
            WeexCallback.success(callback,"已登录");
        }else {
            Activity context = (Activity) mWXSDKInstance.getContext();
            Intent intent = new Intent(context, RgLoginActivity.class);
            // 1122 is the request code that onActivityResult matches to recognise this login
            // screen.
            context.startActivityForResult(intent,1122);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored, so the answer depends only on whether the login screen
        // stored userinfo. Leaving it without storing anything yields the error.
        if(requestCode == 1122){
            String userInfo = SPUtils.init("user_info").getString("userinfo", "");
            if(TextUtils.isEmpty(userInfo)){
                WeexCallback.error(mCallback,"未登录");
            }else {
                WeexCallback.success(mCallback,userInfo,"已登录");
            }
        }
    }

    /**
     * 注销
     */
    @JSMethod(uiThread = true)
    public void logoutApp(JSCallback callback){
        // Logging out with nothing stored reports an error and does not call ElderoUtils.LoginOut.
        String userinfo = SPUtils.init("user_info").getString("userinfo", "");
        if(TextUtils.isEmpty(userinfo)){
            WeexCallback.error(callback,"未登录");
            return;
        }else {
            // Success is sent to the script before ElderoUtils.LoginOut runs.
            WeexCallback.success(callback,"注销成功");
            ElderoUtils.LoginOut();
        }
    }

    /**
     * 第三方登陆
     * @param callback
     */
    @JSMethod(uiThread = true)
    public void platfomLogin(String platfrom, JSCallback callback){
        // Without an injected ShareService, the call returns without answering the script.
        if (shareService == null) {
            return;
        }
        // platfomLogin2 reports through one ShareCallback. onComplete maps the platform profile to
        // userId, userName and userIcon for the script, while errors and cancels become error
        // callbacks.
        shareService.platfomLogin2(platfrom, new ShareCallback<SharePlatform>() {
            @Override
            public void onComplete(SharePlatform platform, int action, HashMap<String, Object> data) {
                Map<String,Object> dataMap = new HashMap<>();
                dataMap.put("userId",platform.getUserId());
                dataMap.put("userName",platform.getUserName());
                dataMap.put("userIcon",platform.getUserIcon());
                // The platform user name becomes the stored userinfo. When that name is non-empty,
                // getUserInfo, loginApp and logoutApp then treat the user as logged in.
                SPUtils.init("user_info").putString("userinfo", platform.getUserName());
                WeexCallback.success(callback, dataMap,"登录成功！");
            }

            @Override
            public void onError(SharePlatform platform, int action, Throwable t) {
                // 操作失败的处理代码
                WeexCallback.error(callback,"登录失败");
            }

            @Override
            public void onCancel(SharePlatform platform, int action) {
                // 操作取消的处理代码
                WeexCallback.error(callback,"取消登录");
            }
        });
    }

    /**
     * 第三方注销登陆
     * @param platfrom
     */
    @JSMethod(uiThread = true)
    public void platfomLogout(String platfrom){
        if (shareService == null) {
            return;
        }
        // The stored userinfo is removed only when the service reports that the platform logout
        // succeeded. This method has no script callback to answer.
        if (shareService.platfomLogout(platfrom)) {
            SPUtils.init("user_info").remove("userinfo");
        }
    }


    /**
     * Flattens one level of a JSONObject into strings with String.valueOf, so nested objects and
     * arrays become their JSON text and a JSON null becomes "null". A key whose get throws is
     * logged and left out.
     */
    private Map<String, String> jsonObject2Map(JSONObject datajson) {
        Map<String, String> datamap = new HashMap<String, String>();
        Iterator iter = datajson.keys();
        while (iter.hasNext()) {
            try {
                String key = (String) iter.next();
                String value = String.valueOf(datajson.get(key));
                datamap.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return datamap;
    }

}
