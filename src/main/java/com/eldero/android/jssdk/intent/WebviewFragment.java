/*
 * Hosts a Cordova web container inside a fragment. onCreateView injects the routed arguments and
 * reads config.xml preferences and plugins. It then wraps the layout's SystemWebView in a
 * CordovaWebViewImpl, and initView wires the title bar and loads loadUrl. MyWebViewClient shares
 * isError and reloadUrl with the refresh button: a load error records the failing URL, and
 * onPageFinished shows or hides the error view. A plugin that starts an activity for a result is
 * stored so that onActivityResult can forward the result to it.
 */
package com.eldero.android.jssdk.intent;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.eldero.android.jssdk.BaseWebViewClient;
import com.eldero.android.jssdk.R;
import com.eldero.android.agreement.utils.AndroidBug5497Workaround;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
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
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * 描述:页面打开容器可显示隐藏头部Fragment
 */
@Route(path = "/jssdk/WebviewFragment")
public class WebviewFragment extends Fragment {


    // Plugin to call when activity result is received
    public CordovaPlugin activityResultCallback = null;
    /**
     * Holds the value keepRunning had when a plugin last started an activity for a result.
     */
    public boolean activityResultKeepRunning;
    public boolean keepRunning = true;
    /**
     * A cached pool that creates threads on demand; plugins reach it through
     * CordovaContext.getThreadPool.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    /**
     * Built in onCreateView and destroyed in onDestroy; initView reads it, so initView must run
     * after it is set.
     */
    public CordovaWebView myCordovaWebView;
    public CordovaInterfaceImpl cordovaInterface;
    public ArrayList<PluginEntry> pluginEntries;

    private SystemWebView webView;
    private RelativeLayout errorRl;
    private TextView title_txt;
    private ImageView close_r1;

    public CordovaPreferences preferences;
    /**
     * Set only by onReceivedError to the URL that failed; the refresh button loads it in place of
     * reload().
     */
    public String reloadUrl;
    public ExecutorService getThreadPool() {
        return threadPool;
    }

    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    /**
     * These defaults are overwritten by injection, which may leave null, so later code tests for
     * null as well as empty.
     */
    @Autowired
    public String loadUrl = "";
    @Autowired
    public String title = "";
    @Autowired
    public String isgoback = "";
    @Autowired
    public String topType = "";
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
    /**
     * Set on a load error and cleared by refresh or when a new page starts; onPageFinished reads it to show or hide the
     * error view.
     */
    private boolean isError = false;

