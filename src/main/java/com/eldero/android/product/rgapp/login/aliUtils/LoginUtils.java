/*
 * Builds the Alipay auth request from AliKeys, runs the blocking AuthTask on a new thread, and
 * reads the status, auth code and result code on that thread. It then posts the verdict to the
 * main looper. parse splits the SDK's result text on '&' and strips one pair of surrounding quotes
 * from the value it finds.
 */
package com.eldero.android.product.rgapp.login.aliUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.AuthTask;

import java.util.Map;

/**
 * 支付宝授权登录: asks the Alipay app for an auth code and hands it to the callback on the main
 * thread. Status 9000 with result code 200 is a granted authorisation; anything else fails.
 */
@Route(path = "/rgapp/LoginUtils")
public class LoginUtils implements RgLoginService {

    @Override
    public void alipayLogin(Activity activity, LoginCallBack loginCallBack) {
        // The current time as target_id gives each request a different value.
        final String authInfo = "apiname=com.alipay.account.auth&app_id=" + AliKeys.APPID
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=" + AliKeys.PID + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + System.currentTimeMillis();
        // Created before the worker starts and bound to the main looper, so the callback can touch
        // views whichever thread called this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // authV2 blocks until the Alipay flow returns, which is why it runs off the main
            // thread.
            Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            String status = result.get("resultStatus");
            // A missing result text gives "" for both values, and a missing status fails the
            // equals check, so a bad response fails instead of throwing.
            String authCode = parse(result.get("result"), "auth_code");
            String resultCode = parse(result.get("result"), "result_code");
            handler.post(() -> {
                if ("9000".equals(status) && "200".equals(resultCode) && !TextUtils.isEmpty(authCode)) {
                    loginCallBack.success(authCode);
                } else {
                    loginCallBack.failed("授权失败");
                }
            });
        }).start();
    }

    /**
     * Reads one value of the "key=value&amp;key=value" result text.
     */
    private static String parse(String result, String key) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        for (String pair : result.split("&")) {
            // Matching the key plus '=' keeps a key such as auth_codex from matching auth_code.
            // Example: auth_code="abc" gives "abc" with its quotes, which are stripped to abc; the
            // length check keeps a lone quote as it is.
            if (pair.startsWith(key + "=")) {
                String value = pair.substring(key.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return "";
    }

    @Override
    public void init(Context context) {

    }
}
