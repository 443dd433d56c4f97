/*
 * Bridges login state to Weex pages. Platform login and logout go through the injected
 * ShareService, and the current user is kept as a string under key userinfo in the user_info
 * preferences. Calls that hand user data to a page first pass through showAgreement, which runs
 * the given action at once if consent was stored earlier, or else shows the agreement prompt and
 * stores consent when it is accepted. loginApp opens the login page with request code 1122 and
 * keeps its callback in mCallback, which onActivityResult answers from preferences once that page
 * returns.
 */
package com.eldero.android.weex.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.SharePlatform;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.listener.OnPositiveListener;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.ShareService;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexModule;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginModule extends WeexModule {
    /**
     * Both service fields are filled by ARouter injection. When either is null, the methods that
     * use it return or skip that step without answering the page.
     */
    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;
    /**
     * Callback of the latest loginApp call. A second call made before the login page returns
     * replaces it, so only the newer callback is answered.
     */
    private JSCallback mCallback;

    /***
     * 方法内容
     * 第三方平台登录
     *
     * 参数说明
     * platform：平台名称
     * 示例代码
     * <pre><code>
     *  platfomLogin('wechat', callback => {});
     * </code></pre>
     * 返回数据
     * userId：第三方用户id
     * userName：第三方用户昵称
     * userIcon：第三方用户头像
     */
    @JSMethod
    public void platfomLogin(String platformName, final JSCallback callback) {
        // Without a share service the callback is never answered.
        if (shareService == null) return;
        shareService.platfomLogin2(platformName, new ShareCallback<SharePlatform>() {
            @Override
            public void onComplete(SharePlatform bean, int flag, HashMap<String, Object> data) {
                Map<String, Object> map = new HashMap<>();
                map.put("userId", bean.getUserId());
                map.put("userName", bean.getUserName());
                map.put("userIcon", bean.getUserIcon());
                // Only the user name is stored as userinfo. requestTicket later tries to parse
                // this value as JSON, and if that fails it sends the value unchanged.
                SPUtils.init("user_info").putString("userinfo", bean.getUserName());
                WeexCallback.success(callback, map, "登录成功！");
            }

            @Override
            public void onError(SharePlatform config, int flag, Throwable error) {
                WeexCallback.error(callback, "登录失败");
            }

            @Override
            public void onCancel(SharePlatform config, int flag) {
                WeexCallback.error(callback, "取消登录");
            }
        });
    }

    /***
     * 方法内容
     * 解除登录
     *
     * 参数说明
     * platform：平台名称
     * 示例代码
     * <pre><code>
     * platfomLogout('wechat');
     * </code></pre>
     */
    @JSMethod
    public void platfomLogout(String platformName) {
        if (shareService == null) return;
        // The stored user is removed only when the share service reports that logout succeeded.
        if (shareService.platfomLogout(platformName)) {
            SPUtils.init("user_info").remove("userinfo");
        }
    }

    /***
     * 方法内容
     * 获取App用户票据
     */
    @JSMethod
    public void getTicket(JSCallback callback) {
        String resp = SPUtils.init("user_info").getString("userinfo", "");
        // type defaults to 1, so a missing key leads to a ticket request to the server.
        final int type = SPUtils.init("user_info").getInt("type", 1);
        if (TextUtils.isEmpty(resp)) {
            WeexCallback.error(callback, "未登录");
        } else {
            // The action runs only after consent. A refusal answers with an error instead.
            showAgreement(callback, (code, tag) -> {
                // 类型为1时向服务端请求票据
                if (type == 1) {
                    requestTicket(callback);
                } else {
                    WeexCallback.success(callback, resp, "已登录");
                }
            });
        }
    }

    /***
     * 方法内容
     * 获取App用户信息
     *
     * 示例代码
     * <pre><code>
     * getUserInfo(callback => {});
     * </code></pre>
     */
    @JSMethod
    public void getUserInfo(JSCallback callback) {
        String resp = SPUtils.init("user_info").getString("userinfo", "");
        if (TextUtils.isEmpty(resp)) {
            WeexCallback.error(callback, "未登录");
        } else {
            showAgreement(callback, (code, tag) -> WeexCallback.success(callback, resp, "已登录"));
        }
    }

    /***
     * 方法内容
     * 登录App
     *
     * 示例代码
     * <pre><code>
     * loginApp(callback => {});
     * </code></pre>
     */
    @JSMethod
    public void loginApp(JSCallback callback) {
        // Stored before the check so that onActivityResult can answer this call later.
        mCallback = callback;
        String resp = SPUtils.init("user_info").getString("userinfo", "");
        if (!TextUtils.isEmpty(resp)) {
            WeexCallback.success(callback, "已登录");
        } else {
            // Requires that the Weex instance runs inside an Activity; any other context fails
            // this cast.
            Activity context = (Activity) mWXSDKInstance.getContext();
            // Request code 1122 must match the check in onActivityResult, which reads the login
            // result from preferences rather than from the returned Intent.
            ARouter.getInstance().build("/weex/WXLoginActivity")
                    .withString("url", BaseConfig.LOGIN_WEEX_URL)
                    .withString("title", "登录")
                    .navigation(context, 1122);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. The answer depends only on whether the login page left a
        // userinfo value in preferences.
        if (requestCode == 1122) {
            String resp = SPUtils.init("user_info").getString("userinfo", "");
            if (TextUtils.isEmpty(resp))
                WeexCallback.error(mCallback, "未登录");
            else
                WeexCallback.success(mCallback, resp, "已登录");
        }
    }

    /***
     * 方法内容
     * 注销登录
     *
     * 示例代码
     * <pre><code>
     * logoutApp(callback => {});
     * </code></pre>
     */
    @JSMethod
    public void logoutApp(JSCallback callback) {
        String resp = SPUtils.init("user_info").getString("userinfo", "");
        if (TextUtils.isEmpty(resp)) {
            WeexCallback.error(callback, "未登录");
        } else {
            // The callback is answered before ElderoUtils.LoginOut runs.
            WeexCallback.success(callback, "注销成功");
            ElderoUtils.LoginOut();
        }
    }

    /**
     * 获取JIS域名
     *
     * @param callback JS回调
     */
    @JSMethod
    public void getGateway(JSCallback callback) {
        WeexCallback.success(callback, BaseConfig.JIS_API, "jis接口域名");
    }

    /**
     * 请求Ticket
     *
     * @param callback JS回调
     */
    private void requestTicket(JSCallback callback) {
        String resp = SPUtils.init("user_info").getString("userinfo", "");
        // When no user is stored, nothing is sent and the callback is not answered.
        if (resp != null && !"".equals(resp)) {
            try {
                JSONObject jsonObject = new JSONObject(resp);
                // proxyapp is added only when the stored value parses as a JSON object. Otherwise
                // the raw string is encrypted as it is.
                jsonObject.put("proxyapp", BaseConfig.APPMARK);
                resp = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //时间戳
            long timeStamp = new Date().getTime();
            // The method name passed to jpaasPost is lowercased to generateticket, while the
            // servicename form field keeps the mixed-case name.
            String method = "generateTicket".toLowerCase();
            // The user string is AES-encrypted with BaseConfig.APPWORD and sent hex-encoded as the
            // params field.
            String params = EncryptUtils.encryptAES2HexString(resp, BaseConfig.APPWORD, "");
            // The current time in milliseconds goes out as uniquecode alongside the app mark and
            // the encrypted params.
            HttpUtils.jpaasPost(HttpUtils.getBaseUrl(), BaseConfig.JIS_APP_ID, method, BaseConfig.DECRYPT_SECRET, BaseConfig.IS_DECRYPT_OUT)
                    .upForms("app_id", BaseConfig.APPMARK)
                    .upForms("servicename", "generateTicket")
                    .upForms("uniquecode", timeStamp)
                    .upForms("params", params)
                    .execute(new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(String resp) {
                            try {
                                // A response that is not a JSON object is only logged, and the
                                // callback is left unanswered.
                                JSONObject jsonObject = new JSONObject(resp);
                                Map<String, String> resultMap = jsonObject2Map(jsonObject);
                                WeexCallback.success(callback, resultMap, "请求票据接口成功！");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFail(int errorcode, String message) {
                            // A failure both shows a toast and reports an error to the page.
                            ToastUtils.showShort("请求票据接口失败");
                            WeexCallback.error(callback, "请求票据接口失败");
                        }
                    });
        }
    }


    /**
     * Flattens only the top level. Each value is converted with String.valueOf, so nested objects
     * and arrays arrive as JSON text and JSON null arrives as the string null. A key whose read
     * fails is logged and skipped.
     */
    private Map<String, String> jsonObject2Map(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keyIterator = jsonObject.keys();
        while (keyIterator.hasNext()) {
            try {
                String key = keyIterator.next();
                Object value = jsonObject.get(key);
                map.put(key, String.valueOf(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * 展示个人协议
     *
     * @param callback 回调
     * @param listener 监听器
     */
    private void showAgreement(JSCallback callback, OnPositiveListener listener) {
        // Consent is stored once and never cleared in this class, so later calls skip the prompt.
        boolean agreeUserAuth = SPUtils.init("user_info").getBoolean("agreeUserAuth", false);
        if (agreeUserAuth) {
            // With stored consent the action runs with code 1 and a null tag.
            listener.onClick(1, null);
        } else {
            // With no agreement service and no stored consent, neither the action nor the callback
            // runs.
            if (agreementService != null) {
                agreementService.showAgreementTip(mWXSDKInstance.getContext(),
                        (code1, tag1) -> WeexCallback.error(callback, "用户拒绝授权"),
                        (code1, tag1) -> {
                            // Consent is saved before the action runs, so the action already sees
                            // agreeUserAuth set.
                            SPUtils.init("user_info").put("agreeUserAuth", true);
                            listener.onClick(code1, tag1);
                        });
            }
        }
    }

}
