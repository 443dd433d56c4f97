/*
 * Hosts a Cordova web view inside a fragment, ties it to a JS SDK configuration request and to
 * usage statistics, and serves as the Cordova interface for its plugins. onCreateView injects the
 * route arguments, builds the Cordova engine on the layout's SystemWebView using plugins from
 * config.xml, then calls initView. initView sets up the top bar and starts getAppSecretNew, which
 * switches global plugin flags from the response and only then loads the page. A successful
 * configuration leads to location(), which sends the start report through CountModel, either after
 * a fix delivered to LocationHandler or at once if permission is denied. The two web clients
 * record load errors, navigations and 404/500 hits, and onDestroy sends the exit report.
 */
package com.eldero.android.jssdk.intent;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.EncryptUtils;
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

import com.alibaba.android.arouter.launcher.ARouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/jssdk/WebviewCountFragment")
public class WebviewCountFragment extends Fragment {

    /**
     * Sent as appUrl in the configuration request and loaded when that request finishes; a
     * non-empty errorUrl in the response is loaded instead.
     */
    @Autowired
    public String loadUrl = "";

    @Autowired
    public String title = "";

    /**
     * When "1", the back button finishes the activity even if the web history could go back.
     */
    @Autowired
    public String isgoback = "";

    /**
     * When "1", initView hides the top bar; any other value, null included, shows it.
     */
    @Autowired
    public String topType = "";

    /**
     * The share button appears only when this is true and shareService resolved to a non-null
     * instance.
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

    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    public CordovaWebView myCordovaWebView; // webview插件加载窗口
    public CordovaInterfaceImpl cordovaInterface;
    /**
     * Plugin that receives the next onActivityResult; each call to startActivityForResult or
     * setActivityResultCallback replaces it.
     */
    public CordovaPlugin activityResultCallback = null;
    private SystemWebView webView;
    /**
     * Set by onReceivedError and cleared on page start or on refresh; onPageFinished reads it to
     * show or hide errorRl.
     */
    private boolean isError = false;
    private TextView title_txt;
    private ImageView close_r1;
    private RelativeLayout errorRl;

    public ArrayList<PluginEntry> pluginEntries;
    public CordovaPreferences preferences;
    /**
     * startActivityForResult copies this into activityResultKeepRunning, then sets it false
     * whenever a plugin waits for a result.
     */
    public boolean keepRunning = true;
    public boolean activityResultKeepRunning;
    /**
     * Handed to plugins through getThreadPool, directly or through CordovaContext.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Last failing URL reported by onReceivedError; when it is non-empty, the refresh button loads
     * it instead of calling reload().
     */
    private String reloadUrl;

    // 统计
    private String loginname = "", net, providersnet, jssdkkey, jssdksercret;
    /**
     * Subscription to the permission request; disposed in onDestroy.
     */
    private Disposable mDisposable;
    private AMapLocationUtils getLocationUtil;
    private CountModel mCountModel;
    /**
     * Starts at 1 for the first page because loadUrl does not pass through
     * shouldOverrideUrlLoading; onDestroy sends the final value.
     */
    private int num = 1; // 总请求页数
    private long startthetimes; // 开始时间
    /**
     * Shared by both web clients, so each status kind is reported at most once per fragment,
     * whichever client detects it first.
     */
    private boolean is404Request = false, is500Request = false;
    private LocationHandler mHandler;

    /**
     * Receives results from AMapLocationUtils. It holds the fragment only weakly, so a pending
     * message does not keep a destroyed fragment alive, and a message arriving after collection is
     * dropped.
     */
    public static class LocationHandler extends Handler {
        private WeakReference<WebviewCountFragment> mWeakReference;

