/*
 * Hosts a Cordova web view that shows one page passed in through Intent extras, with a top bar for
 * back, close, refresh and optional sharing. A caller builds the Intent with intentActivity.
 * onCreate then sets the layout and runs Cordova's init, which calls makeWebView and createViews
 * here, and finally runs initView, which reads the extras, starts loading and wires the bar.
 * ArticleWebViewClient shares the loadFailed and errorUrl fields with the refresh button: a load
 * error records them, onPageFinished shows or hides the error layout from them, and a new page
 * start clears them.
 */
package com.eldero.android.product.rgrm.intent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.product.R;

import com.eldero.android.agreement.utils.AndroidBug5497Workaround;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class NewArticleWebActivity extends CordovaActivity  {

    /**
     * Filled from extras in initView. getStringExtra returns null for a missing key, so these ""
     * defaults become null when the Intent lacks them.
     */
    private String url = "";
    private String title = "";
    private String goBackValue = "";
    private String topType = "";
    private TextView titleView;
    private ImageView closeView;
    private SystemWebView webView;
    private String errorUrl;
    private RelativeLayout errorLayout;
    //分享
    private boolean hasShare = false;
    private String shareTitle = "";
    private String shareText = "";
    private String shareUrl = "";
    private String imagePath = "";
    private String imageUrl = "";

    /**
     * Set by onReceivedError and read by onPageFinished to choose whether the error layout shows.
     * onPageStarted and the refresh button reset it.
     */
    private boolean loadFailed = false;

    /**
     * Extra keys. intentActivity writes them and initView reads them, so both sides must use these
     * same constants.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String ISGOBACK="ISGOBACK";
    public static final String TOP_TYOE = "TOP_TYOE";
    public static final String HAS_SHARE = "HAS_SHARE";
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_TEXT = "SHARE_TEXT";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IMAGE_URL = "IMAGE_URL";

    /**
     * Opens the page without sharing: hasShare is false and every share field is an empty string.
     */
    public static void intentActivity(Activity activity, String url, String title, String topType, String isback) {
        intentActivity(activity,url,title,topType,isback,false,"","","","","");
    }

    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(URL);
            title = intent.getStringExtra(TITLE);
            goBackValue = intent.getStringExtra(ISGOBACK);
            topType = intent.getStringExtra(TOP_TYOE);
            hasShare = intent.getBooleanExtra(HAS_SHARE,false);
            shareTitle = intent.getStringExtra(SHARE_TITLE);
            shareText = intent.getStringExtra(SHARE_TEXT);
            shareUrl = intent.getStringExtra(SHARE_URL);
            imagePath = intent.getStringExtra(IMAGE_PATH);
            imageUrl = intent.getStringExtra(IMAGE_URL);
        }
        // Loading starts before the bar is wired. This is fine because page callbacks arrive later
        // on the main thread, after initView has found errorLayout and the other views.
        loadUrl(url);

        errorLayout = findViewById(R.id.error_rl);
        // Inflated with attachToRoot false and then added, so the error view sits inside error_rl
        // and follows its visibility.
        View errorView = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview,errorLayout,false);
        errorLayout.addView(errorView);

        RelativeLayout top_tl = findViewById(R.id.top_rl);
        if ("1".equals(topType)){//0表示显示标题栏,1表示不显示
            top_tl.setVisibility(View.GONE);
        } else{
            top_tl.setVisibility(View.VISIBLE);
        }

        closeView = findViewById(R.id.top_close_iv);
        titleView = findViewById(R.id.webview_title);
        // A null or empty title is replaced by the page title in onPageFinished.
        titleView.setText(title);
        ImageView shareView = findViewById(R.id.top_share_iv);
        closeView.setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.top_refresh_iv).setOnClickListener(view -> {
            // Cleared so that a retry that succeeds hides the error layout. onReceivedError sets
            // it again if the retry fails.
            loadFailed = false;
            // errorUrl is set on a failure and cleared when a page starts, so refresh reloads the
            // failing URL only while the error shows.
            if (errorUrl == null || "".equals(errorUrl)){
                webView.reload();
            }else{
                webView.loadUrl(errorUrl);
            }
        });
        findViewById(R.id.top_back_iv).setOnClickListener(view -> {
            // A goBackValue of "1" closes the screen at once. Any other value, including null,
            // walks WebView history first and closes only when there is none.
            if ("1".equals(goBackValue)){
                finish();
            }else{
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }

        });

        // Without hasShare the share icon keeps its layout visibility and gets no listener.
        if (hasShare){
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(view -> {
                share();
            });
        }

    }


    //自定义视图
    @Override
    protected CordovaWebView makeWebView() {
        // Looks up the layout's SystemWebView, so setContentView must have run before init calls
        // this hook.
        webView = (SystemWebView) findViewById(R.id.cordova_webview);
        // Wide viewport plus overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= 21) {//设置混合模式
            // Compatibility mode lets an HTTPS page load some insecure content that strict mode
            // would block. The setting does not exist before API 21.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The engine wraps this same webView instance, so the settings above and the client set in
        // createViews apply to the view Cordova drives.
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    @Override
    protected void createViews() {
        // The engine\'s own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        appView.getView().requestFocusFromTouch();
        // The cast holds because makeWebView always builds a SystemWebViewEngine.
        webView.setWebViewClient(new ArticleWebViewClient((SystemWebViewEngine) appView.getEngine()));
        // Downloads started by the page go to MyDownLoadListener, with this activity as its
        // context.
        webView.setDownloadListener(new MyDownLoadListener(this));
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init so the value is already in preferences when the Cordova engine reads
        // them while setting up the view.
        preferences.set("AppendUserAgent", "rerm_eldero_1.4.2");
        // Must precede super.init, which builds the web view through makeWebView and createViews,
        // and both of those look up views in this layout.
        setContentView(getContentViewId());
        super.init();

        int color = ContextCompat.getColor(this, R.color.jssdk_layout_top);
        // The third argument is true only when the bar color is exactly white (0xFFFFFFFF). Any
        // other shade, even a near-white one, passes false.
        StatusBarUtils.setStatusBarColor(this,color,color == Color.WHITE);
        AndroidBug5497Workaround.assistActivity(this);
        // Runs last because it uses webView and appView, which init creates.
        initView();
    }

    /**
     * The three page-event overrides call super first, so Cordova's own page handling still runs.
     * Their additions only update this activity's bar and error state.
     */
    private class ArticleWebViewClient extends SystemWebViewClient {

        ArticleWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each navigation starts clean, so an error from the previous page does not carry into
            // this page's onPageFinished.
            loadFailed = false;
            errorUrl = null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Example: a failed load runs onReceivedError, which sets loadFailed to true, and then
            // this shows error_rl. A later successful start clears the flag, so this hides it.
            if (loadFailed){
                errorLayout.setVisibility(View.VISIBLE);
            }else {
                errorLayout.setVisibility(View.GONE);
            }

            if (view == null) {
                return;
            }

            // Close is offered only when there is history to leave behind. On the first page, back
            // already closes the screen.
            if (view.canGoBack()) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.INVISIBLE);
            }
            // The page title is used only when the caller passed no title.
            if (TextUtils.isEmpty(title)) {
                titleView.setText(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Kept so the refresh button can retry the exact failing URL rather than reload
            // whatever the view currently holds.
            errorUrl = failingUrl;
            loadFailed = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "alipays:" is parsed as an intent: URI and handed to another app.
            // Returning true stops the WebView from loading it itself.
            if ( url.contains("alipays:")){
                try {
                    Intent intent;
                    intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves only action, data and categories
                    // for the system to resolve, so the URI cannot name a specific component.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    // A parse error or a missing handler app is only printed, and the URL is still
                    // consumed.
                    e.printStackTrace();
                }
                return true;
            }else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") || url.endsWith(".pdf") ||
                    url.endsWith(".xlsx") || url.endsWith(".docx") || url.endsWith(".pptx") ||
                    url.endsWith(".rar") || url.endsWith(".zip")) {
                // Suffix matching is exact and case-sensitive: "a.pdf" asks for confirmation, but
                // "a.PDF" or "a.pdf?id=1" falls through to the default handling. Confirming hands
                // the URL to any app that can view it.
                AlertDialog.Builder builder = new AlertDialog.Builder(NewArticleWebActivity.this);
                builder.setMessage("是否下载此附件？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());

                builder.show();
                return true;
            } else if (url.endsWith("/back")) {
                finish();
                return true;
            } else {
                // All other URLs get Cordova's default decision.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

    /**
     * Built from the share extras read in initView. The title link and the page link both use
     * shareUrl.
     */
    private void share(){
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        // text是分享文本
        oks.setText(shareText);
        // 有本地图片路径时用本地图片，否则用网络图片
        if (imagePath == null || "".equals(imagePath)){
            oks.setImageUrl(imageUrl);
        }else {
            oks.setImagePath(imagePath);
        }

        oks.setUrl(shareUrl);

        // 启动分享GUI
        oks.setSilent(false);
        oks.show(this);
    }

    public int getContentViewId() {
        return R.layout.jssdk_webview;
    }

    /**
     * Writes exactly the keys that initView reads. The share values only take effect when hasShare
     * is true, since only then does the share icon get a listener.
     */
    public static void intentActivity(Activity activity, String url, String title, String topType, String isback, boolean hasShare, String share_title, String share_text, String share_url, String image_path, String image_url) {
        Intent intent = new Intent();
        intent.setClass(activity, NewArticleWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        // Note the pairing here: ISGOBACK receives isback, and TOP_TYOE receives topType.
        intent.putExtra(ISGOBACK, isback);
        intent.putExtra(TOP_TYOE, topType);
        intent.putExtra(HAS_SHARE, hasShare);
        intent.putExtra(SHARE_TITLE, share_title);
        intent.putExtra(SHARE_TEXT, share_text);
        intent.putExtra(SHARE_URL, share_url);
        intent.putExtra(IMAGE_PATH, image_path);
        intent.putExtra(IMAGE_URL, image_url);
        activity.startActivity(intent);
    }
}
