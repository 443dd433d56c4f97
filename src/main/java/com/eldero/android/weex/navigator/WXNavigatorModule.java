/*
 * Gives Weex pages navigation calls. push picks a native page from the url form and the current
 * container; pop and popAll close pages through RouterTracker or the JHMP container; pushJhmp
 * opens the JHMP page with icon and analytics data; close finishes the current activity. Params
 * arrive as a JSON string parsed with fastjson, and in open, push and pushJhmp a null parse result
 * gives an error callback. openMiniProgram launches the release build of a WeChat mini program
 * through the WeChat SDK.
 */
package com.eldero.android.weex.navigator;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.weex.WeexCallback;
import com.eldero.android.weex.WeexModule;
import com.eldero.android.weex.intent.WXLoginActivity;
import com.eldero.android.weex.jhmp.JhmpPageActivity;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/weex/WXNavigatorModule")
public class WXNavigatorModule extends WeexModule {

    /**
     * Keys read from the params JSON.
     */
    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String HIDEBAR = "hideBar";
    private static final String BARSTYLE = "statusBarStyle";
    private static final String ICONURL = "iconUrl";
    private static final String ANALYTICSINFO = "analyticsInfo";

    /**
     * Not exposed to JavaScript, so only native code can call it. appID registers the API,
     * userName selects the mini program, and an empty path leaves the target page unset.
     */
    public void openMiniProgram(String appID, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(mWXSDKInstance.getContext(), appID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        if (!StringUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
        api.sendReq(req);
    }

    public void openActivity(Context context, JSONObject jsonObject) {
    }

    @JSMethod
    public void open(String params, final JSCallback callback) {
        JSONObject paramObject = JSON.parseObject(params);
        if (paramObject == null) {
            WeexCallback.error(callback, "Open page failed.");
            return;
        }
        // Success is reported once params parse, whatever openActivity does.
        openActivity(mWXSDKInstance.getContext(), paramObject);
        WeexCallback.success(callback, "");
    }

    @JSMethod
    public void close(String params, final JSCallback callback) {
        // Succeeds only when the Weex context is an Activity, which is then finished.
        if ((mWXSDKInstance.getContext() instanceof Activity)) {
            ((Activity) mWXSDKInstance.getContext()).finish();
            WeexCallback.success(callback, "");
        } else {
            WeexCallback.error(callback, "Close page failed.");
        }
    }


    @JSMethod
    public void push(String params, final JSCallback callback) {
        JSONObject paramObject = JSON.parseObject(params);
        if (paramObject == null) {
            WeexCallback.error(callback, "Push page failed.");
            return;
        }
        String url = paramObject.getString(URL);
        String title = paramObject.getString(TITLE);
        String barStyle = paramObject.getString(BARSTYLE);
        // getBooleanValue gives false when hideBar is absent.
        boolean hideBar = paramObject.getBooleanValue(HIDEBAR);

        // Urls ending in .js or containing .js? or .wx are treated as Weex bundles, for example
        // a/b.js?x=1; anything else opens in the WebView page. url must be present, or this line
        // throws.
        if (url.endsWith(".js") || url.contains(".js?") || url.contains(".wx")) {
            // A bundle opens in the same kind of container as the current page. Only the generic
            // page takes hideBar and a dark status bar, which is set only when statusBarStyle is
            // exactly Dark.
            if (mWXSDKInstance.getContext() instanceof JhmpPageActivity) {
                ARouter.getInstance().build("/weex/JhmpPageActivity").withString("url", url)
                        .withString("title", title)
                        .navigation();
            } else if (mWXSDKInstance.getContext() instanceof WXLoginActivity) {
                ARouter.getInstance().build("/weex/WXLoginActivity").withString("url", url)
                        .withString("title", title)
                        .navigation();
            } else {
                ARouter.getInstance().build("/weex/WXPageActivity").withString("url", url)
                        .withString("title", title)
                        .withBoolean("hidebar", hideBar)
                        .withBoolean("isdark", "Dark".equals(barStyle))
                        .navigation();
            }
        } else {
            ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", url).withString("title", title).navigation();
        }
        // Success is reported as soon as navigation is started, not when the page has loaded.
        WeexCallback.success(callback, "");
    }


    @JSMethod
    public void pop(String params, final JSCallback callback) {
        JSONObject paramObject = JSON.parseObject(params);
        // Inside a JHMP container the current fragment is removed and params are not read.
        if (mWXSDKInstance.getContext() instanceof JhmpPageActivity) {
            ((JhmpPageActivity) mWXSDKInstance.getContext()).romevFragment();
        } else {
            if (paramObject != null) {
                // With a url, pages close until one whose name contains it is on top; with no url
                // or no params, only the top page closes.
                if (!TextUtils.isEmpty(paramObject.getString(URL))) {
                    RouterTracker.getInstance().pop(paramObject.getString(URL));
                } else {
                    RouterTracker.getInstance().pop();
                }
            } else {
                RouterTracker.getInstance().pop();
            }
        }
        WeexCallback.success(callback, "");
    }

    @JSMethod
    public void popAll(String params, final JSCallback callback) {
        // params is not read, and success is reported whether or not anything was closed.
        RouterTracker.getInstance().popAll();
        WeexCallback.success(callback, "");
    }

    @JSMethod
    public void pushJhmp(String params, final JSCallback callback) {
        JSONObject paramObject = JSON.parseObject(params);
        if (paramObject == null) {
            WeexCallback.error(callback, "Open page failed.");
            return;
        }
        String url = paramObject.getString(URL);
        String title = paramObject.getString(TITLE);
        String iconUrl = paramObject.getString(ICONURL);
        // A missing analyticsInfo key passes null to the JHMP page.
        JSONObject analyticsInfo = paramObject.getJSONObject(ANALYTICSINFO);
        ARouter.getInstance().build("/weex/JhmpPageActivity").withString("url", url)
                .withString("title", title)
                .withString("iconUrl", iconUrl)
                .withObject("analyticsInfo", analyticsInfo)
                .navigation();
        WeexCallback.success(callback, "");
    }
}
