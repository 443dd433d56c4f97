/*
 * Hosts a Cordova web page under a native toolbar and reports usage statistics for it. onCreate
 * sets a user-agent preference and the layout, lets Cordova build the web view through makeWebView
 * and createViews, and injects the routed fields; initView then wires the toolbar and calls
 * getAppSecretNew. That request yields a key, a secret, plugin switches and an optional error
 * page; the page loads after it, and when both key and secret are set the location flow reports
 * use through CountModel. The web clients share isError, reloadUrl, num and the 404/500 flags with
 * the activity, and onDestroy sends the exit report.
 */
package com.eldero.android.jssdk.intent;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.jssdk.BaseWebViewClient;
import com.eldero.android.jssdk.JssdkConfig;
import com.eldero.android.jssdk.R;
import com.eldero.android.agreement.utils.AndroidBug5497Workaround;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/jssdk/WebviewCountActivity")
public class WebviewCountActivity extends CordovaActivity {

    /** Opens a page with this screen: the extras are the ones ARouter injects (url, title, isgoback, topType). */
    public static void intentActivity(android.app.Activity activity, String url, String title, String isgoback, String topType) {
        // The share extras are not put here, so a screen opened this way keeps hasShare false and
        // shows no share button.
        Intent intent = new Intent(activity, WebviewCountActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isgoback", isgoback);
        intent.putExtra("topType", topType);
        activity.startActivity(intent);
    }

    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    @Autowired(name = "/umpush/UmPushConfig")
    public UmPushService pushService;

    @Autowired
    public String url = "";
    @Autowired
    public String title = "";
    @Autowired
    public String isgoback = "";
    @Autowired
    public String topType = "";

    /**
     * Shows the share button only when it is true and shareService was resolved.
     */
    @Autowired
    public boolean hasShare = false;
    @Autowired
    public String shareTitle = "";
    @Autowired
    public String shareText = "";
    @Autowired
    public String shareUrl = "";
    @Autowired
    public String imagePath = "";
    @Autowired
    public String imageUrl = "";

    private SystemWebView webView;

    private ImageView close_r1;
    private TextView title_txt;
    private RelativeLayout errorRl;
    /**
     * Set by onReceivedError and cleared by onPageStarted and by the refresh button;
     * onPageFinished reads it to show or hide the error layout.
     */
    private boolean isError = false;

    /**
     * Holds the last URL that failed to load, so refresh retries that URL instead of reloading the
     * current page.
     */
    private String reloadUrl;

    private Disposable mDisposable;
    private CountModel mCountModel;
    private LocationHandler mHandler;
    private AMapLocationUtils getLocationUtil;
    /**
     * jssdkkey and jssdksercret stay null until getAppSecretNew parses them, and each statistics
     * report checks for a key before it sends.
     */
    private String jssdkkey, jssdksercret, loginname = "", net, providersnet;
    /**
     * Starts at 1 and grows by one on each shouldOverrideUrlLoading call; its final value goes
     * into the exit report.
     */
    private int num = 1;
    private long startthetimes;
    /**
     * Each flag lets its error type be reported at most once per activity; both
     * onReceivedHttpError and onReceivedTitle read and set them.
     */
    private boolean is404Request = false, is500Request = false;

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive; a message that arrives after the activity is collected is dropped.
     */
    public static class LocationHandler extends Handler {

        private final WeakReference<WebviewCountActivity> mWeakReference;

        private LocationHandler(WebviewCountActivity weakReference) {
            mWeakReference = new WeakReference<>(weakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WebviewCountActivity weakReference = mWeakReference.get();
            if (weakReference == null) {
                return;
            }
            switch (msg.what) {
                // Stops location updates, reads province and city from the message data with empty
                // defaults, and sends the use report with the location filled in.
                case 456: {
                    if (weakReference.getLocationUtil != null)
                        weakReference.getLocationUtil.stopLocation();
                    Bundle bundle = msg.getData();
                    String province = bundle.getString("province", "");
                    String city = bundle.getString("city", "");
                    // Removes every 市 character from the city, so a city written as X市 is reported
                    // as X.
                    String areacode = city.contains("市") ? city.replace("市", "") : city;
                    weakReference.mCountModel.countUseInfo(weakReference.jssdkkey, weakReference.jssdksercret,
                            weakReference.loginname, province, areacode, weakReference.net, weakReference.providersnet,
                            "0", weakReference.startthetimes);
                }
                break;
                // Only stops location updates; no use report is sent for this message.
                case 123:
                    if (weakReference.getLocationUtil != null)
                        weakReference.getLocationUtil.stopLocation();
                    break;
            }
        }
    }

    /**
     * Posts the page URL and the device UUID. Every outcome ends in a page load, so the page still
     * opens when the request fails or the reply is malformed.
     */
    private void getAppSecretNew() {
        HttpUtils.jpaasPost(BaseConfig.JMOPEN_APP_ID, "hqyymy")
                .upForms("appUrl", url).upForms("udid", JssdkConfig.UUID)
                .execute(new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if (result == null || result.equals("")) {
                        loadUrl(url);
                        return;
                    }
                    // A reply without a data object loads the page and leaves the key and secret
                    // null, so no statistics are sent for this screen.
                    JSONObject jobj = new JSONObject(result).optJSONObject("data");
                    if (jobj == null) {
                        loadUrl(url);
                        return;
                    }
                    jssdkkey = jobj.optString("key", "");
                    jssdksercret = jobj.optString("secret", "");
                    //模块相关
                    JSONArray modules = jobj.optJSONArray("modules");
                    // Each module entry switches one plugin flag; entries with an unknown
                    // unicodeId are ignored.
                    if (modules != null) {
                        for (int i = 0; i < modules.length(); i++) {
                            JSONObject object = modules.optJSONObject(i);
                            if (object != null) {
                                String unicodeId = object.optString("unicodeId", "");
                                int isopen = object.optInt("isopen", 0);
                                setPluginPremission(unicodeId, isopen);
                            }
                        }
                    }
                    // appModules are applied after modules, so for the same unicodeId the
                    // appModules entry decides the flag.
                    JSONArray appmodules = jobj.optJSONArray("appModules");
                    if (appmodules != null) {
                        for (int i = 0; i < appmodules.length(); i++) {
                            JSONObject object = appmodules.optJSONObject(i);
                            if (object != null) {
                                String unicodeId = object.optString("unicodeId", "");
                                int isopen = object.optInt("isopen", 0);
                                setPluginPremission(unicodeId, isopen);
                            }
                        }
                    }
                    String erroeurl = "";
                    // The errorUrl is used only with both a key and a secret. For example, data
                    // holding key k, secret s and errorUrl e loads e and starts location; the same
                    // data without a secret loads url and skips location.
                    if (!StringUtils.isEmpty(jssdkkey) && !StringUtils.isEmpty(jssdksercret)) {
                        erroeurl = jobj.optString("errorUrl", "");
                    }
                    if (!StringUtils.isEmpty(erroeurl)) {
                        loadUrl(erroeurl);
                    } else {
                        loadUrl(url);
                    }
                    if (!StringUtils.isEmpty(jssdkkey) && !StringUtils.isEmpty(jssdksercret))
                        location();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure can come after the key was stored, yet it always loads the
                    // original url and never starts location.
                    loadUrl(url);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                loadUrl(url);
            }

        });
    }

