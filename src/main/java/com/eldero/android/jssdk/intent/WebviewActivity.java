/*
 * A Cordova screen that shows one web page inside its own layout, with a top bar for back, close,
 * refresh and an optional share. onCreate sets the layout, then Cordova's init builds the web view
 * through makeWebView and createViews, then ARouter fills the fields from the intent, and initView
 * loads the url and wires the bar. The inner MyWebViewClient records load failures in isError and
 * reloadUrl, which the error panel and the refresh button read.
 */
package com.eldero.android.jssdk.intent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.jssdk.BaseWebViewClient;
import com.eldero.android.jssdk.R;
import com.eldero.android.agreement.utils.AndroidBug5497Workaround;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;

import com.alibaba.android.arouter.launcher.ARouter;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

@Route(path = "/jssdk/WebviewActivity")
public class WebviewActivity extends CordovaActivity {
    /** Opens a page with this screen: the extras are the ones ARouter injects (url, title, isgoback, topType). */
    public static void intentActivity(android.app.Activity activity, String url, String title, String isgoback, String topType) {
        Intent intent = new Intent(activity, WebviewActivity.class);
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
    private ImageView closeView;
    private TextView titleText;
    private RelativeLayout errorLayout;
    private boolean isError = false;
    public String reloadUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before super.init, which creates and initializes the web view from these
        // preferences.
        preferences.set("AppendUserAgent", BaseConfig.APPEND_USER_AGENT);
        // Must come before init, because makeWebView finds the web view in this layout.
        setContentView(getContentViewId());
        super.init();
        // Runs after init, so url and the other injected fields still hold their defaults while
        // the web view is built; everything that reads them comes below.
        ARouter.getInstance().inject(this);
        if (pushService != null) {
            pushService.onAppStart(WebviewActivity.this);
        }
        int topColor = ContextCompat.getColor(this, R.color.jssdk_layout_top);
        // The last argument is true only when the bar colour is exactly white.
        BarUtils.setStatusBarColor(this, topColor, topColor == Color.WHITE);
        AndroidBug5497Workaround.assistActivity(this);
        // This call is static and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false);
        initView();
    }

    /**
     * The page asks for the next content: the link the opener handed on as "nextUrl" (with
     * "nextTitle") opens in this screen's place; an opener that set "unCanNext", or gave no next
     * link, has none.
     */
    public void openNextActivity() {
        Intent intent = getIntent();
        String nextUrl = intent.getStringExtra("nextUrl");
        // Both extras are read from the intent that opened this screen, not from injected fields;
        // unCanNext counts as false when absent.
        if (intent.getBooleanExtra("unCanNext", false) || TextUtils.isEmpty(nextUrl)) {
            return;
        }
        // The new screen starts and this one finishes on the UI thread; isgoback and topType carry
        // over unchanged.
        runOnUiThread(() -> {
            intentActivity(this, nextUrl, intent.getStringExtra("nextTitle"), isgoback, topType);
            finish();
        });
    }

    public int getContentViewId() {
        return R.layout.jssdk_webview;
    }

