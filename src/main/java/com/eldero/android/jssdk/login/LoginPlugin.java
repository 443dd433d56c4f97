/*
 * Exposes login-related actions to web pages through Cordova, where execute maps each action name
 * to a handler that answers through the page's CallbackContext. Login state lives in the
 * "user_info" preferences store, and its "userinfo" entry decides whether a user counts as logged
 * in. User info and tickets are handed out only after showAgreement, which asks for consent once
 * and remembers it. Logging in opens a login screen for a result, and onActivityResult then
 * continues into the ticket path with the context saved by the last execute call.
 */
package com.eldero.android.jssdk.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.SharePlatform;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.listener.OnPositiveListener;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;

import java.util.Date;
import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPlugin extends CordovaPlugin {

    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;

    /**
     * Set on every execute call, including actions that answer at once, so onActivityResult
     * replies to whichever call came last.
     */
    private CallbackContext mCallbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        mCallbackContext = callbackContext;
        // When the feature is switched off the page gets no reply, only a toast; returning true
        // keeps Cordova from reporting an invalid action.
        if (!JssdkConfig.GOT_USER_PLUGIN){
            ToastUtils.showShort("用户相关组件未被开启");
            return true;
        }
        // Injection runs before the dispatch so shareService and agreementService are filled for
        // whichever handler follows.
        ARouter.getInstance().inject(this);
        if ("loginSinaWeibo".equals(action)) {
        } else if ("loginQQ".equals(action)) {
        } else if ("logoutSinaWeibo".equals(action)) {
        } else if ("logoutQQ".equals(action)) {
        } else if ("loginApp".equals(action)) {
            loginMyApp(callbackContext);
        } else if ("logout".equals(action)) {
            logoutMyApp(callbackContext);
        } else if ("getUserInfo".equals(action)) {
            getUserInfo(callbackContext);
        } else if ("getTicket".equals(action)) {
            getUserTicket(callbackContext);
        } else if ("getGateway".equals(action)) {
            getGateway(callbackContext);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 跳转到登录界面
     */
    private void loginMyApp(CallbackContext callbackContext) {
        String userInfo = SPUtils.init("user_info").getString("userinfo", "");
        // A stored user answers at once; otherwise the login screen is opened and the reply waits
        // for onActivityResult.
        if (!TextUtils.isEmpty(userInfo)) {
            callbackContext.success("已登录");
        } else {
            // Registering this plugin routes the login screen's result to onActivityResult;
            // request code 1122 must match the check made there.
            cordova.setActivityResultCallback(this);
            ARouter.getInstance()
                    .build("/weex/WXLoginActivity")
                    .withString("url",BaseConfig.LOGIN_WEEX_URL)
                    .withString("title","登录")
                    .navigation(cordova.getActivity(),1122);
        }
    }

    /**
     * 注销登录
     */
    private void logoutMyApp(CallbackContext callbackContext) {
        if (TextUtils.isEmpty(SPUtils.init("user_info").getString("userinfo", ""))) {
            callbackContext.success("暂无用户登录信息");
        } else {
            ElderoUtils.LoginOut();
            callbackContext.success("注销成功");
        }
    }

    /**
     * 第三方登录
     */
    private void platfomLogin(String name, CallbackContext callbackContext) {
        // Without an injected share service the call returns without answering the page.
        if (shareService == null) return;
        shareService.platfomLogin2(name, new ShareCallback<SharePlatform>() {
            @Override
            public void onComplete(SharePlatform data, int action, HashMap<String, Object> res) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("userId", data.getUserId());
                    obj.put("userName", data.getUserName());
                    obj.put("userIcon", data.getUserIcon());
                    // Only the user name is stored as the login marker, so later handlers treat
                    // the user as logged in.
                    SPUtils.init("user_info").putString("userinfo", data.getUserName());
                    callbackContext.success(obj);
                } catch (JSONException e) {
                    // A JSON failure is only printed; the page then gets no reply.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SharePlatform data, int action, Throwable error) {
                callbackContext.error("登录失败");
            }

            @Override
            public void onCancel(SharePlatform data, int action) {
                callbackContext.error("取消登录");
            }
        });
    }

    /**
     * 第三方注销登录
     */
    private void platfomLogout(String name) {
        if (shareService == null) return;
        boolean result = shareService.platfomLogout(name);
        // The stored login is removed only when the platform reports a successful logout.
        if (result){
            SPUtils.init("user_info").remove("userinfo");
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(CallbackContext callbackContext) {
        String userInfo = SPUtils.init("user_info").getString("userinfo", "");
        if (TextUtils.isEmpty(userInfo)) {
            callbackContext.success("未登录");
        } else {
            // The stored string is sent back as is, and only after the user has agreed to the
            // privacy terms.
            showAgreement(callbackContext, (code, value1) -> callbackContext.success(userInfo));
        }
    }

    /**
     * 获取用户的ticket
     */
    private void getUserTicket(CallbackContext callbackContext) {
        String userInfo = SPUtils.init("user_info").getString("userinfo", "");
        // With nothing stored, type defaults to 1, so the ticket request is the normal path.
        int type = SPUtils.init("user_info").getInt("type", 1);//为1时请求票据，否则直接返回用户信息
        if (TextUtils.isEmpty(userInfo)) {
            callbackContext.success("未登录");
        } else {
            showAgreement(callbackContext, (code, value1) -> {
                if (type == 1) {
                    getTicket(callbackContext);
                } else {
                    callbackContext.success(userInfo);
                }
            });
        }
    }

    /**
     * 显示隐私协议
     */
    private void showAgreement(CallbackContext callbackContext, OnPositiveListener listener) {
        // Once consent is recorded the listener runs straight away with code 1 and a null value,
        // skipping the dialog.
        if (SPUtils.init("user_info").getBoolean("agreeAppAuth", false)) {
            listener.onClick(1, null);
        } else {
            // If no agreement service was injected, neither path runs and the page receives no
            // reply.
            if (agreementService != null){
                agreementService.showAgreementTip(cordova.getActivity(),
                        (code, text) -> callbackContext.error("用户拒绝授权"),
                        (code, value1) -> {
                            SPUtils.init("user_info").put("agreeAppAuth", true);
                            listener.onClick(code, value1);
                        });
            }
        }
    }

    private void getTicket(CallbackContext callbackContext) {
        String userinfo = SPUtils.init("user_info").getString("userinfo", "");
        // Without a stored user no request is made and the page gets no reply.
        if (userinfo == null || "".equals(userinfo)) {
            return;
        }
        try {
            // The stored user data is treated as a JSON object and tagged with the app mark; if it
            // does not parse, the raw string is encrypted unchanged.
            JSONObject jsonObject = new JSONObject(userinfo);
            jsonObject.put("proxyapp", BaseConfig.APPMARK);
            userinfo = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Date date = new Date();
        long time = date.getTime();
        // The lower-cased name goes to jpaasPost while the form field below keeps the original
        // spelling.
        String servicename = "generateTicket".toLowerCase();
        // The user data travels AES-encrypted as a hex string in the params field, next to the
        // current epoch milliseconds as uniquecode.
        String encryptAES2HexString = EncryptUtils.encryptAES2HexString(userinfo, BaseConfig.APPWORD, "");
        HttpUtils.jpaasPost(HttpUtils.getBaseUrl(), BaseConfig.JIS_APP_ID, servicename, BaseConfig.DECRYPT_SECRET, BaseConfig.IS_DECRYPT_OUT)
                .upForms("app_id", BaseConfig.APPMARK)
                .upForms("servicename", "generateTicket")
                .upForms("uniquecode", time)
                .upForms("params", encryptAES2HexString)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (callbackContext != null) {
                            callbackContext.success(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure is shown only as a toast; the callback gets no error.
                        ToastUtils.showShort("请求票据接口失败");
                    }
                });
    }

    /**
     * 获取网关地址
     */
    private void getGateway(CallbackContext callbackContext) {
        if (callbackContext != null) {
            callbackContext.success(BaseConfig.JIS_API);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1122 is handled; cancelling the login screen leaves
        // the saved callback unanswered.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) {
            String userInfo = SPUtils.init("user_info").getString("userinfo", "");
            if (TextUtils.isEmpty(userInfo)) {
                mCallbackContext.success("未登录");
            } else {
                // After a login the page receives the ticket, or the user info when type is not 1,
                // after the agreement step.
                getUserTicket(mCallbackContext);
            }
        }
    }

}
