/*
 * Shows a Cordova-backed web page on a general-purpose screen configured entirely by intent
 * extras: address, header title, back behavior, header visibility and optional share data. Callers
 * start it through intentActivity. onCreate sets the user-agent suffix and the layout; init builds
 * the web view through makeWebView and createViews; initView then reads the extras, starts the
 * load and wires the header buttons. The custom view client reroutes special links and, together
 * with onReceivedError, maintains isError and reloadUrl. These decide whether the error overlay
 * appears and which address refresh loads.
 */
package com.eldero.android.product.rgapp.ebook.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.BarUtils;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.agreement.utils.AndroidBug5497Workaround;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.WrapFragmentActivity;
import com.eldero.android.product.rgapp.ebook.bookreading.activity.TxtViewActivity;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/*
* 通用的webview页面
* */
public class CommonWebviewActivity extends CordovaActivity {

    /**
     * Extra keys written by intentActivity and read back by initView; both sides must use the same
     * constants.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    /**
     * When the value is "1", the back button closes the screen instead of stepping back through
     * web history.
     */
    public static final String ISGOBACK = "ISGOBACK";
    public static final String TOP_TYOE = "TOP_TYOE";// 1隐藏顶部栏
    /**
     * When true, the share button appears and opens a share panel built from the SHARE_ and IMAGE_
     * extras.
     */
    public static final String HAS_SHARE = "HAS_SHARE";
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_TEXT = "SHARE_TEXT";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IMAGE_URL = "IMAGE_URL";

    private String url = "";// 请求接口或是h5链接
    private String title = "";
    /**
     * These defaults last only until initView overwrites them from the intent; getStringExtra
     * returns null for a missing key, so any of these strings may become null.
     */
    private String isgoback = "";
    private String topType = "";
    private boolean hasShare = false;
    private String shareTitle = "";
    private String shareText = "";
    private String shareUrl = "";
    private String imagePath = "";
    private String imageUrl = "";

    private SystemWebView webView;
    private ImageView close_r1;

    private ProgressBar progressBar;

    private TextView title_txt;

    private RelativeLayout errorRl;

    /**
     * Set by onReceivedError during a load, read and then reset by onPageFinished, and cleared by
     * refresh before it reloads.
     */
    private boolean isError = false;

    /**
     * Set in onReceivedError and cleared when a page finishes without an error, so refresh loads the
     * URL that failed.
     */
    private String reloadUrl;//加载出错后刷新时使用的url

    /**
     * Short form for plain pages: no share button and empty share fields.
     */
    public static void intentActivity(Activity ac, String url, String title, String isgoback, String topType) {
        intentActivity(ac, url, title, isgoback, topType, false, "", "", "", "", "");
    }

    /**
     * Packs every argument as an extra under the key constants above and starts the screen from
     * ac.
     */
    public static void intentActivity(Activity ac, String url, String title, String isgoback, String topType, boolean hasShare,
                                      String shareTitle, String shareText, String shareUrl, String imagePath, String imageUrl) {
        Intent intent = new Intent();
        intent.setClass(ac, CommonWebviewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(ISGOBACK, isgoback);
        intent.putExtra(TOP_TYOE, topType);
        intent.putExtra(HAS_SHARE, hasShare);
        intent.putExtra(SHARE_TITLE, shareTitle);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(SHARE_URL, shareUrl);
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(IMAGE_URL, imageUrl);
        ac.startActivity(intent);
    }

    /**
     * The layout must contain cordova_webview, progressbar, error_rl and the header views that
     * makeWebView and initView look up.
     */
    public int getContentViewId() {
        return R.layout.rg_jssdk_webview;
    }

    /**
     * A non-empty local image path takes precedence over the image URL; title, text and link all
     * come from the share extras read in initView.
     */
    private void onMenuShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareTitle);//分享标题   
        oks.setTitleUrl(shareUrl);//标题链接
        oks.setText(shareText);//分享文本   