    public void initView() {
        // Loads through Cordova's loadUrl; the web view already exists because init ran in
        // onCreate.
        loadUrl(url);
        errorLayout = findViewById(R.id.error_rl);
        View.inflate(this, R.layout.jssdk_webview_errorview, errorLayout);
        View rlTop = findViewById(R.id.top_rl);
        // topType "1" hides the whole top bar; any other value, including the empty default, shows
        // it.
        rlTop.setVisibility("1".equals(topType) ? View.GONE : View.VISIBLE);
        closeView = findViewById(R.id.top_close_iv);
        titleText = findViewById(R.id.webview_title);
        titleText.setText(title);
        ImageView shareImage = findViewById(R.id.top_share_iv);
        closeView.setOnClickListener((v) -> {
            finish();
        });
        findViewById(R.id.top_refresh_iv).setOnClickListener((v) -> {
            isError = false;
            // Once a load error has recorded reloadUrl, refresh loads that URL rather than
            // reloading the current page. isError is cleared here as onPageStarted also does.
            if (reloadUrl != null && !"".equals(reloadUrl)) {
                webView.loadUrl(reloadUrl);
            } else {
                webView.reload();
            }
        });
        findViewById(R.id.top_back_iv).setOnClickListener((v) -> {
            // isgoback "1" closes the screen at once; otherwise back walks the page history and
            // closes only at its start.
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
        // The share icon stays hidden unless the opener passed hasShare true and the share service
        // was found.
        if (hasShare && shareService != null) {
            shareImage.setVisibility(View.VISIBLE);
            shareImage.setOnClickListener((v) -> {
                shareService.onShare(shareTitle, shareUrl, shareText, shareUrl, imageUrl, imagePath, false);
            });
        }
    }

    @Override
    public CordovaWebView makeWebView() {
        // Uses the SystemWebView from the layout set in onCreate instead of creating one, and
        // wraps it in a Cordova engine.
        webView = findViewById(R.id.cordova_webview);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        // Mixed content compatibility mode is applied only from API 21, where the setting exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    @Override
    public void createViews() {
        // The engine's own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        // The superclass method is never called, so the web view keeps its place in the layout
        // from onCreate.
        appView.getView().requestFocusFromTouch();
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) appView.getEngine()));
        //下载监听
        webView.setDownloadListener(new MyDownLoadListener(this));
    }

    @Override
    public void displayError(final String title, final String message, final String button, final boolean exit) {
        // The title, message and button arguments are ignored: the dialog always shows the same
        // fixed text. Its button closes the screen only when exit is true.
        runOnUiThread(() -> {
            try {
                AlertDialog.Builder dlg = new AlertDialog.Builder(WebviewActivity.this);
                dlg.setMessage("服务链接超时，请刷新重试！");
                dlg.setCancelable(false);
                dlg.setPositiveButton("确认", (di, i) -> {
                    di.dismiss();
                    if (exit) {
                        finish();
                    }
                });
                dlg.create();
                dlg.show();
            } catch (Exception e) {
                // If the dialog cannot be built or shown, the screen is closed instead.
                finish();
            }
        });
    }

    /**
     * Bridges BaseWebViewClient's navigation hooks to this activity and keeps the error panel and
     * top bar in step with each page load.
     */
    public class MyWebViewClient extends BaseWebViewClient {
        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void finishActivity() {
            finish();
        }

        @Override
        public void intentActivity(Intent intent) {
            startActivity(intent);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load starts clean; an error reported during it sets the flag again, and
            // onPageFinished then reads it to show or hide the error panel.
            isError = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isError) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
            if (view == null) {
                return;
            }
            // The close button is shown only when there is page history, since back already closes
            // the screen when there is none.
            if (view.canGoBack()) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.INVISIBLE);
            }
            // The page's own title fills the bar only when the opener gave no title.
            if (TextUtils.isEmpty(title)) {
                titleText.setText(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reloadUrl = failingUrl;
            isError = true;
            // Show the configured error page if there is one; otherwise show the error dialog,
            // except for host lookup failures
            String errorUrl = preferences.getString("errorUrl", null);
            // Skipping the error page when it is itself the URL that failed keeps it from being
            // loaded again in a loop.
            if (errorUrl != null && !failingUrl.equals(errorUrl) && appView != null) {
                runOnUiThread(() -> appView.showWebPage(errorUrl, false, true, null));
            } else {
                // Example: ERROR_HOST_LOOKUP makes exit false, and the runnable then does nothing,
                // so the web view stays visible with no dialog. Any other code hides the web view
                // and shows the dialog, whose button then closes the screen.
                final boolean exit = !(errorCode == WebViewClient.ERROR_HOST_LOOKUP);
                runOnUiThread(() -> {
                    if (exit) {
                        appView.getView().setVisibility(View.GONE);
                        displayError("Application Error", (description + " (" + failingUrl + ")"), "确认", exit);
                    }
                });
            }
        }
    }
}
