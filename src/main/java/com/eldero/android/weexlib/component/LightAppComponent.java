/*
 * Hosts a WebView as a Weex component for a light app. Creating the host view configures the
 * WebView, shows a loading dialog and posts the page path to a server. The reply sets the static
 * key, secret and AppConfig permission flags, and decides whether the page, a returned error page
 * or a fixed page is loaded. Load errors, the visit with the located city and the session duration
 * go through the shared CountModel. Weex calls the navigation and JavaScript methods, while page
 * JavaScript sends events back through the bridge object.
 */
package com.eldero.android.weexlib.component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.eldero.android.complat.base.AppConfig;
import com.eldero.android.complat.base.HttpClient;
import com.eldero.android.complat.utils.CarrierUtils;
import com.eldero.android.complat.utils.CryptoUtils;
import com.eldero.android.complat.utils.HashUtils;
import com.eldero.android.complat.utils.LocationUtil;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.weexlib.intent.CountModel;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXVContainer;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * weex 轻应用 webview
 */
public class LightAppComponent extends WXComponent {

    /**
     * Static, so shared by every instance and overwritten by the latest reply in getAppSecretNew.
     * It stays null or empty until a reply arrives, and every report checks it first, so reports
     * are skipped until then.
     */
    private static String jssdkkey;
    private static String jssdksercret;
    /**
     * Replaced in each initWebView, so all instances report through whichever model was created
     * last.
     */
    private static CountModel mCountModel;
    private static String net;
    private static String providersnet;
    private static String loginname = "";
    private WebView mWebView;
    /**
     * Start time in milliseconds, set in initWebView. It is sent as the visit time and as the
     * start of the duration report.
     */
    private static long startthetimes;
    private Context mContext;
    private JmTipDialog mTipDialog;
    private io.reactivex.disposables.Disposable mDisposable;
    private static LocationUtil getLocationUtil;
    /**
     * Set by onPageFinished. executeJsFunction does nothing until it is true.
     */
    private boolean mLoadFinish = false;
    /**
     * Starts at 1 and grows on every intercepted navigation. It is sent as the count in the
     * duration report.
     */
    private int num = 1;
    //是否已经统计404请求
    private boolean is404Request = false;
    //是否已经统计500请求
    private boolean is500Request = false;

    public LightAppComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public LightAppComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected View initComponentHostView(@NonNull Context context) {
        // Kept because the WebView callbacks cast it to Activity to start intents and to finish.
        mContext = context;
        FrameLayout tempView = new FrameLayout(context);
        tempView.setBackgroundColor(Color.WHITE);
        mWebView = new WebView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        mWebView.setLayoutParams(params);
        tempView.addView(mWebView);
        //初始化WebView
        initWebView(mWebView);

        // Built before the request and cancelled in onPageFinished, so it covers both the server
        // round trip and the first page load.
        JmTipDialog.Builder builder = new JmTipDialog.Builder(context);
        builder.setType(1);
        builder.setMessage("");
        mTipDialog = builder.create(true);
        mTipDialog.show();
        // Called after the WebView exists, because the reply calls loadUrl on it.
        getAppSecretNew();

        return tempView;
    }

    /**
     * 设置权限
     */
    private void setPluginPremission(String pluginName, int state) {
        // Only state 1 enables a flag, and any other value disables it. Unknown names change
        // nothing. For example, ("share", 0) sets sharePermission false.
        switch (pluginName) {
            case "equipment"://手机设备能力
                AppConfig.equipmentPermission = state == 1;
                break;
            case "user"://用户数据能力
                AppConfig.userPermission = state == 1;
                break;
            case "pageview"://界面交互能力
                AppConfig.pageViewPermission = (state == 1);
                break;
            case "network":
                AppConfig.networkPermission = (state == 1);
                break;
            case "pagewindow"://界面交互能力
                AppConfig.pageWindowPermission = (state == 1);
                break;
            case "share":
                AppConfig.sharePermission = (state == 1);
                break;
            case "media":
                AppConfig.mediaPermission = (state == 1);
                break;
        }


    }