        private LocationHandler(WebviewCountFragment activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WebviewCountFragment mFragment = mWeakReference.get();
            if (mFragment == null) {
                return;
            }
            // Both handled codes stop location updates before anything else; other codes are
            // ignored.
            switch (msg.what){
                case 123: // 启动定位错误
                    if (mFragment.getLocationUtil != null){
                        mFragment.getLocationUtil.stopLocation();
                    }
                    break;
                case 456: //定位成功回调信息，设置相关消息
                    if (mFragment.getLocationUtil != null){
                        mFragment.getLocationUtil.stopLocation();
                    }
                    Bundle bundle = msg.getData();
                    String location_province = bundle.getString("province", ""); // 省
                    String location_city = bundle.getString("city", "");// 市
                    // replace removes every occurrence, so for example "杭州市" becomes "杭州".
                    if (location_city.contains("市")){
                        location_city = location_city.replace("市", "");
                    }
                    // The start report combines the province and city from this fix with the
                    // values captured in initView and the key and secret set by getAppSecretNew.
                    mFragment.mCountModel.countUseInfo(mFragment.jssdkkey, mFragment.jssdksercret, mFragment.loginname, location_province, location_city, mFragment.net, mFragment.providersnet, "0", mFragment.startthetimes);
                    break;
            }
        }
    }

