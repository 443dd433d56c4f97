/*
 * Base Weex module for page navigation, whose methods take a JSON string of options and answer an
 * optional callback with a ResponseUtils success or error. push opens a Weex page when the URL
 * mentions .js or .bundle.wx, and sends any other URL to NavigationUtils. pop, popAll,
 * setNavBarTitle and close act only when the Weex instance runs inside an Activity and otherwise
 * report an error. Subclasses supply openActivity for open, and openMiniProgram lets them launch a
 * WeChat mini program.
 */
package com.eldero.android.weexlib.navigator;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.weexlib.intent.WXPageActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import base.common.weex.utils.NavigationUtils;
import com.eldero.android.utils.ResponseUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WXNavigatorModule extends WXModule {
    /**
     * Option keys read from the JSON parameter of push, pop and setNavBarTitle.
     */
    private static final String BARSTYLE = "statusBarStyle";
    private static final String URL = "url";
    private static final String HIDEBAR = "hideBar";
    private static final String TITLE = "title";

    @JSMethod
    public void push(String param, JSCallback callback) throws JSONException {
        // A param that is not valid JSON makes this constructor throw, so the method exits before
        // any callback is invoked.
        JSONObject configs = new JSONObject(param);
        String url = configs.optString(URL);
        String title = configs.optString(TITLE);
        String barStyle =configs.optString(BARSTYLE);
        boolean hideBar = configs.optBoolean(HIDEBAR);

        if (!TextUtils.isEmpty(url)) {
            // This is a substring test, so for example page.js?x=1 also opens as a Weex page.
            if (url.contains(".js") || url.contains(".bundle.wx")) {
                Map<String, String> options = new HashMap<>();
                // Options are passed as strings: hideBar is "false" when absent, and WeexIsDark is
                // "true" only for exactly "Dark", so "dark" gives "false".
                options.put("WeexHideBar", hideBar + "");
                options.put("WeexIsDark", barStyle.equals("Dark") + "");
                WXPageActivity.intentActivity((Activity) mWXSDKInstance.getContext(), url, title, options);
            } else {
                NavigationUtils.openPage((Activity) mWXSDKInstance.getContext(), url, title, "", "");
            }
            // Success here only means a page was requested.
            if (callback != null) {
                callback.invoke(ResponseUtils.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ResponseUtils.error("Open page failed."));
            }
        }
    }

    @JSMethod
    public void pop(String param, JSCallback callback) throws JSONException {
        JSONObject configs = new JSONObject(param);
        if (mWXSDKInstance.getContext() instanceof Activity) {
            String url = configs.optString(URL);
            // A non-empty url pops back to that page through PageNavigator; otherwise only the top
            // page is popped.
            if (!TextUtils.isEmpty(url)) {
                PageNavigator.getInstance().popTo(url);
            } else {
                PageNavigator.getInstance().pop();
            }
            if (callback != null) {
                callback.invoke(ResponseUtils.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ResponseUtils.error("Close page failed."));
            }
        }
    }

    @JSMethod
    public void popAll(String param, JSCallback callback) throws JSONException {
        JSONObject configs = new JSONObject(param);
        if (mWXSDKInstance.getContext() instanceof Activity) {
            PageNavigator.getInstance().popAll();
            if (callback != null) {
                callback.invoke(ResponseUtils.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ResponseUtils.error("Close page failed."));
            }
        }
    }

    @JSMethod
    public void setNavBarTitle(String param, JSCallback callback) throws JSONException {
        JSONObject configs = new JSONObject(param);
        if (mWXSDKInstance.getContext() instanceof Activity) {
            ((Activity) mWXSDKInstance.getContext()).setTitle(configs.getString(TITLE));
            if (callback != null) {
                callback.invoke(ResponseUtils.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ResponseUtils.error("set title failed."));
            }
        }
    }

    @JSMethod
    public void open(String param, JSCallback callback) throws JSONException {
        JSONObject configs = new JSONObject(param);
        // Success is sent once the subclass's openActivity returns, with no check of the context
        // type.
        openActivity(mWXSDKInstance.getContext(), configs);
        if (callback != null) {
            callback.invoke(ResponseUtils.success(""));
        }
    }

    @JSMethod
    public void close(String param, JSCallback callback) throws JSONException {
        JSONObject configs = new JSONObject(param);
        if (mWXSDKInstance.getContext() instanceof Activity) {
            ((Activity) mWXSDKInstance.getContext()).finish();
            if (callback != null) {
                callback.invoke(ResponseUtils.success(""));
            }
        } else {
            if (callback != null) {
                callback.invoke(ResponseUtils.error("Close page failed."));
            }
        }
    }

    /**
     * Receives the raw context, which may not be an Activity, along with the parsed options.
     */
    protected abstract void openActivity(Context activity, JSONObject configs);

    protected void openMiniProgram(String appId, String id, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(mWXSDKInstance.getContext() , appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id; // 填小程序原始id
        if (!StringUtils.isEmpty(path)) {
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        // The release build is always requested, whatever the arguments.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        api.sendReq(req);
    }
}