        if (imagePath != null && !"".equals(imagePath)) {
            oks.setImagePath(imagePath);
        } else {
            oks.setImageUrl(imageUrl);
        }
        oks.setUrl(shareUrl);   //分享链接
        oks.setSilent(false);
        // 启动分享GUI  
        oks.show(this);
    }

    @Override
    public CordovaWebView makeWebView() {

        // Runs from init, so setContentView must already have run or this lookup finds nothing;
        // the engine wraps this layout web view rather than creating its own.
        webView = findViewById(R.id.cordova_webview);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        // Compatibility mode is applied only on API 21 and later; older versions keep their
        // default mixed-content behavior.
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode: HTTPS pages may load some passive HTTP content such as images,
            // but not HTTP scripts. This setting exists only from API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 追加UserAgent标识
        preferences.set("AppendUserAgent", "rerm_eldero_1.4.2");
        // The layout must be set before init, because makeWebView looks the web view up in it.
        setContentView(getContentViewId());
        // CordovaActivity.init creates appView through makeWebView and then calls createViews.
        super.init();

        int color = ContextCompat.getColor(this, R.color.jssdk_layout_top);
        BarUtils.setStatusBarColor(this, color, color == Color.WHITE);

        //解决键盘遮挡输入框
        AndroidBug5497Workaround.assistActivity(this);

        // Runs after init, so webView and appView exist when initView starts the load.
        initView();
    }

    @Override
    public void createViews() {
        // The engine's own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        // to make sure the webview gets focus and can handle key presses    
        appView.getView().requestFocusFromTouch();

        // Installing these clients after appView.init replaces the ones the engine set; passing
        // the engine lets their super calls keep Cordova's own handling.
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) appView.getEngine()));
        webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) appView.getEngine()));

        webView.setDownloadListener(new MyDownLoadListener(this));

    }

    /**
     * Reads the extras, starts the load, then sets up the error overlay, the header visibility and
     * the header buttons.
     */
    public void initView() {


        Intent grid_data_intent = this.getIntent();
        if (grid_data_intent != null) {
            url = grid_data_intent.getStringExtra(URL);
            title = grid_data_intent.getStringExtra(TITLE);
            isgoback = grid_data_intent.getStringExtra(ISGOBACK);
            topType = grid_data_intent.getStringExtra(TOP_TYOE);
            hasShare = grid_data_intent.getBooleanExtra(HAS_SHARE, false);
            shareTitle = grid_data_intent.getStringExtra(SHARE_TITLE);
            shareText = grid_data_intent.getStringExtra(SHARE_TEXT);
            shareUrl = grid_data_intent.getStringExtra(SHARE_URL);
            imagePath = grid_data_intent.getStringExtra(IMAGE_PATH);
            imageUrl = grid_data_intent.getStringExtra(IMAGE_URL);
        }
        loadUrl(url);
        errorRl = findViewById(R.id.error_rl);
        // The error view is inflated into errorRl once; onPageFinished then shows or hides errorRl
        // as a whole.
        View view = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
        errorRl.addView(view);
        RelativeLayout top_rl = findViewById(R.id.top_rl);
        top_rl.setVisibility(View.VISIBLE);
        // The header is visible by default; only the value "1" hides it.
        if ("1".equals(topType)) {
            top_rl.setVisibility(View.GONE);
        }
        ImageView top_back_small_img = findViewById(R.id.top_back_iv);
        close_r1 = findViewById(R.id.top_close_iv);
        title_txt = findViewById(R.id.webview_title);
        title_txt.setText(title);
        ImageView top_share_img = findViewById(R.id.top_share_iv);
        ImageView top_refresh_img = findViewById(R.id.top_refresh_iv);
        progressBar = findViewById(R.id.progressbar);
        close_r1.setOnClickListener(v -> finish());
        top_refresh_img.setOnClickListener(v -> {
            // Clearing isError first lets a successful retry hide the overlay. reloadUrl retries a
            // failed page by its own address; with no recorded failure, the current page is
            // reloaded.
            isError = false;
            if (reloadUrl != null && !"".equals(reloadUrl)) {
                webView.loadUrl(reloadUrl);
            } else {
                webView.reload();
            }
        });
        top_back_small_img.setOnClickListener(v -> {
            // "1" closes the screen at once; otherwise back steps through history and closes only
            // when no history is left.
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
        // The share button is made visible and clickable only when hasShare is true.
        if (hasShare) {
            top_share_img.setVisibility(View.VISIBLE);
            top_share_img.setOnClickListener(v -> onMenuShare());
        }
    }

    /**
     * Extends Cordova's client so page completion, errors and unmatched links still go through
     * Cordova, and adds the error overlay, header updates and link rerouting on top.
     */
    public class MyWebViewClient extends SystemWebViewClient {

        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // isError is cleared once the page has finished, so a later page that loads hides the
            // error overlay.
            if (isError) {
                // Example: a failed load first runs onReceivedError, which sets isError and stores
                // the failing address in reloadUrl; onPageFinished then shows the overlay and
                // keeps reloadUrl. The next clean finish hides the overlay and clears reloadUrl.
                errorRl.setVisibility(View.VISIBLE);
            } else {
                errorRl.setVisibility(View.GONE);
            }
            if (!isError) {
                reloadUrl = null;
            }
            isError = false;
            // The header updates below need a web view, so they are skipped when none is passed.
            if (view == null) {
                return;
            }
            // The close icon appears only when there is history to leave, since with no history
            // back already closes the screen.
            if (view.canGoBack()) {
                close_r1.setVisibility(View.VISIBLE);
            } else {
                close_r1.setVisibility(View.INVISIBLE);
            }

            // A title passed in the extras wins; the page's own title is used only when none was
            // given.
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
            // The checks run in order and the first match wins; the bookshelf and reading links
            // first require a logged-in user.
            if (url != null && url.contains("wodeshujia")) {//打开我的书架
                if (!RgUserModel.isLogin()) {
                    RgLoginActivity.intentActivity(CommonWebviewActivity.this);
                } else {
                    WrapFragmentActivity.intent(CommonWebviewActivity.this, "我的书架");
                }
                return true;
            } else if (url != null && url.contains("xiazai=")) {//链接带有下载参数时，跳转到txt阅读
                Log.i("ebook", "url====" + url);
                // For a link containing xiazai=123&p=2 the id is 123. Only & ends the id here, so
                // a value such as 123#top makes parseInt throw; the exception is caught and
                // printed, and the link is still consumed.
                String[] s = url.split("xiazai=", -1);
                String bookId = s[1].split("&", -1)[0];
                if (!RgUserModel.isLogin()) {
                    RgLoginActivity.intentActivity(CommonWebviewActivity.this);
                } else {
                    if (bookId != null && !"".equals(bookId)) {
                        try {
                            TxtViewActivity.intent(CommonWebviewActivity.this, Integer.parseInt(bookId), "");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return true;
            }else if (url.contains("alipays:")) {
                try {
                    // The link is parsed as an intent URI. The BROWSABLE category is added and the
                    // component and selector are cleared, so the intent can only reach activities
                    // that accept browsable links, not a component the link names. Any failure is
                    // printed and the link is still consumed.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }else if (url.endsWith(".xls") || url.endsWith(".doc")
                    || url.endsWith(".ppt") || url.endsWith(".pdf")
                    || url.endsWith(".xlsx") || url.endsWith(".docx")
                    || url.endsWith(".pptx") || url.endsWith(".rar")|| url.endsWith(".zip")) {

                AlertDialog.Builder builder = new AlertDialog.Builder(CommonWebviewActivity.this);
                builder.setTitle("是否下载此附件？");
                builder.setPositiveButton("确定",
                        (dialog, arg1) -> {
                            dialog.dismiss();
                            Intent intent1 = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            startActivity(intent1);
                        });

                builder.setNegativeButton("取消",
                        (dialog, arg1) -> {
                            dialog.dismiss();
                        });
                builder.show();

                return true;
            }else if (url.endsWith("/back")) {
                // A page can close this screen by navigating to any address ending in /back.
                finish();
                return true;
            } else {
                // All other links fall back to Cordova's SystemWebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

        }

    }


    /**
     * The constructor is private, so only this activity creates it. It shows the bar for every
     * progress value below 100 and hides it at 100, so each new load brings the bar back.
     */
    public class MyWebChromeClient extends SystemWebChromeClient {

        private MyWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {//当网页加载到某个程度的时候调用
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


}
