/*
 * Runs third-party login through ShareSDK platforms and a separate login path through
 * JsSdkManager, then exchanges the result with the app's server. authorize() checks the client is
 * installed, reuses a valid cached authorization, or requests user info with this class as the
 * listener. The callbacks post messages to LoginHandler, and handlerMessage turns them into
 * toasts, one retry, or thirdLogin(). Both login paths end the same way on the server response:
 * code 0 saves the user and closes the page, and 20018 opens phone binding. getInstance returns a
 * new instance each time, so the dialog, handler and retry flag are per login attempt.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.config.APPConfig;
import com.drabetro.client.data.LoginRequest;
import com.drabetro.client.data.model.UserInfo;
import com.drabetro.client.event.LoginEvent;
import com.drabetro.client.ui.login.LoginPresent;
import com.drabetro.client.utils.Helper.WXHelper;
import com.drabetro.common.LogUtil;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.eldero.android.JsSdkManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ThirdLoginManager implements PlatformActionListener {
    public static final String LOGIN_SINA_WEIBO = "SinaWeibo";
    public static final String LOGIN_QQ = "QQ";
    public static final String LOGIN_WECHAT = "Wechat";
    private static final int MSG_NO_WECHAT_CLIENT = 45;
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private Context context;
    private LoginHandler handler;
    private Dialog loadDialog;
    private PageManagerInterface pageManagerInterface;
    /**
     * Allows one automatic retry per instance after MSG_AUTH_ERROR; it is only reset in the
     * constructor.
     */
    private boolean isFailRetry = false;
    /**
     * Remembered by authorize() so the error retry can authorize the same platform again.
     */
    private Platform platform;

    private ThirdLoginManager(Context context) {
        this.context = context;
        this.handler = new LoginHandler(this);
        loadDialog = DialogUtils.getInstance(context).createProgressDialog(null);
        isFailRetry = false;
    }

    public void setPageManagerInterface(PageManagerInterface pageManagerInterface) {
        this.pageManagerInterface = pageManagerInterface;
    }

    public static ThirdLoginManager getInstance(Context context) {
        return new ThirdLoginManager(context);
    }

    private void dialogShow() {
        if (loadDialog != null && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    private void dialogDismiss() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Runs on the handler's thread, so toasts and the network request start outside the SDK
     * callback thread.
     */
    private void handlerMessage(Message message) {
        Log.d("xjss", "handlerMessage: message.what---->" + message.what);
        switch (message.what) {
            case MSG_AUTH_CANCEL:
                CustomToastUtils.show(context, R.string.auth_cancel);
                break;

            case MSG_AUTH_COMPLETE:
                thirdLogin((String) message.obj);
                break;

            case MSG_AUTH_ERROR:
                // The first error registers with WeChat and re-runs authorize on the stored
                // platform, whatever that platform is. A second error shows auth_error.
                if (!isFailRetry) {
                    //注册微信id
                    WXHelper.regToWX(context);
                    authorize(platform);
                    isFailRetry = true;
                } else {
                    CustomToastUtils.show(context, R.string.auth_error);
                }
                break;

            case MSG_NO_WECHAT_CLIENT:
                CustomToastUtils.show(context, R.string.wechat_client_inavailable);
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        Message message = new Message();
        message.what = MSG_AUTH_COMPLETE;
        message.obj = platform.getName();
        handler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.d("xjss", "onError: throwable--->" + throwable.toString());
        // Clears the cached authorization so the next attempt starts from scratch.
        platform.removeAccount(true);
        String expName = throwable.getClass().getSimpleName();
        // A missing or unsupported WeChat client goes to its own message and skips the retry; any
        // other error goes through MSG_AUTH_ERROR.
        if ("WechatClientNotExistException".equals(expName)
                || "WechatTimelineNotSupportedException".equals(expName)
                || "WechatFavoriteNotSupportedException".equals(expName)) {
            handler.sendEmptyMessage(MSG_NO_WECHAT_CLIENT);
        } else {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        platform.removeAccount(true);
        handler.sendEmptyMessage(MSG_AUTH_CANCEL);
    }

    public void authorize(final Platform platform) {
        if (platform == null) {
            return;
        }
        this.platform = platform;

        // The client check reports back through a callback, so everything after it runs
        // asynchronously. An invalid client on a platform other than the three named shows no
        // toast.
        platform.isClientValid(new ShareSDKCallback<Boolean>() {
            @Override
            public void onCallback(Boolean valid) {
                if (!valid) {
                    if (Wechat.NAME.equals(platform.getName())) {
                        CustomToastUtils.show(context, R.string.wechat_client_inavailable);
                    } else if (QQ.NAME.equals(platform.getName())) {
                        CustomToastUtils.show(context, R.string.qq_client_inavailable);
                    } else if (SinaWeibo.NAME.equals(platform.getName())) {
                        CustomToastUtils.show(context, R.string.sina_weibo_client_inavailable);
                    }
                } else {
                    // A still-valid authorization skips the login UI and goes straight to
                    // MSG_AUTH_COMPLETE.
                    if (platform.isAuthValid()) {
                        String plamtname = platform.getName();
                        if (!TextUtils.isEmpty(plamtname)) {
                            Message message = new Message();
                            message.what = MSG_AUTH_COMPLETE;
                            message.obj = plamtname;
                            handler.sendMessage(message);
                        }
                    } else {
                        // Otherwise any stale account is cleared, this class becomes the listener,
                        // and showUser(null) starts authorization; the result arrives in
                        // onComplete, onError or onCancel.
                        platform.removeAccount(true);
                        platform.setPlatformActionListener(ThirdLoginManager.this);
                        platform.SSOSetting(false);
                        platform.showUser(null);
                    }
                }
            }
        });
    }

    //第三方用户登录
    private void thirdLogin(String loginType) {
        // The progress dialog stays up until the server callback dismisses it.
        dialogShow();

        Platform platform = ShareSDK.getPlatform(loginType);
        String userName = platform.getDb().getUserName();
        String openId = platform.getDb().getUserId();
        String gender = "";
        // A null gender maps to "unknown", "m" maps to "man", and any other value maps to "woman".
        if (platform.getDb().getUserGender() == null) {
            gender = context.getString(R.string.unknown);
        } else {
            gender = platform.getDb().getUserGender().equals("m") ? context.getString(R.string.man) : context.getString(R.string.woman);
        }
        String headImage = platform.getDb().getUserIcon();
        LoginRequest.getInstance(context).thirdLogin(openId, gender, userName, headImage, getPlatName(loginType), response -> {
            dialogDismiss();
            try {
                JSONObject jsonObject = JSONObject.parseObject(response);
                int code = jsonObject.getIntValue("code");
                // Code 0 saves the user, refreshes the profile, hands the token to
                // CloudBlobRequest and posts a LoginEvent. Code 20018 opens phone binding with the
                // login type and openId. Any other code or a parse failure shows auth_error.
                if (code == 0) {
                    JSONObject userInfo = jsonObject.getJSONObject("data");
                    UserInfo userInfos = UserInfo.userFromJSON(userInfo);
                    AccountUtils.saveUserInfo(context, userInfos);
                    refreshUserInfo(context);
                    CloudBlobRequest.getInstance().setToken(userInfos.token);
                    CustomToastUtils.show(context, R.string.login_success);
                    EventBus.getDefault().post(new LoginEvent(true));
                    if (pageManagerInterface != null) {
                        pageManagerInterface.close();
                    }
                    return;
                } else if (20018 == code) {
                    ARouter.getInstance().build("/client/BindMobileActivity")
                            .withString("loginType", loginType).withString("openId", openId).navigation(context);
                    if (pageManagerInterface != null) {
                        pageManagerInterface.close();
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CustomToastUtils.show(context, R.string.auth_error);
        });
    }

    private void refreshUserInfo(Context context) {
        LoginPresent loginPresent = new LoginPresent(context);
        loginPresent.refreshUserInfo();
    }

    /**
     * Maps ShareSDK platform names to the server's login type constants; an unknown name yields an
     * empty string.
     */
    private String getPlatName(String loginType) {
        String platName = "";
        if (loginType.equals(SinaWeibo.NAME)) {
            platName = LOGIN_SINA_WEIBO;
        } else if (loginType.equals(QQ.NAME)) {
            platName = LOGIN_QQ;
        } else if (loginType.equals(Wechat.NAME)) {
            platName = LOGIN_WECHAT;
        }

        return platName;
    }

    /**
     * Drops the page callback so a response arriving later does not try to close a page that is
     * gone.
     */
    public void destroy() {
        pageManagerInterface = null;
    }

    public interface PageManagerInterface {
        void close();
    }

    /**
     * Holds the manager weakly; messages arriving after the manager is collected are ignored.
     */
    private static class LoginHandler extends Handler {
        private WeakReference<ThirdLoginManager> managerWeakReference;

        public LoginHandler(ThirdLoginManager thirdLoginManager) {
            this.managerWeakReference = new WeakReference<>(thirdLoginManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ThirdLoginManager thirdLoginManager = managerWeakReference.get();
            if (thirdLoginManager == null) {
                return;
            }
            thirdLoginManager.handlerMessage(msg);
        }
    }

    /**
     * context must be an Activity here because it is cast for the login call. Success passes the
     * returned JSON string to sFBLogin, and failure shows the error text.
     */
    public void loginSFB() {
        JsSdkManager.getInstance().setAgreementAndPrivacy(APPConfig.getAgreementUrl(context), APPConfig.getPrivacyUrl(context));
        JsSdkManager.getInstance().intentAlipayLogin((Activity) context, new JsSdkManager.ResultCallBack() {

            @Override
            public void onSuccess(String infoStr) {
                LogUtil.d("xjs+loginSFB", "infoStr:" + infoStr);
                sFBLogin(infoStr);
            }

            @Override
            public void onFail(int code, String error) {
                CustomToastUtils.show(context, error);
            }
        });
    }

    //苏服办提供的第三方用户登录
    private void sFBLogin(String sFbuserInfo) {
        // The raw user info is saved before the request, and its "uuid" field becomes the openId.
        // A user who is already logged in binds this account instead of logging in.
        dialogShow();
        AccountUtils.saveUserSFBInfo(context, sFbuserInfo);
        JSONObject sfbuserInfoJSON = JSONObject.parseObject(sFbuserInfo);
        String openId = sfbuserInfoJSON.getString("uuid");
        //判断用户登录状态
        boolean isLogin = AccountUtils.isLogin(context);
        if (isLogin) {
            LoginRequest.getInstance(context).bindSFB(sfbuserInfoJSON, response -> dealSFBUser(response, openId));
        } else {
            LoginRequest.getInstance(context).sFBLogin(sfbuserInfoJSON, response -> dealSFBUser(response, openId));
        }
    }

    private void dealSFBUser(String response, String openId) {
        dialogDismiss();
        try {
            JSONObject jsonObject = JSONObject.parseObject(response);
            int code = jsonObject.getIntValue("code");
            // Codes 0 and 20018 are handled as in thirdLogin, with "sufuban" as the login type.
            // Code 20065 shows the server's message and clears the saved info.
            if (code == 0) {
                JSONObject userInfo = jsonObject.getJSONObject("data");
                UserInfo userInfos = UserInfo.userFromJSON(userInfo);
                AccountUtils.saveUserInfo(context, userInfos);
                refreshUserInfo(context);
                CloudBlobRequest.getInstance().setToken(userInfos.token);
                CustomToastUtils.show(context, R.string.login_success);
                EventBus.getDefault().post(new LoginEvent(true));
                if (pageManagerInterface != null) {
                    pageManagerInterface.close();
                }
                return;
            } else if (20018 == code) {
                ARouter.getInstance().build("/client/BindMobileActivity")
                        .withString("loginType", "sufuban").withString("openId", openId).navigation(context);
                if (pageManagerInterface != null) {
                    pageManagerInterface.close();
                }
                return;
            } else if (20065 == code) {
                CustomToastUtils.show(context, jsonObject.getString("message"));
                AccountUtils.clearUserSFBInfo(context);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other code or a parse failure also clears the saved info. The toast then says
        // bind_fail when a user is still logged in, and auth_error otherwise.
        AccountUtils.clearUserSFBInfo(context);
        CustomToastUtils.show(context, AccountUtils.isLogin(context)?R.string.bind_fail:R.string.auth_error);
    }
}
