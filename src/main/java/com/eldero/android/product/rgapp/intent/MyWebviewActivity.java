/*
 * Shows a web page inside a Cordova web view, with a top bar for title, back, close, refresh and
 * optional share, plus a progress bar and an error overlay. The static intentActivity overloads
 * pack the page settings into intent extras, and initView reads them back. onCreate must set the
 * content view before super.init, because makeWebView looks up the layout's web view and stores it
 * in webView. createViews, initView and both client classes then use that field. onReceivedError
 * and onPageFinished share isError and reloadUrl, which drive the overlay and the refresh button.
 */
package com.eldero.android.product.rgapp.intent;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.agreement.utils.AndroidBug5497Workaround;
import com.eldero.android.product.R;
import com.eldero.android.service.ShareService;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class MyWebviewActivity extends CordovaActivity {
    /**
     * Keys for intent extras: intentActivity writes them and initView reads them back, so both
     * ends rely on the same constants.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String TOP_TYOE = "TOP_TYOE";
    public static final String ISGOBACK = "ISGOBACK";
    public static final String HAS_SHARE = "HAS_SHARE";
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_TEXT = "SHARE_TEXT";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IMAGE_URL = "IMAGE_URL";
    /**
     * 跳转页面
     */
    public static final String FROM = "FROM";
    /**
     * initView overwrites these defaults with getStringExtra, which returns null for an absent
     * extra, so later reads use "1".equals(...) and TextUtils.isEmpty to tolerate null.
     */
    private String url = "";
    private String title = "";
    private String isgoback = "";
    private String topType = "";
    private boolean hasShare = false;
    private String shareTitle = "";
    private String shareText = "";
    private String shareUrl = "";
    private String imagePath = "";
    private String imageUrl = "";
    private TextView title_txt;
    private ImageView close_r1;
    private RelativeLayout errorRl;
    /**
     * onReceivedError sets these two fields; onPageFinished and the refresh button read and reset
     * them.
     */
    private boolean isError = false;
    private String reloadUrl;
    /**
     * Assigned in makeWebView, which runs during super.init before createViews and initView use
     * it.
     */
    private SystemWebView webView;
    private ProgressBar progressBar;
    private String from;
    /**
     * If nothing injects shareService it stays null, and initView then leaves the share icon
     * hidden.
     */
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    /**
     * 跳转页面
     *
     * @param context
     * @param url
     * @param title
     * @param isgoback
     * @param topType  title隐藏
     */
    public static void intentActivity(Activity context, String url, String title, String isgoback, String topType) {
        // Passes no share data and an empty isChange, so this overload always uses a plain
        // startActivity.
        intentActivity(context, url, title, isgoback, topType, false, "", "", "", "", "", "");
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param url
     * @param title
     * @param type "1"或"2"时以startActivityForResult启动
     */
    public static void intentChangeActivity(Activity context, String url, String title, String type) {
        // Empty isGoBack and topType keep the top bar visible and let the back button walk web
        // history; type becomes isChange and picks the request code.
        intentActivity(context, url, title, "", "", false, "", "", "", "", "", type);
    }

    @Override
    public void createViews() {
        // The engine's own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        appView.getView().requestFocusFromTouch();

        // The casts hold because makeWebView always builds the CordovaWebViewImpl around a
        // SystemWebViewEngine.
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) appView.getEngine()));
        webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) appView.getEngine()));
        webView.setDownloadListener(new MyDownLoadListener(this));
    }

    public int getContentViewId() {
        return R.layout.rg_jssdk_webview;
    }

    /**
     * 跳转页面
     *
     * @param context     当前界面
     * @param url         url
     * @param title       标题
     * @param isGoBack    是否直接返回上一活动
     * @param topType     是否显示标题（1.直接隐藏,不写或其他值或显示title）
     * @param hasShare    是否显示分享（false不显示，true：显示）
     * @param shareTitle  文本分享时title
     * @param shareText   文本分享时text
     * @param shareUrl    文本分享时shareUrl
     * @param imagePath   图片本地分享时Path
     * @param imageUrl    图片网络分享时url
     * @param isChange    "1"：请求码1111，"2"：请求码1100，其他直接启动
     */

    public static void intentActivity(Activity context, String url, String title, String isGoBack, String topType, boolean hasShare,
                                      String shareTitle, String shareText, String shareUrl, String imagePath, String imageUrl, String isChange) {
        Intent intent = new Intent();
        intent.setClass(context, MyWebviewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(ISGOBACK, isGoBack);
        intent.putExtra(TOP_TYOE, topType);
        intent.putExtra(HAS_SHARE, hasShare);
        intent.putExtra(SHARE_TITLE, shareTitle);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(SHARE_URL, shareUrl);
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(IMAGE_URL, imageUrl);
        // Worked cases: isChange "1" starts for result with request code 1111, "2" uses 1100, and
        // any other value uses startActivity with no result.
        if (!StringUtils.isEmpty(isChange) && isChange.equals("1")) {
            context.startActivityForResult(intent, 1111);

        } else if (!StringUtils.isEmpty(isChange) && isChange.equals("2")) {
            context.startActivityForResult(intent, 1100);
        } else {
            context.startActivity(intent);
        }
    }
    @Override
    public void onBackPressed() {
        // A page opened with from "push" first starts the main activity by class name, so
        // finishing this screen returns the user into the app.
        if ("push".equals(from)) {
            Intent intent = new Intent();
            ComponentName componetName = new ComponentName(
                    getPackageName(),
                    "com.eldero.android.product.appproject.MainActivity");
            intent.setComponent(componetName);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before super.init, which creates and initializes the engine that reads this
        // preference.
        preferences.set("AppendUserAgent", BaseConfig.APPEND_USER_AGENT);
        // Must come before super.init, because makeWebView finds R.id.cordova_webview in this
        // layout.
        setContentView(getContentViewId());
        super.init();
        int statusColor = ContextCompat.getColor(this, R.color.jssdk_layout_top);
        //加载前设置状态栏颜色
        BarUtils.setStatusBarColor(this, statusColor, (statusColor == Color.WHITE) ? true : false);
        AndroidBug5497Workaround.assistActivity(this);
        initView();
    }

    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each string may be null here when the launching intent lacks that extra.
            url = intent.getStringExtra(URL);
            title = intent.getStringExtra(TITLE);
            isgoback = intent.getStringExtra(ISGOBACK);
            topType = intent.getStringExtra(TOP_TYOE);
            hasShare = intent.getBooleanExtra(HAS_SHARE, false);
            shareTitle = intent.getStringExtra(SHARE_TITLE);
            shareText = intent.getStringExtra(SHARE_TEXT);
            shareUrl = intent.getStringExtra(SHARE_URL);
            imagePath = intent.getStringExtra(IMAGE_PATH);
            imageUrl = intent.getStringExtra(IMAGE_URL);
            from = intent.getStringExtra(FROM);
        }

        //加载外链
        loadUrl(url);
        //加载一个错误图片提示界面
        errorRl = findViewById(R.id.error_rl);
        View errorView = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
        errorRl.addView(errorView);

        RelativeLayout toprl = findViewById(R.id.top_rl);
        // topType "1" hides the bar; null or any other value shows it.
        toprl.setVisibility(("1".equals(topType)) ? View.GONE : View.VISIBLE);
        close_r1 = findViewById(R.id.top_close_iv);
        title_txt = findViewById(R.id.webview_title);
        title_txt.setText(title);
        ImageView shareView = (ImageView) findViewById(R.id.top_share_iv);
        progressBar = findViewById(R.id.progressbar);
        // onPageFinished shows this close button only when the page has back history.
        close_r1.setOnClickListener(v -> finish());
        findViewById(R.id.top_refresh_iv).setOnClickListener(v -> {
            // Cleared before retrying, so a retry that succeeds lets onPageFinished hide the
            // overlay.
            isError = false;
            // reloadUrl holds the failing URL until a page loads without error, so refresh retries
            // the failed load and otherwise reloads the current page.
            if (reloadUrl == null || "".equals(reloadUrl)) {
                webView.reload();
            } else {
                webView.loadUrl(reloadUrl);
            }
        });
        findViewById(R.id.top_back_iv).setOnClickListener(v -> {
            // Priority: isgoback "1" closes at once, then a push launch goes through
            // onBackPressed, and otherwise the web history is used before closing.
            if ("1".equals(isgoback)){
                finish();
            }else if ("push".equals(from)) {
                onBackPressed();
            }else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        ///////////////分享//////////////////
        if (hasShare && shareService != null) {
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(v -> {
                shareService.onShare(shareTitle, shareUrl, shareText, shareUrl, imageUrl, imagePath, false);
            });
        }

    }

    @Override
    public CordovaWebView makeWebView() {
        // This lookup works only because onCreate has already set the layout holding this view.
        webView = (SystemWebView) findViewById(R.id.cordova_webview);
        //用于设置webView的宽高适配手机屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    public class MyWebViewClient extends SystemWebViewClient {
        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Trace: a load fails, so onReceivedError stores the failing URL and sets isError.
            // onPageFinished shows the overlay, keeps reloadUrl and clears isError. The next clean
            // finish hides the overlay and nulls reloadUrl.
            if (isError) {
                errorRl.setVisibility(View.VISIBLE);
            } else {
                errorRl.setVisibility(View.GONE);
            }
            if (!isError) {
                reloadUrl = null;
            }
            isError = false;
            // The overlay state is updated before this check, so it still changes when view is
            // null.
            if (view == null) {
                return;
            }
            if (view.canGoBack()) {
                close_r1.setVisibility(View.VISIBLE);
            } else {
                close_r1.setVisibility(View.INVISIBLE);
            }
            // Falls back to the page's own title only when the caller passed no title.
            if (TextUtils.isEmpty(title)) {
                title_txt.setText(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reloadUrl = failingUrl;
            isError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // These are substring matches anywhere in the URL. RESULT_OK is for a caller that used a
            // request code.
            if (url.contains("goback=1") || url.contains("success") || url.contains("fail.html?userinfo=")){
                // For example, a URL such as ".../pay?state=success" ends the screen, as does any
                // link whose text merely contains "success".
                setResult(RESULT_OK);
                finish();
                return true;
            }
            ///////////////支付宝app支付////////////////
            if (url.contains("alipays:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing component and selector leaves the intent resolved only by its
                    // action, data and the BROWSABLE category, never by a class named in the URL.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            ///////////////点击文件//////////////////
            if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") ||
                    url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".docx")
                    || url.endsWith(".pptx") || url.endsWith(".rar") || url.endsWith(".zip")) {
                new AlertDialog.Builder(MyWebviewActivity.this)
                        .setTitle("是否下载此附件？")
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // Hands the file URL to whatever app handles ACTION_VIEW, after the
                            // user confirms.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .show();
                return true;
            } else if (url.endsWith("/back")) {
                MyWebviewActivity.this.finish();
                return true;
            }
            // Any other URL goes to Cordova's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class MyWebChromeClient extends SystemWebChromeClient {

        /**
         * Private, so it is built only here, in createViews.
         */
        private MyWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            // The bar is hidden at 100 and reshown by the next value below 100, so a new load
            // makes it visible again.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
            }
            super.onProgressChanged(webView, progress);
        }

    }


}
