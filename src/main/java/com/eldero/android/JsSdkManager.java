/*
 * Gives the process one entry point for login, logout, token checks and user sync backed by
 * RgUserModel, reporting results through a caller-supplied ResultCallBack. init should run first:
 * it stores the Application, sets up the JS SDK config and constants and creates the model. The
 * token and sync methods also create the model themselves if it is still null. Login is
 * asynchronous: intentLogin or intentAlipayLogin stores the callback and opens a login screen. The
 * result then arrives through an RxBus subscription made with the instance, which passes the token
 * to the JS SDK before notifying the stored callback.
 */
package com.eldero.android;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.product.rgapp.config.AppConfig;
import com.eldero.android.product.rgapp.login.activity.AliLoginActivity;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.RxEventMsg;
import com.eldero.android.utils.Constant;
import com.eldero.android.utils.ElderoJSSDKUtil;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.SPUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONObject;

public class JsSdkManager {

    private static Application mApplication;
    private static JsSdkManager singleton = null;
    private RgUserModel model = null;

    /**
     * Creates the instance on first call and returns that same object afterwards; the login
     * subscription field starts at that construction.
     */
    public static JsSdkManager getInstance() {
        if (singleton == null)
            singleton = new JsSdkManager();
        return singleton;
    }

    private JsSdkManager() {

    }

    public void init(Application application) {
        mApplication = application;

        setLogSwitch(false);
        new JssdkConfig().initJssdk(mApplication);
        Constant.init("", "");
        model = new RgUserModel();
    }

    private ResultCallBack loginCallBack = null;

    public void intentLogin(Activity context, ResultCallBack callBack) {
        // Only one login callback is kept, so a second login request replaces the first and the
        // earlier caller is never notified.
        loginCallBack = callBack;
        RgLoginActivity.intentActivity(context);
    }

    public void intentAlipayLogin(Activity context, ResultCallBack callBack) {
        loginCallBack = callBack;
        AliLoginActivity.intentActivity(context);
    }

    public void intentWebViewActivity(Activity context,String url) {
        ARouter.getInstance().build("/jssdk/WebviewCountActivity").withString("url", url).navigation(context);
    }


    public void setAgreementAndPrivacy(String agreement, String policy) {
        AppConfig.URL_AGREEMENT = agreement;
        AppConfig.URL_POLICY = policy;
    }

    public void setJsSdkUserInfo(String token) {
        // JSONObject.quote wraps and escapes the token, so abc yields
        // {"token":"abc","userType":"1"}, and quotes inside a token cannot break the JSON.
        String str = "{\"token\":" + JSONObject.quote(token) + ",\"userType\":\"1\"}";
        ElderoJSSDKUtil.TransmittingUserInfo(str, 1);
    }

    public void logout(ResultCallBack callBack) {
        try {
            // Uses a fresh model rather than the shared field; any exception from loginout is
            // reported as code 500 instead of propagating.
            RgUserModel rgUserModel = new RgUserModel();
            rgUserModel.loginout();
            if (callBack != null)
                callBack.onSuccess("");
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null)
                callBack.onFail(500, "退出失败，请重试");
        }
    }

    /**
     * 日志开关
     *
     * @param isOpen true:开 false:关
     */
    public void setLogSwitch(boolean isOpen) {
        new JLog.Builder().setLogSwitch(isOpen)// 设置log总开关
                .setGlobalTag("x_log");//设置log全局标签
    }

    public void initCloudWalkConfig(String faceAppID, String faceName) {
        Constant.init("", "");
    }

    public void requestTokenIsInValid(ResultCallBack callBack) {
        // Defaults to not asking for the token to be returned.
        requestTokenIsInValid(false, callBack);
    }

    /**
     * 刷新用户信息，校验token是否有效
     *
     * @param isNeedReturnToken 是否需要token返回
     * @param callBack          返回回调
     */
    public void requestTokenIsInValid(Boolean isNeedReturnToken, ResultCallBack callBack) {
        // The stored user info is read only for logging; the refresh itself goes through the
        // model.
        SPUtils userSp = SPUtils.init("user_info");
        String userinfo = userSp.getString("userinfo", "");
        JLog.vTag("zhh", "userSp=" + userinfo);
        if (model == null) {
            model = new RgUserModel();
        }
        model.refreshUserInfo(isNeedReturnToken, new RgLoginContract.successDataCallback() {
            @Override
            public void success(String result) {
                JLog.vTag("zhh", "requestRefreshToken.success, result=" + result);
                if (callBack != null)
                    callBack.onSuccess(result);
            }

            @Override
            public void failed(String msg) {
                JLog.vTag("zhh", "requestRefreshToken.onFail" + msg);
                // Every refresh failure reaches the caller as code 404 with the model's message.
                if (callBack != null)
                    callBack.onFail(404, msg);
            }
        });
    }


    public void requestSyncUser(ResultCallBack callBack) {
        if (model == null) {
            model = new RgUserModel();
        }
        // Sends the model's current user info; success passes the result string through unchanged,
        // and failures use code 404.
        model.requestSyncUser(model.getRgUserInfo(), new RgLoginContract.successDataCallback() {
            @Override
            public void success(String result) {
                if (callBack != null)
                    callBack.onSuccess(result);
            }

            @Override
            public void failed(String msg) {
                if (callBack != null)
                    callBack.onFail(404, msg);
            }
        });
    }

    /**
     * Events are ignored while no login callback is stored or the content is not a Map, and this
     * class never disposes the subscription.
     */
    private Disposable loginDisposable = RxBus.getInstance().toObservable("RX_BUS_LOGIN_RG").subscribe((RxEventMsg msg) -> {
        try {
            if (loginCallBack != null && msg.getContent() != null && msg.getContent() instanceof Map) {
                Map<String, Object> map = (Map<String, Object>) msg.getContent();
                // A missing isSuccess entry makes the unboxing throw, which the catch turns into
                // onFail 404; data must be a JSON object string carrying the token.
                if ((boolean) map.get("isSuccess")) {
                    String data = map.get("data").toString();
                    JSONObject jsonObject = new JSONObject(data);
                    String token = jsonObject.optString("token", "");
                    setJsSdkUserInfo(token);
                    loginCallBack.onSuccess(data);
                } else {
                    // A login failure passes the event's message along with code 500.
                    loginCallBack.onFail(500, (String) map.get("message"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (loginCallBack != null) {
                loginCallBack.onFail(404, "数据解析失败");
            }
        }
    });


    /**
     * onSuccess receives the raw result or data string, or an empty string after logout, not only
     * an access token.
     */
    public interface ResultCallBack {
        void onSuccess(String accessToken);

        void onFail(int exceptionCode, String error);
    }
}
