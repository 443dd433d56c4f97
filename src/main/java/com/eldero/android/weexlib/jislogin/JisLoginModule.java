/*
 * A Weex module that lets JavaScript drive sign-in. Login and update calls parse the info string
 * as JSON, store it through CryptoUtils, then hand off to a subclass hook, and logout clears the
 * store before its hook runs. Alipay sign-in signs a parameter map, runs the blocking SDK call on
 * a worker thread and posts the result map to a Handler, which answers the stored JS callback.
 * WeChat sign-in first checks that a package is installed, then asks ShareSDK for the user,
 * reporting outcomes only as toasts.
 */
package com.eldero.android.weexlib.jislogin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.eldero.android.complat.utils.CryptoUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.weexlib.jislogin.auth.AuthInfoUtils;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class JisLoginModule extends WXModule {

    @JSMethod
    public void loginWithInfo(String info, JSCallback callback) throws Exception {
        // Parsing comes first, so malformed JSON throws before anything is saved or the hook runs.
        JSONObject jsonObject = new JSONObject(info);
        CryptoUtils.saveLoginInfo(info, jsonObject.optInt(""));
        loginWithInfo(info);
    }

    /**
     * Subclass hook, called only after the info has been saved.
     */
    public abstract void loginWithInfo(String info) throws Exception;

    @JSMethod
    public void updateWithInfo(String info, JSCallback callback) throws Exception {
        JSONObject jsonObject = new JSONObject(info);
        CryptoUtils.saveLoginInfo(info, jsonObject.optInt(""));
        updateWithInfo(info);
    }

    public abstract void updateWithInfo(String info) throws Exception;

    @JSMethod
    public void logout(JSCallback success) {
        // Stored info is cleared before the subclass hook runs, so the hook sees it already gone.
        CryptoUtils.clearLoginInfo();
        logout();
    }

    public abstract void logout();

    private static final String PID = "";
    private static final String TARGET_ID = "";
    private static final String APPID = "";
    private static final String PRIVATE = "";
    private static final String PUBLIC = "";
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Set by alipayLogin and read when the Handler gets the result, so a second call made before
     * the first finishes sends both results to the newer callback.
     */
    private JSCallback callback;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG:
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    AuthResult authResult = new AuthResult(map, true);
                    String resultStatus = authResult.getResultStatus();
                    // Success needs both the status and the code to match their expected values,
                    // and any other pair reports an error.
                    if (TextUtils.equals(resultStatus, "") && TextUtils.equals(authResult.getResultCode(), "")) {
                        success(authResult.getResultData(), callback);
                    } else {
                        // 其他状态值则为授权失败
                        error(callback);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void error(JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.buildError(""));
        }
    }

    private void success(Object data, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.buildSuccess(data, ""));
        }
    }

    @JSMethod
    public void alipayLogin(JSCallback jsCallback) {
        callback = jsCallback;
        // The signature covers the same map that the order string is built from, so both must come
        // from these params.
        Map<String, String> params = AuthInfoUtils.buildAuthParams(PID, APPID, TARGET_ID);
        String orderInfo = AuthInfoUtils.buildParamString(params);
        String sign = AuthInfoUtils.sign(params, PRIVATE);
        final String authInfo = orderInfo + "" + sign;
        // authV2 blocks while the Alipay flow runs, so it is kept off the calling thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask((Activity) mWXSDKInstance.getContext());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @JSMethod
    public void wechatLogin(JSCallback callback) {
        PackageManager packageManager = UtilsInit.getApp().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // A missing package throws NameNotFoundException, which is logged and leaves
            // packageInfo null for the check below.
            packageInfo = packageManager.getPackageInfo("", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            ToastUtils.show("");
            return;
        }
        final Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // Drops any earlier WeChat authorization so the next request starts a new one.
        platform.removeAccount(true);
        if (platform.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show("");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.show("");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.show("");
            }
        });
        // Asking for the user's info with a null account starts authorization, and the result
        // arrives through the listener set above.
        platform.showUser(null);
    }

}