    /**
     * Requires webView and myCordovaWebView to be built already, as onCreateView does before
     * calling this.
     */
    public void initView(View view) {
        errorRl = view.findViewById(R.id.error_rl);
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
        errorRl.addView(errorView);
        RelativeLayout top_rl = view.findViewById(R.id.top_rl);
        // Only topType "1" hides the top bar; any other value, null included, shows it.
        top_rl.setVisibility("1".equals(topType) ? View.GONE : View.VISIBLE);
        close_r1 = view.findViewById(R.id.top_close_iv);
        title_txt = view.findViewById(R.id.webview_title);
        title_txt.setText(title);
        final ImageView shareIv = view.findViewById(R.id.top_share_iv);
        // Closing finishes the host activity, not just this fragment.
        close_r1.setOnClickListener(v -> requireActivity().finish());
        //刷新
        view.findViewById(R.id.top_refresh_iv).setOnClickListener(v -> {
            // Clears the flag so the error view is hidden unless the new load fails again.
            isError = false;
            if (reloadUrl != null && !"".equals(reloadUrl)) {
                webView.loadUrl(reloadUrl);
            } else {
                webView.reload();
            }
        });
        //返回
        view.findViewById(R.id.top_back_iv).setOnClickListener(v -> {
            // isgoback "1" closes the activity at once and skips the web history; otherwise back
            // walks the history and finishes only when none is left.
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

        // The share icon appears only when the flag is set and the share service was found;
        // shareUrl fills two argument positions of onShare.
        if (hasShare && shareService != null) {
            shareIv.setVisibility(View.VISIBLE);
            shareIv.setOnClickListener(v -> shareService.onShare(shareTitle, shareUrl, shareText, shareUrl, imageUrl, imagePath, false));
        }
        // 请求获取焦点
        myCordovaWebView.getView().requestFocusFromTouch();
        //使网页自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the WebView load some http content inside https pages; the setting exists only
            // from API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Installed after Cordova's init in onCreateView, so this client replaces whatever client
        // that init set.
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) myCordovaWebView.getEngine()));
        webView.setDownloadListener(new MyDownLoadListener(getActivity()));
        // A null or empty loadUrl leaves the view blank.
        if (loadUrl != null && !"".equals(loadUrl)) {
            webView.loadUrl(loadUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (activityResultCallback != null) {
            activityResultCallback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views inflated from jssdk_webview get a CordovaContext as their context, which
        // implements CordovaInterface and forwards its calls to this fragment.
        LayoutInflater myInflater = inflater.cloneInContext(new CordovaContext(getActivity(), this));
        View rootView = myInflater.inflate(R.layout.jssdk_webview, container, false);

        // Injection must come before initView, which reads the injected fields.
        ARouter.getInstance().inject(this);

        // Casts the host activity, so the fragment must live in an AppCompatActivity.
        cordovaInterface = new CordovaInterfaceImpl((AppCompatActivity) getActivity());
        if (savedInstanceState != null) {
            // After recreation, this brings back state the interface saved before.
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }

        webView = rootView
                .findViewById(R.id.cordova_webview);

        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(requireActivity());
        preferences = parser.getPreferences();
        // Extras from the host activity's intent are added as a preference source alongside
        // config.xml.
        preferences.setPreferencesBundle(getActivity().getIntent().getExtras());
        // Set before init so the engine sees it when it configures the user agent.
        preferences.set("AppendUserAgent", BaseConfig.APPEND_USER_AGENT);

        pluginEntries = parser.getPluginEntries();
        CordovaWebView tempWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));
        myCordovaWebView = tempWebView;

        if (!tempWebView.isInitialized()) {
            tempWebView.init(cordovaInterface, pluginEntries, preferences);
        }
        // Gives the interface the plugin manager so pending results can reach plugins.
        cordovaInterface.onCordovaInit(tempWebView.getPluginManager());
        AndroidBug5497Workaround.assistActivity(getActivity());
        // This static switch turns off remote debugging for every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(false);
        initView(rootView);
        return rootView;
    }

    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.activityResultCallback = plugin;
    }

    /**
     * Called through CordovaContext; the stored plugin receives the result in onActivityResult.
     */
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        this.activityResultCallback = command;
        this.activityResultKeepRunning = this.keepRunning;
        // If multitasking turned on, then disable it for activities that return results
        if (command != null) {
            // keepRunning is turned off only when a plugin is given; a null command still replaces
            // the stored callback.
            this.keepRunning = false;
        }

        // Start activity
        super.startActivityForResult(intent, requestCode);
    }
    /**
     * Reports every permission as not granted, and the two request methods below do nothing, so no
     * permission result reaches a plugin through this fragment.
     */
    public boolean hasPermission(String s) {
        return false;
    }
    public void requestPermission(CordovaPlugin cordovaPlugin, int i, String s) {

    }

    public void requestPermissions(CordovaPlugin cordovaPlugin, int i, String[] strings) {

    }

    /**
     * Returns null for every message.
     */
    public Object onMessage(String s, Object o) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the Cordova view exists only after onCreateView has run.
        if (myCordovaWebView != null) {
            myCordovaWebView.handleDestroy();
        }
    }

    /**
     * An inner class, so it reads and writes the fragment's isError, reloadUrl and views directly.
     */
    public class MyWebViewClient extends BaseWebViewClient {
        public MyWebViewClient(SystemWebViewEngine engine) {
            super(engine);
        }

        @Override
        public void intentActivity(Intent intent) {
            startActivity(intent);
        }

        @Override
        public void finishActivity() {
            requireActivity().finish();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page start clears the flag, so only an error from the current load shows
            // the error view.
            isError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The error view is updated before the null check, so it changes even when no view is
            // passed.
            if(isError){
                errorRl.setVisibility(View.VISIBLE);
            }else{
                errorRl.setVisibility(View.GONE);
            }
            if (view == null) {
                return;
            }
            // The close button shows only when there is history to go back through; INVISIBLE
            // keeps its layout space.
            if (view.canGoBack()) {
                close_r1.setVisibility(View.VISIBLE);
            } else {
                close_r1.setVisibility(View.INVISIBLE);
            }
            // The page's own title is used only when no title was routed in.
            if (TextUtils.isEmpty(title)) {
                title_txt.setText(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Stored on the outer fragment so the refresh button can retry this exact URL.
            WebviewFragment.this.reloadUrl = failingUrl;
            isError = true;
        }
    }

    /**
     * A ContextWrapper around the activity that also serves as the CordovaInterface. Most calls
     * forward to the fragment, but hasPermission answers false here and the permission requests do
     * nothing.
     */
    public static class CordovaContext extends ContextWrapper implements CordovaInterface {
        public WebviewFragment cordova;
        public CordovaContext(Context base, WebviewFragment cordova) {
            super(base);
            this.cordova = cordova;
        }

        @Override
        public AppCompatActivity getActivity() {
            return (AppCompatActivity) this.cordova.getActivity();
        }

        @Override
        public Context getContext() {
            // Returns the wrapped activity context, not this wrapper.
            return getBaseContext();
        }

        @Override
        public ExecutorService getThreadPool() {
            return this.cordova.getThreadPool();
        }

        @Override
        public boolean hasPermission(String s) {
            return false;
        }

        @Override
        public Object onMessage(String s, Object o) {
            return this.cordova.onMessage(s, o);
        }

        @Override
        public void requestPermission(CordovaPlugin cordovaPlugin, int i, String s) {

        }

        @Override
        public void requestPermissions(CordovaPlugin cordovaPlugin, int i, String[] strings) {

        }

        @Override
        public void setActivityResultCallback(CordovaPlugin command) {
            this.cordova.setActivityResultCallback(command);
        }

        @Override
        public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
            this.cordova.startActivityForResult(command, intent, requestCode);
        }

    }
}