    @Override
    public void createViews() {
        // The engine's own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        // The chrome client and the download listener are replaced as well, and the download
        // listener gets this activity.
        appView.getView().requestFocusFromTouch();
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) this.appView.getEngine()));
        webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) this.appView.getEngine()));
        webView.setDownloadListener(new MyDownLoadListener(this));
    }

    @Override
    public void displayError(final String title, final String message, final String button, final boolean exit) {
        runOnUiThread(() -> {
            try {
                AlertDialog.Builder dlg = new AlertDialog.Builder(WebviewCountActivity.this);
                dlg.setMessage("服务链接超时，请刷新重试！");
                dlg.setCancelable(false);
                dlg.setPositiveButton("确认", (dialog, which) -> {
                    dialog.dismiss();
                    if (exit) {
                        finish();
                    }
                });
                dlg.create();
                dlg.show();
            } catch (Exception e) {
                finish();
            }
        });
    }

    public int getContentViewId() {
        return R.layout.jssdk_webview;
    }

    /**
     * Runs after injection, because it reads topType, title, isgoback and the share fields. The
     * start time kept here is used by both the use report and the exit report.
     */
    public void initView() {
        mCountModel = new CountModel();
        mHandler = new LocationHandler(this);

        loginname = ElderoUtils.getLoginName();
        startthetimes = System.currentTimeMillis();
        net = NetworkUtils.getNetworkType();
        providersnet = PhoneUtils.getSimOperatorCode();

        errorRl = findViewById(R.id.error_rl);

        // The error layout is attached to errorRl, so showing or hiding errorRl in onPageFinished
        // toggles it.
        LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, errorRl, true);
        RelativeLayout topRelative = findViewById(R.id.top_rl);
        // Only the value "1" hides the toolbar; any other value, the empty default included, shows
        // it.
        if ("1".equals(topType)) {
            topRelative.setVisibility(View.GONE);
        } else {
            topRelative.setVisibility(View.VISIBLE);
        }
        close_r1 = findViewById(R.id.top_close_iv);
        ImageView shareImg = findViewById(R.id.top_share_iv);
        title_txt = findViewById(R.id.webview_title);
        title_txt.setText(title);
        close_r1.setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.top_refresh_iv).setOnClickListener(v -> {
            isError = false;
            if (reloadUrl != null && !"".equals(reloadUrl)) {
                webView.loadUrl(reloadUrl);
            } else {
                webView.reload();
            }
        });
        findViewById(R.id.top_back_iv).setOnClickListener(v -> {
            // With "1" the back button closes the screen at once; otherwise it steps back through
            // the page history and finishes only when there is none.
            if ("1".equals(isgoback)) {
                finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        if (hasShare && shareService != null) {
            shareImg.setVisibility(View.VISIBLE);
            shareImg.setOnClickListener(v -> shareService.onShare(shareTitle, shareUrl, shareText, shareUrl, imageUrl, imagePath, false));
        }
        // The first page load waits for this request; see getAppSecretNew.
        getAppSecretNew();
    }

    @Override
    public CordovaWebView makeWebView() {
        // The web view comes from the layout, so setContentView must run before super.init, which
        // calls this method.
        webView = findViewById(R.id.cordova_webview);
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, allows mixed content in compatibility mode.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //兼容模式：安全页面中允许加载图片、音视频等非安全内容，但不加载非安全来源的脚本等可执行内容。
        }
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before super.init so the engine reads it when the web view is initialized.
        preferences.set("AppendUserAgent", BaseConfig.APPEND_USER_AGENT);
        setContentView(getContentViewId());
        super.init();
        // Injection runs after super.init; makeWebView and createViews do not read the injected
        // fields, but initView below does.
        ARouter.getInstance().inject(this);
        if (pushService != null) {
            pushService.onAppStart(this);
        }
        int navbarcolor = ContextCompat.getColor(this, R.color.jssdk_layout_top);
        // Uses the toolbar color for the status bar and passes whether that color is white.
        BarUtils.setStatusBarColor(this, navbarcolor, navbarcolor == Color.WHITE);
        AndroidBug5497Workaround.assistActivity(this);
        WebView.setWebContentsDebuggingEnabled(false);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any pending permission request so its callback cannot run after destruction.
        if (mDisposable != null)
            mDisposable.dispose();
        if (getLocationUtil != null)
            getLocationUtil.destroyLocation();
        if (mCountModel != null) {
            // Sends the exit report with the navigation count and the start and end times, even
            // when no key was received.
            mCountModel.countExitInfo(jssdkkey, jssdksercret, loginname, "0", num, startthetimes, System.currentTimeMillis());
        }

    }

    /**
     * 获取定位
     */
    private void location() {
        // The callback gets true only when both permissions are granted.
        mDisposable = new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // An empty login name is replaced by the device UUID before the location
                        // report is sent.
                        if (StringUtils.isEmpty(loginname))
                            loginname = PhoneUtils.getUUID();
                        // The helper gets mHandler, and LocationHandler stops it on message 456 or
                        // 123.
                        getLocationUtil = new AMapLocationUtils(mHandler);
                        getLocationUtil.startLocation();
                    } else {
                        // Without permission the use report is still sent, with empty province and
                        // area code.
                        mCountModel.countUseInfo(jssdkkey, jssdksercret, loginname, "", "", net,
                                providersnet, "0", startthetimes);
                    }
                });
    }

    /**
     * Writes static JssdkConfig flags, so the result outlasts this activity. Only an isopen of
     * exactly 1 enables a plugin; 0 or any other value disables it.
     */
    private void setPluginPremission(String unicodeId, int isopen) {
        switch (unicodeId) {
            case "media":
                JssdkConfig.GOT_MEDIA_PLUGIN = isopen == 1;
                break;
            case "share":
                JssdkConfig.GOT_SHARE_PLUGIN = isopen == 1;
                break;
            case "user":
                JssdkConfig.GOT_USER_PLUGIN = isopen == 1;
                break;
            case "pageview":
                JssdkConfig.GOT_NOTIFICATION_PLUGIN = isopen == 1;
                break;
            case "network":
                JssdkConfig.GOT_REQUEST_PLUGIN = isopen == 1;
                break;
            case "pagewindow":
                JssdkConfig.GOT_WINDOW_PLUGIN = isopen == 1;
                break;
            case "equipment":
                JssdkConfig.GOT_DEVICE_PLUGIN = isopen == 1;
                break;
        }
    }

    public class MyWebViewClient extends BaseWebViewClient {

        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void finishActivity() {
            // Lets BaseWebViewClient close this activity or start another one through these two
            // overrides.
            finish();
        }

        @Override
        public void intentActivity(Intent intent) {
            startActivity(intent);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clears the flag at each page start, so an old error does not show on a page that
            // loads.
            isError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // isError is set in onReceivedError and cleared when a page starts.
            if (isError) {
                errorRl.setVisibility(View.VISIBLE);
            } else {
                errorRl.setVisibility(View.GONE);
            }
            if (view == null) {
                return;
            }
            // The close button is shown only when there is history to leave; INVISIBLE keeps its
            // space in the toolbar.
            if (view.canGoBack()) {
                close_r1.setVisibility(View.VISIBLE);
            } else {
                close_r1.setVisibility(View.INVISIBLE);
            }
            // The page's own title is used only when no title extra was passed.
            if (StringUtils.isEmpty(title)) {
                title_txt.setText(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reloadUrl = failingUrl;
            isError = true;
            // With an errorUrl preference that differs from the failing URL, that page is shown
            // instead, which also keeps the error page from reloading itself.
            final String errorUrl = preferences.getString("errorUrl", null);
            if ((errorUrl != null) && (!failingUrl.equals(errorUrl)) && (appView != null)) {
                runOnUiThread(() -> appView.showWebPage(errorUrl, false, true, null));
            } else {
                // A host lookup failure shows no dialog and leaves the web view visible; any other
                // error hides the web view and shows a dialog whose confirm button closes the
                // activity.
                final boolean exit = !(errorCode == WebViewClient.ERROR_HOST_LOOKUP);
                runOnUiThread(() -> {
                    if (exit) {
                        appView.getView().setVisibility(View.GONE);
                        displayError("Application Error", description + " (" + failingUrl + ")", "确认", exit);
                    }
                });
            }
        }

        /**
         * The WebView calls this only on API 23 and above, and onReceivedTitle covers older
         * versions.
         */
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(final WebView view, final WebResourceRequest request,
                                        final WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // 获取返回码
            int stateCode = errorResponse.getStatusCode();
            // No report is sent until a key is known. A 404 is reported with type 1 and a 500 with
            // type 2, each at most once.
            if (!is404Request && jssdkkey != null && !"".equals(jssdkkey)) {
                if (stateCode == 404) {
                    mCountModel.countErrorInfo(jssdkkey, jssdksercret, "", "0", 1,
                            System.currentTimeMillis(), "url报错404");
                    is404Request = true;
                }
            }
            if (!is500Request && jssdkkey != null && !"".equals(jssdkkey)) {
                if (stateCode == 500) {
                    mCountModel.countErrorInfo(jssdkkey, jssdksercret, "", "0", 2,
                            System.currentTimeMillis(), "url报错500");
                    is500Request = true;
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Counts each navigation the web view offers for override, whatever the base client
            // then decides.
            num++;
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class MyWebChromeClient extends SystemWebChromeClient {

        private MyWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            // Below API 23 errors are guessed from the page title. For example, the title Server
            // Error 500 contains error and 500, so both the 404 report and the 500 report are sent
            // once.
            if (Build.VERSION.SDK_INT < 23) {
                if (!is404Request && jssdkkey != null && !"".equals(jssdkkey)) {
                    if (s.contains("404") || s.toLowerCase().contains("error")) {
                        mCountModel.countErrorInfo(jssdkkey, jssdksercret, "", "0", 1,
                                System.currentTimeMillis(), "url报错404");
                        is404Request = true;
                    }
                }
                if (!is500Request && jssdkkey != null && !"".equals(jssdkkey)) {
                    if (s.contains("500")) {
                        mCountModel.countErrorInfo(jssdkkey, jssdksercret, "", "0", 2,
                                System.currentTimeMillis(), "url报错500");
                        is500Request = true;
                    }
                }
            }
        }
    }

}
