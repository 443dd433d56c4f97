/*
 * Exposes user login and ticket actions to Cordova web pages. execute checks the plugin switch,
 * injects the routed services and sends each action to a handler that reads the stored "userinfo"
 * entry from the "user_info" store. Ticket and user-info requests pass through showAgreement,
 * which runs the caller's next step at once when consent was saved, or otherwise shows the
 * agreement tip first. getTicket then asks RgUserModel for a ticket. Logging in without stored
 * info starts RgLoginActivity, and onActivityResult resumes the ticket flow with the callback kept
 * from the latest execute call.
 */
package com.eldero.android.product.plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.SharePlatform;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.listener.OnPositiveListener;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.widget.dialog.RgAuthUserDialog;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相关插件类
 */
public class LoginPlugin extends CordovaPlugin {

    /**
     * Set to true once the agreement tip is shown and back to false only on refusal, so after an
     * acceptance getUserTicket skips showAgreement; being static, it is shared by every instance
     * in the process.
     */
    private static boolean isEnterGetTicket = false;

    /**
     * Holds the context of the most recent execute call; onActivityResult answers through it, so a
     * call made while the login screen is open receives the login result.
     */
    private CallbackContext mCallbackContext;

    //分享
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext mCallbackContext) {
        this.mCallbackContext = mCallbackContext;
        // With the user switch off, the call still counts as handled but the callback is never
        // answered, so the page only sees a toast.
        if(!JssdkConfig.GOT_USER_PLUGIN){
            ToastUtils.showShort("用户相关组件未被开启");
            return true;
        }else{
            // Injection runs on every call and refills agreementService and shareService before
            // any handler needs them.
            ARouter.getInstance().inject(this);
            // The Weibo and QQ actions are accepted without doing anything; false is returned only
            // for unknown actions, which Cordova reports as invalid.
            if ("loginSinaWeibo".equals(action)) {
                return true;
            } else if ("loginQQ".equals(action)) {
                return true;
            } else if ("logoutSinaWeibo".equals(action)) {
                return true;
            } else if ("logoutQQ".equals(action)) {
                return true;
            } else if ("loginApp".equals(action)) {
                loginMyApp(mCallbackContext);
                return true;
            } else if ("logout".equals(action)) {
                logoutMyApp(mCallbackContext);
                return true;
            } else if ("getUserInfo".equals(action)) {
                getUserInfo(mCallbackContext);
                return true;
            } else if ("getTicket".equals(action)) {
                getUserTicket(mCallbackContext);
                return true;
            } else if ("getGateway".equals(action)) {
                getGateway(mCallbackContext);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 获取网关
     */
    private void getGateway(CallbackContext callbackContext) {
        // Answers with BaseConfig.JIS_API as it is; a null context is ignored.
        if (callbackContext != null) {
            callbackContext.success(BaseConfig.JIS_API);
        }
    }

    /**
     * 获取用户票据
     */
    private void getTicket(final CallbackContext callbackContext) {
        // Needs the stored user JSON; when there is no entry, the method returns without answering
        // the callback.
        SPUtils spUtils = SPUtils.init("user_info");
        String json = spUtils.getString("userinfo", "");
        if (json == null || "".equals(json)) {
            return;
        }
        RgUserModel model = new RgUserModel();
        String token = "";
        // A malformed entry leaves token empty, and the request is still sent with it.
        try {
            JSONObject jsonObject = new JSONObject(json);
            token = jsonObject.optString("token", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both outcomes answer through success, so the page tells them apart by the "result"
        // field: "true" with the ticket, or "false" with an empty ticket.
        model.requestTicket(token, new RgLoginContract.successDataCallback() {
            @Override
            public void success(String ticket) {
                Map<String, String> map = new HashMap<>();
                map.put("result", "true");
                map.put("ticket", ticket);
                if (null != callbackContext) {
                    callbackContext.success(JSON.toJSONString(map));
                }
            }
            @Override
            public void failed(String message) {
                Map<String, String> map = new HashMap<>();
                map.put("result", "false");
                map.put("ticket", "");
                if (null != callbackContext) {
                    callbackContext.success(JSON.toJSONString(map));
                }
            }
        });
    }


    /**
     * 获取用户详细信息
     * @param mCallbackContext
     */
    private void getUserInfo(CallbackContext mCallbackContext) {
        String userinfo = SPUtils.init("user_info").getString("userinfo", "");
        // The not-logged-in text comes back as a plain success string, not as an error.
        if(TextUtils.isEmpty(userinfo)){
            mCallbackContext.success("未登录");
        }else{


            // The stored user info is returned only after consent; the listener's code and data
            // are ignored.
            showAgreement(mCallbackContext, (code, data) -> mCallbackContext.success(userinfo));

        }
    }


    /**
     * 获取票据
     * @param callbackContext
     */
    private void getUserTicket(final CallbackContext callbackContext) {
        String userinfo = SPUtils.init("user_info").getString("userinfo", "");
        if(TextUtils.isEmpty(userinfo)){
            callbackContext.success("未登录");
        }else {
            // Type 1, which is also the default when no type is stored, goes through the ticket
            // flow; any other type gets the raw stored user info back.
            int type = SPUtils.init("user_info").getInt("type", 1);
            if (type == 1) {
                try {
                    // When the tip was already shown and accepted in this process, the agreement
                    // step is skipped and the ticket is requested directly.
                    if (!isEnterGetTicket) {
                        //未在授权流程中时先弹出协议

                        showAgreement(callbackContext, (code, data) -> {
                            //同意授权
                            getTicket(callbackContext);
                        });
                    } else {
                        getTicket(callbackContext);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                callbackContext.success(userinfo);
            }
        }
    }


    private void showAgreement(final CallbackContext callbackContext, final OnPositiveListener positiveListener) {

        // Saved consent skips the tip, and the listener runs at once with code 1 and null data.
        boolean agreeAppAuth = SPUtils.init("user_info").getBoolean("agreeAppAuth", false);
        if (agreeAppAuth) {

            positiveListener.onClick(1,null);
        } else {
            // Without an agreement service and without saved consent, neither the listener nor the
            // callback is called.
            if (agreementService != null) {
                isEnterGetTicket = true;
                // The first listener clears the flag and fails the call; the second saves
                // agreeAppAuth so later calls take the short path, then continues with the
                // caller's step.
                agreementService.showAgreementTip(cordova.getActivity(), (code, data) -> {
                    isEnterGetTicket = false;
                    callbackContext.error("用户拒绝授权");
                }, (code, data) -> {
                    SPUtils.init("user_info").put("agreeAppAuth", true);
                    positiveListener.onClick(code,data);
                });
            }
        }
    }

    /**
     * 自家APP进行登录
     */
    private void loginMyApp(CallbackContext callbackContext) {
        String user = SPUtils.init("user_info").getString("userinfo", "");
        // Only a missing login opens the login screen; request code 1122 is what onActivityResult
        // checks for before it resumes.
        if (TextUtils.isEmpty(user)) {
            // 跳转至登录界面
            Intent intent = new Intent(cordova.getActivity(), RgLoginActivity.class);
            cordova.startActivityForResult(LoginPlugin.this, intent, 1122);
        } else {
            callbackContext.success("已登录");
        }
    }

    /**
     * 自家APP退出登录
     */
    private void logoutMyApp(CallbackContext callbackContext) {
        String userinfo = SPUtils.init("user_info").getString("userinfo", "");
        // Both branches report success; only the second calls ElderoUtils.LoginOut.
        if (TextUtils.isEmpty(userinfo)) {
            callbackContext.success("暂无用户登录信息");
        } else {
            ElderoUtils.LoginOut();
            callbackContext.success("注销成功");
        }
    }

    /**
     * 登录方法
     */
    private void platfomLogin(String username, final CallbackContext callbackContext) {
        // Returns without answering the callback when the share service was not injected.
        if (shareService == null)
            return;
        shareService.platfomLogin2(username, new ShareCallback<SharePlatform>() {
            @Override
            public void onComplete(SharePlatform sharePlatform, int type, HashMap<String, Object> map) {
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("userId", sharePlatform.getUserId());
                    jo.put("userName", sharePlatform.getUserName());
                    jo.put("userIcon", sharePlatform.getUserIcon());
                    SPUtils.init("user_info").putString("userinfo", sharePlatform.getUserName());
                    callbackContext.success(jo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SharePlatform sharePlatform, int type, Throwable throwable) {
                // Failure and cancellation both answer through error, each with its own message.
                callbackContext.error("登录失败");
            }

            @Override
            public void onCancel(SharePlatform sharePlatform, int type) {
                callbackContext.error("取消登录");
            }
        });
    }

    /**
     * 退出登录
     */
    private void platfomLogout(String username) {
        if (shareService == null)
            return;
        // The stored user info is removed only when the share service reports that the platform
        // logout succeeded.
        if (shareService.platfomLogout(username)) {
            SPUtils.init("user_info").remove("userinfo");
        }
    }

    /**
     * 请求票据授权
     */
    private void requestTicket(final CallbackContext callbackContext) {
        Activity activity = cordova.getActivity();
        // Uses the default store and its own isAuthUserTicket flag, which is separate from the
        // agreeAppAuth consent in "user_info".
        boolean isAuth = SPUtils.init().getBoolean("isAuthUserTicket", false);
        if (!isAuth) {
            RgAuthUserDialog.Builder builder = new RgAuthUserDialog.Builder(activity);
            builder.setTitle("提示").setMessage("应用需要获取您的账号信息")
                    .setCheckTip(true)
                    .setPositiveButton("确定授权", (code, type, args) -> {
                        SPUtils.init().putBoolean("isAuthUserTicket", true);
                        getTicket(callbackContext);
                    })
                    .setNegativeButton("拒绝授权", (code, type, args) -> {
                        SPUtils.init().putBoolean("isAuthUserTicket", false);
                        ToastUtils.showShort("请求票据接口失败");
                        callbackContext.error("用户拒绝授权");
                    })
                    .setUserAgreeButton(new RgAuthUserDialog.Builder.OnUserAgree() {
                        @Override
                        public void onClick() {
                            ARouter.getInstance()
                                    .build("/jssdk/WebviewActivity")
                                    .withString("url", "http://portal.example/identify/userAgreement.html")
                                    .withString("title", "用户协议")
                                    .navigation();
                        }
                    })
                    .setprivacyProtocol(new RgAuthUserDialog.Builder.OnprivacyProtocol() {
                        @Override
                        public void onClick() {
                            ARouter.getInstance()
                                    .build("/jssdk/WebviewActivity")
                                    .withString("url", "http://portal.example/identify/privacyProtocol.html")
                                    .withString("title", "隐私政策")
                                    .navigation();
                        }
                    }).create(false).show();
        } else {
            getTicket(callbackContext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the login screen's result is handled. The stored user info, not resultCode, decides
        // whether the user logged in, and a logged-in user goes on to getUserTicket with the saved
        // callback.
        if (requestCode == 1122) {
            String userinfo = SPUtils.init("user_info").getString("userinfo", "");
            if (TextUtils.isEmpty(userinfo)) {
                mCallbackContext.success("未登录");
            }else{
                getUserTicket(mCallbackContext);
            }
        }
    }

}
