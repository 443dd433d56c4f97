/*
 * Bridges login state between Weex pages and the native side, where a non-empty "userinfo" entry
 * in the "user_info" preferences counts as logged in. loginApp either reports that at once or
 * opens a Weex login page and keeps its callback in mCallback. When the login page returns,
 * onActivityResult uses that callback to go on to getTicket. getTicket returns the stored info, or
 * when the stored type is 1 it sends that info to a ticket service and turns the JSON reply into a
 * string map. platfomLogin and platfomLogout use ShareSDK authorization and write or remove the
 * same preference entry.
 */
package com.eldero.android.weexlib.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.eldero.android.complat.core.AppConfig;
import com.eldero.android.complat.core.HttpClient;
import com.eldero.android.complat.utils.CryptoUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import com.eldero.android.utils.ResponseUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录模块
 */
public class LoginModule extends WXModule {
    /**
     * Callback from the latest loginApp call, kept until onActivityResult runs; each new loginApp
     * call replaces it.
     */
    private JSCallback mCallback;

    /** 回调失败 **/
    private void error(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.error(msg));
        }
    }

    /** 回调成功 **/
    private void success(Object data, String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(data, msg));
        }
    }

    /** 回调成功 **/
    private void success(String msg, JSCallback callback) {
        if (callback != null) {
            callback.invoke(ResponseUtils.success(msg));
        }
    }

    /**
     * 唤起系统登录
     * @param callback
     */
    @JSMethod
    public void loginApp(JSCallback callback) {
        mCallback = callback;
        // The Weex instance's context is cast to Activity, so this call needs the page to be
        // hosted in an Activity.
        Activity context = (Activity) mWXSDKInstance.getContext();
        String json = SpUtils.getPrefs("user_info").get("userinfo", "");
        if (!TextUtils.isEmpty(json)) { // 已登录
            success("已登录", callback);
        } else {
            // The login page URL is the stored bundle base URL plus a fixed path, with
            // thirdlogin=true passed to that page.
            String url = SpUtils.getDefault().get("weexBundleUrl") + "dist/views/login/index.js?thirdlogin=true";
            WXPageActivity.intentActivity(context, url, "用户登录");
        }
    }

    /**
     * 注销
     * @param callback
     */
    @JSMethod
    public void logoutApp(JSCallback callback) {
        String json = SpUtils.getPrefs("user_info").get("userinfo", "");
        if (TextUtils.isEmpty(json)) {
            error("未登录", callback);
        } else {
            // Logging out is left to CryptoUtils.clear, and success is reported without reading
            // the preferences again.
            CryptoUtils.clear();
            success("注销成功", callback);
        }
    }

    /**
     * 平台登录
     * @param platformName
     * @param callback
     */
    @JSMethod
    public void platfomLogin(String platformName,final JSCallback callback) {
        //获取平台对象，该对象用于授权，登录和分享相关操作
        final Platform plat = ShareSDK.getPlatform(platformName);
        if(plat==null){
            return;
        }
        // An existing authorization is removed first, so authorize below starts a new one instead
        // of reusing the old account.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
            ShareSDK.removeCookieOnAuthorize(true);
        }
        plat.SSOSetting(false);
        // The listener is set before authorize so that the result reaches it; each of the three
        // outcomes answers the page's callback.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Map<String, Object> data = new HashMap<>();
                data.put("userId", platform.getDb().getUserId());
                data.put("userName", platform.getDb().getUserName());
                data.put("userIcon", platform.getDb().getUserIcon());
                // Only the user name is stored as userinfo, so after this login getUserInfo
                // returns that plain name.
                SpUtils.getPrefs("user_info").put("userinfo",platform.getDb().getUserName());
                success(data, "登录成功！", callback);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                error("登录失败", callback);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                error("取消登录", callback);
            }
        });
        plat.authorize();
    }

    /**
     * 平台注销
     * @param platformName
     */
    @JSMethod
    public void platfomLogout(String platformName) {
        //获取平台对象，该对象用于授权，登录和分享相关操作
        Platform plat = ShareSDK.getPlatform(platformName);
        // When the platform is unknown or not authorized, nothing is removed and the stored
        // userinfo stays.
        if(plat==null||!plat.isAuthValid()){
         return;
        }
        plat.removeAccount(true);
        ShareSDK.removeCookieOnAuthorize(true);
        SpUtils.getPrefs("user_info").remove("userinfo");
    }

    /**
     * 获取票据
     * @param callback
     */
    @JSMethod
    public void getTicket(JSCallback callback) {
        String json = SpUtils.getPrefs("user_info").get("userinfo", "");
        if (TextUtils.isEmpty(json)) {
            error("未登录", callback);
        } else {
            // The type defaults to 1, so only a stored type other than 1 skips the request and
            // returns the stored info directly.
            int type = SpUtils.getPrefs("user_info").get("type", 1);

            if(type == 1){
                try {
                    // This catch covers failures while building and sending the request, such as
                    // stored info that is not valid JSON; server failures arrive through onFailure
                    // instead.
                    requestTicket(callback);
                } catch (Exception e) {
                    e.printStackTrace();
                    error("请求票据接口失败", callback);
                }
            }else{
                success(json, "已登录", callback);
            }
        }
    }

    /**
     * 获取用户信息
     * @param callback
     */
    @JSMethod
    public void getUserInfo(JSCallback callback) {
        String json = SpUtils.getPrefs("user_info").get("userinfo", "");
        if (TextUtils.isEmpty(json)) {
            error("未登录", callback);
        } else {
            success(json, "已登录", callback);
        }
    }

    /** 请求票据 **/
    private void requestTicket(final JSCallback callback) throws Exception {
        String json = SpUtils.getPrefs("user_info").get("userinfo", "");
        if (json == null || "".equals(json)) return;

        // The stored info is sent with AppConfig.proxyApp added and is then encrypted by
        // CryptoUtils.
        JSONObject data = new JSONObject(json);
        data.put("proxyapp", AppConfig.proxyApp);
        json = data.toString();

        // The method name goes to the request lowercased ("generateticket"), while encrypt
        // receives it in its mixed-case form.
        HttpClient.request("jisnzjk", "generateTicket".toLowerCase(), CryptoUtils.encrypt("generateTicket", json, true), true, new HttpClient.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    try {
                        // Top-level reply values become strings, e.g. {"ticket":"t1","ttl":300}
                        // gives ticket "t1" and ttl "300".
                        Map<String, String> map = jsonObject2Map(new JSONObject(response));
                        callback.invoke(ResponseUtils.success(map, "请求票据接口成功！"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String exception) {
                // A failure both shows a toast and reports the error to the page.
                ToastUtils.show("请求票据接口失败");
                error("请求票据接口失败", callback);
            }
        });
    }

    /**
     * Copies each top-level key with String.valueOf of its value, so a nested object becomes its
     * JSON text and JSON null becomes "null"; a key whose lookup throws is skipped.
     */
    private Map<String, String> jsonObject2Map(JSONObject data) {
        Map<String, String> items1 = new HashMap<>();
        Iterator<String> iterator1 = data.keys();
        while (iterator1.hasNext()) {
            try {
                String key1 = iterator1.next();
                items1.put(key1, String.valueOf(data.get(key1)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return items1;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1122 with RESULT_OK is handled; stored info is checked again, and when
        // present getTicket answers the callback kept by loginApp.
        if (requestCode == 1122 && resultCode == Activity.RESULT_OK) { // 系统登录成功
            String json = SpUtils.getPrefs("user_info").get("userinfo", "");
            if (TextUtils.isEmpty(json)) {
                error("未登录", mCallback);
            } else {
                getTicket(mCallback);
            }
        }
    }
}