    // 获取jssdk配置信息
    private void getAppSecretNew() {
        // The current epoch milliseconds serve as uniquecode. Joined with a fixed string and the
        // device UUID, they are MD5-hashed into tokenuuid, and the request carries both the raw
        // value and its hash.
        final long uniquecode = new Date().getTime();
        String tokenSource = uniquecode + "<TOKEN_SALT>" + JssdkConfig.UUID;
        String tokenuuid = EncryptUtils.encryptMD5ToString(tokenSource);
        HttpUtils.jpaasPost(BaseConfig.JMOPEN_APP_ID, "hqyymy")
                .upForms("appUrl", loadUrl)
                .upForms("udid", JssdkConfig.UUID)
                .upForms("uniquecode", uniquecode)
                .upForms("tokenuuid", tokenuuid)
                .execute(new RequestCallBack<String>() {
                    // On failure the page still loads, but jssdkkey stays null and location()
                    // never runs. Error reports are skipped because they need a non-empty
                    // jssdkkey, while onDestroy still sends an exit report with the null key.
                    @Override
                    public void onFail(int code, String msg) {
                        webView.loadUrl(loadUrl);
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            // With no data object, the page loads with the JssdkConfig plugin
                            // flags left as they were, and no start report is sent.
                            if (dataObject == null) {
                                webView.loadUrl(loadUrl);
                                return;
                            }
                            jssdkkey = dataObject.optString("key", "");
                            jssdksercret = dataObject.optString("secret", "");
                            JSONArray pluginsArray = dataObject.optJSONArray("modules");
                            // The null check in the loop condition turns a missing "modules" array
                            // into a no-op, and entries that are not objects are skipped. A
                            // missing isopen counts as 0, which disables that plugin.
                            for (int i = 0; pluginsArray != null && i < pluginsArray.length(); i++) {
                                JSONObject object = pluginsArray.optJSONObject(i);
                                if (object != null){
                                    String pluginId = object.optString("unicodeId", "");
                                    int isOpen = object.optInt("isopen", 0);
                                    setPluginPremission(pluginId, isOpen);
                                }
                            }
                            // These entries go through the same switch, so an id listed in both
                            // arrays ends with the value from appModules.
                            JSONArray appPluginsArray = dataObject.optJSONArray("appModules");
                            for (int i = 0; appPluginsArray != null && i < appPluginsArray.length(); i++) {
                                JSONObject object = appPluginsArray.optJSONObject(i);
                                if (object != null){
                                    String unicodeId = object.optString("unicodeId", "");
                                    int isOpen = object.optInt("isopen", 0);
                                    setPluginPremission(unicodeId, isOpen);
                                }
                            }
                            String errorUrl = "";
                            // errorUrl is honoured only when both key and secret are non-empty.
                            // For example, a response with an errorUrl but an empty secret loads
                            // loadUrl.
                            if (!StringUtils.isEmpty(jssdkkey) && !StringUtils.isEmpty(jssdksercret)) {
                                errorUrl = dataObject.optString("errorUrl", "");
                            }
                            if (!StringUtils.isEmpty(errorUrl)){
                                webView.loadUrl(errorUrl);
                            }else {
                                webView.loadUrl(loadUrl);
                            }
                            // Statistics start only here, after the load is queued; a
                            // JSONException jumps to the catch block and skips location().
                            location();
                        }catch (JSONException e) {
                            e.printStackTrace();
                            webView.loadUrl(loadUrl);
                        }
                    }
                });
    }

    // 定位
    private void location(){ // 使用rxjava申请定位权限
        // requireActivity throws if the fragment is detached at this point.
        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        // RxPermissions.request emits one combined result, which is true only when both
        // permissions are granted.
        mDisposable = rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // The UUID fallback happens only when permission is granted. After a
                        // denial, loginname is whatever ElderoUtils returned, possibly empty.
                        if(StringUtils.isEmpty(loginname)) { //如果未空读取手机系统uuid
                            loginname = PhoneUtils.getUUID();
                        }
                        getLocationUtil = new AMapLocationUtils(mHandler);
                        getLocationUtil.startLocation();
                    } else {
                        // On denial the start report goes out at once with empty province and
                        // city.
                        mCountModel.countUseInfo(jssdkkey, jssdksercret, loginname, "", "", net, providersnet, "0", startthetimes);
                    }
                });
    }

    /**
     * Maps a module id to a static JssdkConfig flag, so the setting outlives this fragment. Only
     * isOpen == 1 enables a flag, any other value disables it, and unknown ids are ignored.
     */
    private void setPluginPremission(String unicodeId, int isOpen) {
        switch (unicodeId) {
            case "equipment":
                JssdkConfig.GOT_DEVICE_PLUGIN = isOpen == 1;
                break;
            case "share":
                JssdkConfig.GOT_SHARE_PLUGIN = isOpen == 1;
                break;
            case "network":
                JssdkConfig.GOT_REQUEST_PLUGIN = isOpen == 1;
                break;
            case "pageview":
                JssdkConfig.GOT_NOTIFICATION_PLUGIN = isOpen == 1;
                break;
            case "media":
                JssdkConfig.GOT_MEDIA_PLUGIN = isOpen == 1;
                break;
            case "user":
                JssdkConfig.GOT_USER_PLUGIN = isOpen == 1;
                break;
            case "pagewindow":
                JssdkConfig.GOT_WINDOW_PLUGIN = isOpen == 1;
                break;
            default:
                break;
        }
    }

    /**
     * Must run after onCreateView has created webView and myCordovaWebView, because it configures
     * both and ends by starting the request that performs the first load.
     */
    public void initView (View view) {
        // 初始化统计参数
        mCountModel = new CountModel();
        mHandler = new LocationHandler(this);
        loginname = ElderoUtils.getLoginName();
        // The start timestamp goes into both the start and the exit report.
        startthetimes = System.currentTimeMillis();
        net = NetworkUtils.getNetworkType();
        providersnet = PhoneUtils.getSimOperatorCode();

        errorRl = view.findViewById(R.id.error_rl);
        // Inflated without attaching and then added explicitly, so the error view sits inside
        // errorRl, whose visibility onPageFinished toggles.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
        errorRl.addView(errorView);

        RelativeLayout titleLayout = view.findViewById(R.id.top_rl);
        if ("1".equals(topType)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
        close_r1 = view.findViewById(R.id.top_close_iv);
        title_txt = view.findViewById(R.id.webview_title);
        title_txt.setText(title);

        ImageView shareIv = view.findViewById(R.id.top_share_iv);

        // Finishes the whole host activity, not just this fragment.
        close_r1.setOnClickListener(v -> requireActivity().finish());
        view.findViewById(R.id.top_refresh_iv).setOnClickListener(v -> {
            isError = false;
            // After a failed load, refresh retries the failing URL, because reload() would reload
            // whatever the view currently shows.
            if (reloadUrl != null && !"".equals(reloadUrl)) {
                webView.loadUrl(reloadUrl);
            } else {
                webView.reload();
            }
        });
        view.findViewById(R.id.top_back_iv).setOnClickListener(v -> {
            if ("1".equals(isgoback)) {
                requireActivity().finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    requireActivity().finish();
                }
            }
        });

        if (hasShare && shareService != null) {// 分享
            shareIv.setVisibility(View.VISIBLE);
            shareIv.setOnClickListener(v -> shareService.onShare(shareTitle, shareUrl, shareText, shareUrl, imageUrl, imagePath, false));
        }

        myCordovaWebView.getView().requestFocusFromTouch();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        //安卓5.0以上webview 允许加载混合内容。http https 混合开发
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //使用SystemWebViewEngine创建WebViewClient和WebChromeClient
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) myCordovaWebView.getEngine()));
        webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) myCordovaWebView.getEngine()));
        webView.setDownloadListener(new MyDownLoadListener(getActivity()));
        //请求jssdk key, secret
        getAppSecretNew();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is cloned with a CordovaContext, so views from this layout get a context
        // that is also a CordovaInterface routing plugin calls back to this fragment.
        View rootView = inflater
                .cloneInContext(new CordovaContext(getActivity(), this))
                .inflate(R.layout.jssdk_webview, container, false);

        // Injection must happen before initView, which reads topType, title, the share fields and
        // loadUrl.
        ARouter.getInstance().inject(this);
        this.cordovaInterface = new CordovaInterfaceImpl((AppCompatActivity) getActivity());
        // Restores Cordova interface state saved before the fragment was recreated.
        if (savedInstanceState != null) {
            this.cordovaInterface.restoreInstanceState(savedInstanceState);
        }

        webView = rootView.findViewById(R.id.cordova_webview);

        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(requireActivity());
        preferences = parser.getPreferences();
        // The activity's intent extras are layered over config.xml preferences, then
        // AppendUserAgent is set explicitly.
        preferences.setPreferencesBundle(requireActivity().getIntent().getExtras());
        preferences.set("AppendUserAgent", BaseConfig.APPEND_USER_AGENT);
        //插件信息列表
        pluginEntries = parser.getPluginEntries();

        //使用SystemWebViewEngine 加载插件
        myCordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));

        // init runs only for a web view not yet initialized; onCordovaInit comes after it so that
        // the plugin manager already exists.
        if (!myCordovaWebView.isInitialized()) {
            myCordovaWebView.init(cordovaInterface,
                    pluginEntries,
                    preferences);
        }
        this.cordovaInterface.onCordovaInit(myCordovaWebView.getPluginManager());
        AndroidBug5497Workaround.assistActivity(getActivity());
        //关闭 webView 调试模式
        WebView.setWebContentsDebuggingEnabled(false);
        initView(rootView);

        return rootView;
    }

    /**
     * Disposes the permission subscription and destroys location first so their callbacks stop,
     * then tears down the Cordova view. Last comes the exit report with the final page count num
     * and the start and end times. mCountModel exists whenever initView ran, so the report goes
     * out even if configuration failed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable != null){
            mDisposable.dispose();
        }
        if (getLocationUtil != null){
            getLocationUtil.destroyLocation();
        }
        if (myCordovaWebView != null){
            myCordovaWebView.handleDestroy();
        }
        if (mCountModel != null){
            mCountModel.countExitInfo(jssdkkey, jssdksercret, loginname, "0", num, startthetimes, System.currentTimeMillis());
        }
    }

    public class MyWebViewClient extends BaseWebViewClient {
        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        /**
         * BaseWebViewClient hands intents here so they start from this fragment.
         */
        @Override
        public void intentActivity(Intent intent) {
            WebviewCountFragment.this.startActivity(intent);
        }

        @Override
        public void finishActivity() {
            WebviewCountFragment.this.requireActivity().finish();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the flag so a failure on an earlier page does not show the error view for
            // this one.
            super.onPageStarted(view, url, favicon);
            isError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Since isError is cleared on start and set on error, the overlay reflects only the
            // load that just finished.
            if (isError) {// 加载失败显示错误RL
                errorRl.setVisibility(View.VISIBLE);
            } else {
                errorRl.setVisibility(View.GONE);
            }
            // The null check guards only the close-button and title updates; the error overlay has
            // already been updated.
            if (view == null) return;
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            if (view.canGoBack()) { // 是否显示关闭
                close_r1.setVisibility(View.VISIBLE);
            } else {
                close_r1.setVisibility(View.INVISIBLE);
            }
            // The page title is used only when no title argument was given.
            if (StringUtils.isEmpty(title)) {
                title_txt.setText(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reloadUrl = failingUrl;
            isError = true;
        }

        /**
         * onReceivedHttpError also fires for sub-resources, so a 404 on an image counts as well.
         */
        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int statusCode = errorResponse.getStatusCode();
            // 404错误检测-------------------------------------------------
            if (!is404Request && jssdkkey != null && !"".equals(jssdkkey) && statusCode == 404){
                mCountModel.countErrorInfo(jssdkkey, jssdksercret, "", "0", 1, System.currentTimeMillis(), "url报错404");
                is404Request = true; // 去重
            }
            // 500错误检测 -------------------------------------------------
            if (!is500Request && jssdkkey != null && !"".equals(jssdkkey) && statusCode == 500){
                mCountModel.countErrorInfo(jssdkkey, jssdksercret, "", "0", 2, System.currentTimeMillis(), "url报错500");
                is500Request = true;// 去重
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Counts each navigation offered to this method, whatever the super call decides. For
            // example, the first page plus two link taps gives num 3 at exit.
            num++; // 统计次数加1
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Detects errors from page titles and shares the dedupe flags with the HTTP-status checks in
     * MyWebViewClient.
     */
    public class MyWebChromeClient extends SystemWebChromeClient {
        private MyWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 404错误检测-------------------------------------------------
            if (!is404Request && jssdkkey != null && !"".equals(jssdkkey) && (title.contains("404") || title.toLowerCase().contains("error"))){
                mCountModel.countErrorInfo(jssdkkey, jssdksercret, "", "0", 1, System.currentTimeMillis(), "url报错404");
                is404Request = true; // 去重
            }
            // 500错误检测 -------------------------------------------------
            if (!is500Request && jssdkkey != null && !"".equals(jssdkkey) && title.contains("500")){
                mCountModel.countErrorInfo(jssdkkey, jssdksercret, "", "0", 2, System.currentTimeMillis(), "url报错500");
                is500Request = true;// 去重
            }
        }
    }

    //将页面返回结果转交给发起请求的插件
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The stored plugin is not cleared after delivery, so later results also reach it until it
        // is replaced.
        if (this.activityResultCallback != null) {
            this.activityResultCallback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Called when a message is sent to plugin.
     *
     * @param id   The message id
     * @param data The message data
     * @return always null
     */
    public Object onMessage(String id, Object data) {
        return null;
    }

    /**
     * Sets the plugin to be called from onActivityResult.
     *
     * @param plugin the plugin
     */
    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.activityResultCallback = plugin;
    }

    /**
     * Launch an activity for which you would like a result when it finished.
     *
     * @param command   the command to use when calling back the plugin
     * @param intent    the intent to start
     * @param requestCode  the request code that is passed to callback to identify the activity
     */
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        // The plugin is stored before launch so onActivityResult can route the result back to it.
        this.activityResultCallback = command;
        this.activityResultKeepRunning = this.keepRunning;

        // If multitasking turned on, then disable it for activities that return results
        if (command != null) {
            this.keepRunning = false;
        }

        // Start activity
        super.startActivityForResult(intent, requestCode);
    }

    public ExecutorService getThreadPool() {
        return this.threadPool;
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {

    }

    public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {

    }


    /**
     * A context wrapper that also acts as CordovaInterface. getContext returns the wrapped base
     * context, and every plugin-facing call except the permission ones forwards to the fragment.
     */
    public static class CordovaContext extends ContextWrapper implements CordovaInterface {
        public WebviewCountFragment cordova;

        public CordovaContext(Context base, WebviewCountFragment cordova) {
            super(base);
            this.cordova = cordova;
        }

        @Override
        public AppCompatActivity getActivity() {
            // Requires the host to be an AppCompatActivity, since the cast throws otherwise;
            // returns null while the fragment is detached.
            return (AppCompatActivity) cordova.getActivity();
        }

        @Override
        public Context getContext() {
            return getBaseContext();
        }

        @Override
        public ExecutorService getThreadPool() {
            return cordova.getThreadPool();
        }

        @Override
        public Object onMessage(String id, Object data) {
            return cordova.onMessage(id, data);
        }

        @Override
        public void setActivityResultCallback(CordovaPlugin plugin) {
            cordova.setActivityResultCallback(plugin);
        }

        @Override
        public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
            cordova.startActivityForResult(command, intent, requestCode);
        }

        @Override
        public boolean hasPermission(String permission) {
            return false;
        }

        @Override
        public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {

        }

        @Override
        public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {

        }
    }
}