    private void loadUrl(String url) {
        // mWebView is null after destroy, so a reply that arrives later loads nothing.
        if (getWebView() != null) {
            getWebView().loadUrl(url);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(WebView webView) {

        // The reporting context is captured once, each time a host view is created.
        mCountModel = new CountModel();
        startthetimes = System.currentTimeMillis();
        loginname = CryptoUtils.getLoginName();
        providersnet = CarrierUtils.getCarrier();
        net = NetworkUtils.getNetworkType();
        WebSettings settings = webView.getSettings();
        String ua = settings.getUserAgentString();
        // Puts the token eldero_weex where the platform name stood. For example, "Mozilla/5.0
        // (Linux; Android 9; X)" becomes "Mozilla/5.0 (Linux; eldero_weex 9; X)", which pages can
        // detect.
        ua = ua.replace("Android", "eldero_weex");
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(false);
        settings.setUserAgentString(ua);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Also marks the page ready for executeJsFunction, and hides the loading dialog.
                mLoadFinish = true;
                mTipDialog.cancel();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Runs for failing subresources as well as the main page. Each status is reported
                // at most once per instance and only once a key is known, with code 1 for 404 and
                // 2 for 500.
                int statusCode = errorResponse.getStatusCode();

                if (!is404Request && jssdkkey != null && !"".equals(jssdkkey) && statusCode == 404) {
                    mCountModel.reportError(jssdkkey, jssdksercret, "", "0", 1, System.currentTimeMillis(), "");
                    is404Request = true;
                }
                if (!is500Request && jssdkkey != null && !"".equals(jssdkkey) && statusCode == 500) {
                    mCountModel.reportError(jssdkkey, jssdksercret, "", "0", 2, System.currentTimeMillis(), "");
                    is500Request = true;
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Counted before any branch, so app links, attachments and back also raise the
                // count.
                num++;
                Activity activity = (Activity) mContext;
                // Any URL containing alipays: is parsed as an intent URI. Clearing component and
                // selector and adding the browsable category means it resolves only to apps that
                // accept browsable links. Failures are only logged, and the WebView still does not
                // load the URL.
                if (url.contains("alipays:")) {
                    try {
                        Intent intent;
                        intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                // Matched by suffix only, so a URL with a query after the extension, such as
                // a.pdf?x=1, is loaded in the WebView instead. Confirming opens it with an
                // external VIEW intent.
                if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") || url.endsWith(".pdf")
                        || url.endsWith(".xlsx") || url.endsWith(".docx") || url.endsWith(".pptx")
                        || url.endsWith(".rar") || url.endsWith(".zip")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("是否下载此附件？");
                    builder.setPositiveButton("确定", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                    });
                    builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
                    builder.show();
                    return true;
                }
                //关闭轻应用
                if (url.endsWith("/back")) {
                    // A URL ending in /back closes the hosting activity instead of loading.
                    activity.finish();
                    return true;
                }
                // Every other URL loads in this same WebView, and returning true keeps the system
                // browser from taking over.
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Below Android M the page title serves as the error check. For example, the title
                // "Error" lowercases to "error" and triggers the 404 report. The same once-only
                // flags as the HTTP callback prevent double counting.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (!is404Request && jssdkkey != null && !"".equals(jssdkkey) && (title.contains("404") || title.toLowerCase().contains("error"))) {
                        mCountModel.reportError(jssdkkey, jssdksercret, "", "0", 1, System.currentTimeMillis(), "");
                        is404Request = true;
                    }
                    if (!is500Request && jssdkkey != null && !"".equals(jssdkkey) && title.contains("500")) {
                        mCountModel.reportError(jssdkkey, jssdksercret, "", "0", 2, System.currentTimeMillis(), "");
                        is500Request = true;
                    }
                }
            }
        });
        // Downloads the WebView cannot show are handed to an external app through a browsable VIEW
        // intent.
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            Activity activity = (Activity) mContext;
            Uri uri = Uri.parse(downloadUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        });
        // Page JavaScript reaches the fireWeexEvent overloads through this global name.
        webView.addJavascriptInterface(this, "__WEEX_WEB_VIEW_BRIDGE");
    }

    /**
     * 评估JS
     */
    private void evaluateJS(String js, ValueCallback<String> callback) {
        // On older versions the js runs through loadUrl, which returns no result, so the callback
        // is never called on that path.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.KITKAT) {
            mWebView.loadUrl(js);
        } else {
            mWebView.evaluateJavascript(js, callback);
        }
    }

    /**
     * 执行JS函数
     */
    @JSMethod
    public void executeJsFunction(String params, final JSCallback callback) {
        // Calls made before the first page finishes, or after destroy, are dropped without
        // answering the callback.
        if (mLoadFinish && getWebView() != null) {
            // params is spliced in as raw script text, so it must be a valid JavaScript
            // expression. For example, {"a":1} gives javascript:nativeCallback({"a":1}).
            String js = "javascript:nativeCallback(" + params + ")";
            // value is the JSON-encoded result of nativeCallback, returned to Weex under the key
            // res.
            evaluateJS(js, value -> {
                if (callback != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("res", value);
                    callback.invoke(data);
                }
            });
        }
    }

    /**
     * 前进
     */
    @JSMethod
    public void goForward() {
        if (getWebView() != null) {
            getWebView().goForward();
        }
    }

    /**
     * 后退
     */
    @JSMethod
    public void goBack() {
        // With no history, back closes the activity instead of leaving the WebView as it is.
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            close();
        }
    }

    /**
     * 重载
     */
    @JSMethod
    public void reload() {
        if (getWebView() != null) {
            getWebView().reload();
        }
    }

    /**
     * 销毁
     */
    @JSMethod
    public void close() {
        // Only finishes the activity. WebView teardown happens in destroy.
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    @Nullable
    private WebView getWebView() {
        return mWebView;
    }

    @JavascriptInterface
    public void fireWeexEvent(String module, String method) {
        // The two-argument form sends an empty params string.
        fireWeexEvent(module, method, null);
    }

    /**
     * 向 weex 派发事件
     */
    @JavascriptInterface
    public void fireWeexEvent(final String module, final String method, final String params) {
        // Null arguments become empty strings, so the Weex listener always receives all three
        // keys.
        final Map<String, Object> data = new HashMap<>();
        data.put("module", module == null ? "" : module);
        data.put("method", method == null ? "" : method);
        data.put("params", params == null ? "" : params);
        if (getWebView() != null) {
            // JavascriptInterface methods run on a WebView background thread, so post moves
            // fireEvent onto the UI thread. Nothing is sent after destroy.
            getWebView().post(() -> fireEvent("weexEvent", data));
        }
    }

    @Override
    public void destroy() {
        if (getWebView() != null) {
            // Cleared after destroying, so later getWebView calls become no-ops.
            getWebView().removeAllViews();
            getWebView().destroy();
            mWebView = null;
        }
        super.destroy();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Releases the location helper and the permission subscription before the duration report.
        if (getLocationUtil != null) {
            getLocationUtil.destroy();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (!TextUtils.isEmpty(jssdkkey) && !TextUtils.isEmpty(jssdksercret)) {
            // Sends the navigation count and the span from startthetimes to now.
            mCountModel.reportDuration(jssdkkey, jssdksercret, "", "0", num, startthetimes, System.currentTimeMillis());
        }
    }

    /**
     * A static handler can reach only the static fields, which is why the location helper, key and
     * model are shared statics.
     */
    private static class LocationHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 123 only stops location. Message 456 also reads a city from its data
                // bundle and sends the visit report with it.
                case 123:
                    if (getLocationUtil != null) {
                        getLocationUtil.stop();
                    }
                    break;
                case 456:
                    if (getLocationUtil != null) {
                        getLocationUtil.stop();
                    }
                    String city = msg.getData().getString("city", "");
                    if ("".equals(city)) {
                        ToastUtils.show("");
                    } else if (city.contains("")) {
                        city = city.replace("", "");
                    }
                    // The visit is reported only when both key and secret are known.
                    if (!TextUtils.isEmpty(jssdkkey) && !TextUtils.isEmpty(jssdksercret)) {
                        mCountModel.reportVisit(jssdkkey, jssdksercret, loginname, city, net, providersnet, "0", startthetimes);
                    }
                    break;
            }
        }
    }

    /**
     * Called only when the reply has a key, a secret and no errorUrl. If coarse location is
     * granted, the visit is reported once LocationUtil delivers a city to LocationHandler;
     * otherwise it is reported at once with an empty city.
     */
    private void location() {
        Activity activity = (Activity) mContext;
        com.tbruyelle.rxpermissions2.RxPermissions permissionRequester = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
        // Kept so onActivityDestroy can dispose it.
        mDisposable = permissionRequester.request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .subscribe(granted -> {
                    if (granted) {
                        // Stored statically so the handler and onActivityDestroy can stop and
                        // release it.
                        getLocationUtil = new LocationUtil(new LocationHandler());
                        getLocationUtil.start();
                    } else {
                        if (!TextUtils.isEmpty(jssdkkey) && !TextUtils.isEmpty(jssdksercret)) {
                            mCountModel.reportVisit(jssdkkey, jssdksercret, loginname, "", net, providersnet, "0", startthetimes);
                        }
                    }
                });
    }

    private void getAppSecretNew() {
        // One timestamp serves as uniquecode and, joined with udid, as the input to the tokenuuid
        // hash. For example, time 1000 and udid "u1" hash the string "1000u1".
        Date startDate = new Date();
        Map<String, String> map = new HashMap<>();
        // Requires the path attribute, which is both sent to the server and loaded as the page.
        String urls = getAttrs().get("path").toString();
        map.put("appUrl", urls);
        map.put("udid", AppConfig.udid);
        map.put("uniquecode", startDate.getTime() + "");
        map.put("tokenuuid", HashUtils.hash(startDate.getTime() + "" + AppConfig.udid));
        HttpClient.post("", "",
                map, new HttpClient.HttpCallback() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jSONObject = new JSONObject(t);
                            // Without a data object the next line throws, and the catch loads the
                            // fixed page.
                            JSONObject data = jSONObject.optJSONObject("data");
                            jssdkkey = data.optString("key", "");
                            jssdksercret = data.optString("secret", "");
                            // Both lists feed the same switch, so a name present in both ends with
                            // its appModules value, which is applied last.
                            JSONArray appmodules = data.optJSONArray("modules");
                            for (int i = 0; appmodules != null && i < appmodules.length(); i++) {
                                JSONObject obj = appmodules.getJSONObject(i);
                                String unicodeId = obj.optString("unicodeId", "");
                                int isOpen = obj.optInt("isopen", 0);
                                setPluginPremission(unicodeId, isOpen);
                            }
                            JSONArray modules = data.optJSONArray("appModules");
                            for (int i = 0; modules != null && i < modules.length(); i++) {
                                JSONObject obj = modules.getJSONObject(i);
                                String unicodeId = obj.optString("unicodeId", "");
                                int isOpen = obj.optInt("isopen", 0);
                                setPluginPremission(unicodeId, isOpen);
                            }
                            // Without a key or secret the fixed page loads and no visit is
                            // reported.
                            if (TextUtils.isEmpty(jssdkkey) || TextUtils.isEmpty(jssdksercret)) {
                                loadUrl("http://203.0.113.10:81/hos-server/pub/jmas/jmasbucket/jmas_files/errorview/errorview.html");
                            } else {
                                // A non-empty errorUrl from the server is loaded in place of the
                                // requested page, and location is not requested.
                                String errorUrl = data.optString("errorUrl", "");
                                if (!"".equals(errorUrl)) {
                                    loadUrl(errorUrl);
                                } else {
                                    loadUrl(urls);
                                    //判断定位权限 加载h5
                                    location();
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while parsing the reply also loads the fixed page.
                            loadUrl("http://203.0.113.10:81/hos-server/pub/jmas/jmasbucket/jmas_files/errorview/errorview.html");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failed request shows the same fixed page.
                        loadUrl("http://203.0.113.10:81/hos-server/pub/jmas/jmasbucket/jmas_files/errorview/errorview.html");
                    }
                });


    }

}
