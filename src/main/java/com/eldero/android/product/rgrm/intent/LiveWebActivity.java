/*
 * Hosts a Cordova web view that opens a page given through intent extras, inside a native top bar
 * with back, close, refresh and optional share buttons. A caller starts it with intentActivity,
 * which packs the extras. onCreate sets the layout and lets the Cordova base build the web view
 * through makeWebView and createViews, then initView reads the extras, loads the URL and wires the
 * bar. The nested client intercepts alipays:, document-download and "/back" links. It records load
 * failures in loadError and errorUrl, which onPageFinished turns into the error overlay and the
 * refresh button reuses. Sharing falls back to a bundled logo written to local storage when no
 * image URL is given.
 */
package com.eldero.android.product.rgrm.intent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.utils.BitmapSaver;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.product.R;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

import com.eldero.android.agreement.utils.AndroidBug5497Workaround;

public class LiveWebActivity extends CordovaActivity{
    /**
     * Extra keys written by intentActivity and read back by initView; both sides must use the same
     * constants.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String ISGOBACK = "ISGOBACK";
    public static final String TOP_TYOE = "TOP_TYOE";
    public static final String HAS_SHARE = "HAS_SHARE";
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_TEXT = "SHARE_TEXT";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IMAGE_URL = "IMAGE_URL";

    private ImageView closeButton;
    private TextView titleText;
    private SystemWebView webView;
    private RelativeLayout errorLayout;

    /**
     * The "" defaults do not survive initView, because getStringExtra returns null for an absent
     * extra, so any of these may be null afterwards. errorUrl and sharePath start as null.
     */
    private String url = "", title = "", goBackFlag = "",topType = "", errorUrl,shareTitle = "",shareText = "",shareUrl = "",sharePath, imageUrl = "";
    /**
     * loadError is set by onReceivedError, cleared by onPageStarted and the refresh button, and
     * read by onPageFinished.
     */
    private boolean hasShare = false, loadError = false;

    /**
     * Short form with no share button and empty share fields.
     */
    public static void intentActivity(Activity oldActivity, String url, String title, String ISGOBACK, String TOP_TYOE) {
        intentActivity(oldActivity, url, title, ISGOBACK, TOP_TYOE,false,"","","","","");
    }

    /**
     * The share extras only matter when hasShare is true, because initView shows the share button
     * only in that case.
     */
    public static void intentActivity(Activity oldActivity, String url, String title,
                                      String ISGOBACK, String TOP_TYOE, boolean hasShare,String shareTitle,String shareText,String shareUrl,String sharePath,String imageUrl){
        Intent intent = new Intent();
        intent.setClass(oldActivity, LiveWebActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(LiveWebActivity.ISGOBACK, ISGOBACK);
        intent.putExtra(LiveWebActivity.TOP_TYOE, TOP_TYOE);
        intent.putExtra(HAS_SHARE, hasShare);
        intent.putExtra(SHARE_TITLE, shareTitle);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(SHARE_URL, shareUrl);
        intent.putExtra(IMAGE_PATH, sharePath);
        intent.putExtra(IMAGE_URL, imageUrl);
        oldActivity.startActivity(intent);
    }
    @Override
    protected void createViews() {
        // The engine\'s own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        appView.getView().requestFocusFromTouch();
        // This replaces the engine's default client, but LiveWebViewClient extends it, so every
        // branch that calls super still runs Cordova's handling.
        webView.setWebViewClient(new LiveWebViewClient((SystemWebViewEngine) appView.getEngine()));
        // Downloads started by pages are passed to MyDownLoadListener instead of being ignored by
        // the web view.
        webView.setDownloadListener(new MyDownLoadListener(this));
    }

    /**
     * Must run after setContentView and super.init, because it looks up views in the layout and
     * loads into the web view those steps create.
     */
    public void initView(){
        Intent intent = getIntent();
        if(intent!=null){
            url = intent.getStringExtra(URL);
            title = intent.getStringExtra(TITLE);
            goBackFlag = intent.getStringExtra(ISGOBACK);
            topType = intent.getStringExtra(TOP_TYOE);
            hasShare = intent.getBooleanExtra(HAS_SHARE,false);
            shareTitle = intent.getStringExtra(SHARE_TITLE);
            shareText = intent.getStringExtra(SHARE_TEXT);
            shareUrl = intent.getStringExtra(SHARE_URL);
            intent.getStringExtra(IMAGE_PATH);
            imageUrl  = intent.getStringExtra(IMAGE_URL);
        }
        loadUrl(url);
        errorLayout = (RelativeLayout)findViewById(R.id.error_rl);
        // The error view is inflated without attaching and then added, so it takes errorLayout's
        // layout params; onPageFinished decides whether it is shown.
        View errView = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, errorLayout, false);
        errorLayout.addView(errView);

        RelativeLayout titleLayout = (RelativeLayout)findViewById(R.id.top_rl);
        // A topType of "1" hides the whole top bar; any other value, including null, shows it.
        titleLayout.setVisibility("1".equals(topType) ? View.GONE : View.VISIBLE);
        closeButton = (ImageView)findViewById(R.id.top_close_iv);
        titleText = (TextView)findViewById(R.id.webview_title);
        titleText.setText(title);
        ImageView shareButton = (ImageView)findViewById(R.id.top_share_iv);
        // Close always finishes, whatever the history; onPageFinished shows this button only while
        // there is history to go back through.
        closeButton.setOnClickListener(v -> finish());

        // The refresh button retries the URL recorded by onReceivedError if there is one, and
        // otherwise reloads the current page.
        findViewById(R.id.top_refresh_iv).setOnClickListener(v -> {
            loadError = false;
            if(errorUrl!=null && !"".equals(errorUrl)) {
                webView.loadUrl(errorUrl);
            }else{
                webView.reload();
            }
        });

        // When goBackFlag is "1" the screen closes at once. Otherwise each tap steps back one page
        // until none is left. Example: after visiting three pages with an empty flag, two taps go
        // back and the third closes.
        findViewById(R.id.top_back_iv).setOnClickListener(v -> {
            if("1".equals(goBackFlag)){
                finish();
            }else if(webView.canGoBack()){
                webView.goBack();
            }else{
                finish();
            }
        });

        // Without hasShare the share button keeps the visibility set in the layout and gets no
        // listener.
        if(hasShare) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(v -> share());
        }
        // Ensures a local default image exists for share() to fall back on when imageUrl is empty.
        saveDefaultShareImage();
    }

    public int getContentViewId(){
        return R.layout.jssdk_webview;
    }

    /**
     * Intercepts navigation and keeps the error overlay, close button and title in step with page
     * loads.
     */
    private class LiveWebViewClient extends SystemWebViewClient {

        LiveWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }
        // 拦截页面中的链接跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Uses contains, so the scheme is matched anywhere in the URL. The URL is parsed as an
            // intent URI and limited to BROWSABLE, and its component and selector are cleared, so
            // only apps that accept it as browsable can handle it. A parse or launch failure is
            // only logged, and true is still returned so the web view never tries to load it.
            if (url.contains("alipays:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }else if(url.endsWith(".xls")||url.endsWith(".doc")
                    ||url.endsWith(".ppt")||url.endsWith(".pdf")
                    ||url.endsWith(".xlsx")||url.endsWith(".docx")
                    ||url.endsWith(".pptx")||url.endsWith(".rar")||url.endsWith(".zip")){
                // The extension checks use endsWith, so "a.pdf?x=1" fails them and falls through.
                // A match shows a confirm dialog, and confirming hands the URL to an ACTION_VIEW
                // intent instead of loading it in the page.
                AlertDialog.Builder alert = new AlertDialog.Builder(LiveWebActivity.this);
                alert.setMessage("是否下载此附件？");
                alert.setPositiveButton("确定",(dialog, which) -> {
                    dialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                });
                alert.setNegativeButton("取消",(dialog, which) -> dialog.dismiss());
                alert.show();
                return true;
            }else if(url.endsWith("/back")){
                // A page can close this screen by navigating to any URL that ends in "/back".
                finish();
                return true;
            } else {
                // Every other URL goes through Cordova's default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared at the start of each navigation, so a failure on an earlier page does not
            // show the overlay for a new one.
            loadError = false;
            errorUrl = null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The failing URL is kept so the refresh button can retry it rather than reload
            // whatever is now shown.
            errorUrl = failingUrl;
            loadError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Shows the overlay only if an error was recorded since the last onPageStarted.
            if(loadError){
                errorLayout.setVisibility(View.VISIBLE);
            }else{
                errorLayout.setVisibility(View.GONE);
            }
            // The null check guards only the history and title updates below; the overlay has
            // already been updated.
            if (view == null) return;
            if (view.canGoBack()) {
                closeButton.setVisibility(View.VISIBLE);
            } else {
                closeButton.setVisibility(View.INVISIBLE);
            }
            // The page's own title fills the bar only when no title extra was given (null or
            // empty).
            if (TextUtils.isEmpty(title)) {
                titleText.setText(view.getTitle());
            }
        }
    }

    /**
     * Called from Cordova's init. It takes the SystemWebView from the layout instead of creating
     * one, so setContentView must come before super.init. The view is kept in webView for
     * createViews and the handlers.
     */
    @Override
    protected CordovaWebView makeWebView() {
        webView = findViewById(R.id.cordova_webview);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Stops the web view from offering to store passwords typed into forms.
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content compatibility mode is applied on API 21 and up only; older versions
            // keep their default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before super.init so Cordova adds this string to the user agent while it builds the
        // web view.
        preferences.set("AppendUserAgent", "rerm_eldero_1.4.2");
        setContentView(getContentViewId());
        super.init();
        int statusBarColor = ContextCompat.getColor(this, R.color.jssdk_layout_top);
        // The third argument is true only when the bar colour is exactly white.
        StatusBarUtils.setStatusBarColor(this, statusBarColor, statusBarColor == Color.WHITE);
        AndroidBug5497Workaround.assistActivity(this);
        // Runs last, once the layout and web view exist.
        initView();
    }

    //分享
    private void share(){
        // Builds the share sheet from the share extras. When imageUrl is empty it uses the logo
        // copy instead, e.g. a sharePath of "<dir>/share/" gives "<dir>/share/default.png".
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        oks.setText(shareText);
        if(StringUtils.isEmpty(imageUrl)){
            oks.setImagePath(sharePath + "default.png");
        }else{
            oks.setImageUrl(imageUrl);
        }
        oks.setUrl(shareUrl);
        // 启动分享GUI
        oks.setSilent(false);
        oks.show(this);
    }

    /**
     * Writes the logo only when the file is missing, so later launches reuse it. Any exception is
     * logged and not rethrown, so initView always completes.
     */
    private void saveDefaultShareImage() {
        try {
            sharePath = FileUtils.getDirPath(Environment.DIRECTORY_PICTURES) + "/share/";
            if (!FileExistUtils.exists(sharePath + "default.png")) {
                Bitmap photo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                BitmapSaver.save(photo, sharePath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
