/*
 * Shows a web page through Cordova in a screen with its own top bar, error overlay, progress bar,
 * optional share button and fullscreen video, and ten seconds after opening posts a score-change
 * event for a logged-in user. The static intentActivity methods put the extras that initView reads
 * back during onCreate. Cordova's init calls makeWebView and then createViews, so the layout must
 * be set first and the web view field is filled there. The web client records a failed load in
 * isError and reloadUrl, which onPageFinished and the refresh button use. The chrome client passes
 * fullscreen video to showCustomView and hideCustomView, which put a black holder on the decor
 * view and switch orientation.
 */
package com.eldero.android.product.rgapp.intent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.agreement.utils.AndroidBug5497Workaround;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class ScoreWebviewActivity extends CordovaActivity {
    /**
     * Intent extra keys; intentActivity writes every one of them and initView reads them back, so
     * both must use the same constants.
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
    /**
     * Holds a directory ending in "/share/" once saveDefaultImage runs; onMenuShare appends
     * "default.png" to it.
     */
    private String shareImgPath; // 默认分享图片的路径
    private TextView title_txt;
    private ImageView close_r1;
    private SystemWebView webView;
    private RelativeLayout errorRl;
    private RelativeLayout topRl;
    private ProgressBar progressBar;

    /**
     * Set by onReceivedError and cleared by onPageStarted; onPageFinished reads isError, and the
     * refresh button reads reloadUrl.
     */
    private boolean isError = false;
    private String reloadUrl;

    /**
     * Non-null only while fullscreen video is shown, which lets showCustomView refuse a second
     * view and hideCustomView ignore a repeated call.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private FullscreenHolder fullscreenContainer;
    /**
     * One shared instance used both for the video inside the holder and for the holder inside the
     * decor view.
     */
    public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before init so the web view engine built during init picks up the extra user agent
        // text.
        preferences.set("AppendUserAgent", "rerm_eldero_1.4.2");
        // The layout must be in place before init, because makeWebView looks up the web view by id
        // inside it.
        setContentView(getContentViewId());
        super.init();
        int titleBarColor = ContextCompat.getColor(this, R.color.jssdk_layout_top);
        // isDark is true only when the title bar color is exactly white.
        boolean isDark = titleBarColor == Color.WHITE;
        BarUtils.setStatusBarColor(this, titleBarColor, isDark);
        AndroidBug5497Workaround.assistActivity(this);
        initView();
        // Applied to the whole decor view, so the top bar and the page are both affected.
        ElderoUtils.grayscale(getWindow().getDecorView());
    }

    /**
     * Public and overridable; any replacement layout must still contain every id that initView and
     * makeWebView look up.
     */
    public int getContentViewId() {
        return R.layout.rg_jssdk_webview;
    }

    // 积分
    public Timer timer = new Timer();
    /**
     * Posts a bundle with TYPE "3" on the SCORE_CHANGE channel. It runs on the Timer's own thread,
     * not the UI thread, and a TimerTask can be scheduled only once.
     */
    public TimerTask task = new TimerTask() {
        public void run() {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "3");
            RxBus.getInstace().post("SCORE_CHANGE", bundle);
        }
    };

    /**
     * 进行给用户加分操作
     */
    private void requestAddScore() {
        if (RgUserModel.isLogin()) {
            // 10 * 1000 ms is ten seconds; if onStop cancels the timer first, no event is posted.
            timer.schedule(task, 10 * 1000);
        }
    }

    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing extra, so these fields can be null rather
            // than their empty defaults.
            this.url = intent.getStringExtra(URL);
            this.title = intent.getStringExtra(TITLE);
            this.isgoback = intent.getStringExtra(ISGOBACK);
            this.topType = intent.getStringExtra(TOP_TYOE);
            this.hasShare = intent.getBooleanExtra(HAS_SHARE, false);
            this.shareTitle = intent.getStringExtra(SHARE_TITLE);
            this.shareText = intent.getStringExtra(SHARE_TEXT);
            this.shareUrl = intent.getStringExtra(SHARE_URL);
            this.imagePath = intent.getStringExtra(IMAGE_PATH);
            this.imageUrl = intent.getStringExtra(IMAGE_URL);
        }
        // loadUrl is Cordova's, so the page starts loading before the views below are found; url
        // is null if no URL extra was given.
        loadUrl(url);
        errorRl = findViewById(R.id.error_rl);
        // Inflated with attachToRoot false and then added, so errorRl's layout parameters apply to
        // the error view.
        View errorView = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
        errorRl.addView(errorView);
        topRl = findViewById(R.id.top_rl);
        // Only the value "1" hides the bar; null or any other value shows it.
        topRl.setVisibility("1".equals(topType) ? View.GONE : View.VISIBLE);
        close_r1 = findViewById(R.id.top_close_iv);
        title_txt = findViewById(R.id.webview_title);
        title_txt.setText(title);
        ImageView shareIv = findViewById(R.id.top_share_iv);
        progressBar = findViewById(R.id.progressbar);
        close_r1.setOnClickListener(v -> finish());
        findViewById(R.id.top_refresh_iv).setOnClickListener(v -> {
            isError = false;
            // reloadUrl is non-empty only after a failed load, so refresh retries the failing
            // address; otherwise it reloads the current page.
            if (reloadUrl == null || "".equals(reloadUrl)) {
                webView.reload();
            } else {
                webView.loadUrl(reloadUrl);
            }
        });
        // 返回上一页，无法后退时关闭
        findViewById(R.id.top_back_iv).setOnClickListener((v) -> {
            // "1" closes the screen at once, even when the page has history to go back through.
            if ("1".equals(isgoback)) {
                finish();
            } else {
                if (webView.canGoBack())
                    webView.goBack();
                else
                    finish();
            }
        });
        // 文章分享
        if (hasShare) {
            shareIv.setVisibility(View.VISIBLE);
            shareIv.setOnClickListener(v -> {
                onMenuShare();
            });
        }
        // Runs before any tap on the share button can happen, so shareImgPath is normally set by
        // the time onMenuShare reads it.
        saveDefaultImage();
        requestAddScore();
    }

    @Override
    public void createViews() {
        // The engine's own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        // Gives the web view focus from touch so page inputs can receive it.
        appView.getView().requestFocusFromTouch();
        // Both clients take the engine, so their super calls keep Cordova's default handling.
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) appView.getEngine()));
        webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) appView.getEngine()));
        webView.setDownloadListener(new MyDownLoadListener(this));
    }

    @Override
    public CordovaWebView makeWebView() {
        // Every click handler and both clients use this field, and it is set here because init
        // calls makeWebView before anything else touches it.
        webView = findViewById(R.id.cordova_webview);
        webView.getSettings().setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webView.getSettings().setLoadWithOverviewMode(true);
        // 此处为并不保存密码
        webView.getSettings().setSavePassword(false);
        // 以下解决混合加载欠佳问题
        if (Build.VERSION.SDK_INT >= 21) {
            // This constant and setter exist only from API 21, hence the version check. It lets
            // passive http content such as images load inside https pages, but not http scripts.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Wraps the layout's web view so Cordova drives it instead of creating its own.
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    public static void intentActivity(Activity activity, String url, String title, String isgoback, String topType) {
        // No share button; every share string is empty.
        intentActivity(activity, url, title, isgoback, topType, false, "", "", "", "", "");
    }

    public static void intentActivity(Activity activity, String url, String title, String isgoback, String topType, boolean hasShare, String shareTitle, String shareText, String shareUrl, String shareImgPath, String shareImageUrl) {
        // Each parameter goes into the extra of the matching key; the given activity starts the
        // new screen.
        Intent intent = new Intent();
        intent.setClass(activity, ScoreWebviewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        intent.putExtra(ISGOBACK, isgoback);
        intent.putExtra(TOP_TYOE, topType);
        intent.putExtra(HAS_SHARE, hasShare);
        intent.putExtra(SHARE_TITLE, shareTitle);
        intent.putExtra(SHARE_TEXT, shareText);
        intent.putExtra(SHARE_URL, shareUrl);
        intent.putExtra(IMAGE_PATH, shareImgPath);
        intent.putExtra(IMAGE_URL, shareImageUrl);
        activity.startActivity(intent);
    }

    public class MyWebViewClient extends SystemWebViewClient {

        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reset at each start, so a successful load after a failure hides the overlay; an
            // error during this load sets them again before onPageFinished reads isError.
            isError = false;
            reloadUrl = null;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The overlay follows the whole load's result and is shown only when the page
            // finishes.
            if (isError)
                errorRl.setVisibility(View.VISIBLE);
            else
                errorRl.setVisibility(View.GONE);
            if (view == null) {
                return;
            }
            // The close button is shown only when there is history, since with none the back
            // button already closes the screen.
            if (view.canGoBack()) {
                close_r1.setVisibility(View.VISIBLE);
            } else {
                close_r1.setVisibility(View.INVISIBLE);
            }
            // Falls back to the page's own title only when no TITLE extra was given.
            if (TextUtils.isEmpty(title)) {
                title_txt.setText(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Keeps the failing address so refresh retries it rather than whatever the web view
            // now shows.
            reloadUrl = failingUrl;
            isError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // contains matches the text anywhere in the address, including in a query string. It
            // returns true even if parsing or startActivity throws, so the web view never loads
            // such an address itself.
            if (url.contains("alipays:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    // Adding BROWSABLE and clearing the component and selector means the parsed
                    // intent can only reach activities that accept browser links, not a class named in the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            // The check is case-sensitive and covers the whole address, so "a.PDF" or "a.pdf?x=1"
            // do not match and load in the page as usual.
            if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") || url.endsWith(".pdf") || url.endsWith(".xlsx")
                    || url.endsWith(".docx") || url.endsWith(".pptx") || url.endsWith(".rar") || url.endsWith(".zip")) {
                AlertDialog.Builder downBuilder = new AlertDialog.Builder(ScoreWebviewActivity.this)
                        .setTitle("是否下载此附件？");
                downBuilder.setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Hands the address to whichever app handles VIEW for it; the page does not
                    // navigate.
                    Intent qrToDetailIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(qrToDetailIntent);
                }).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).show();
                return true;
            }
            // Lets the page close this screen by navigating to an address ending in "/back".
            if (url.endsWith("/back")) {
                finish();
                return true;
            }
            // Anything else is left to Cordova's own URL handling.
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    public class MyWebChromeClient extends SystemWebChromeClient {
        /**
         * The constructor is private, so only this activity creates the client.
         */
        private MyWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame shown while the video loads.
            FrameLayout frameLayout = new FrameLayout(ScoreWebviewActivity.this);
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        public void onProgressChanged(WebView view, int progress) {
            // At 100 the bar hides; any lower value shows it again, so a new load brings it back.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);// 隐藏进度条
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);// 调用进度条
            }
            // Called after the bar update so Cordova still sees every progress change.
            super.onProgressChanged(view, progress);
        }
    }

    private void hideCustomView() {
        if (mCustomView == null) {
            return;
        }
        // Restores the status bar and portrait orientation before the holder is removed.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        mCustomView = null;
        // The WebView is told the view is gone only after the fields are cleared.
        mCustomViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Assumes the window's decor view is a FrameLayout; the cast throws otherwise.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        LinearLayout parent = (LinearLayout) view.getParent();
        fullscreenContainer = new FullscreenHolder(ScoreWebviewActivity.this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        // Added on top of the decor view, so the video covers the top bar and the page.
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        mCustomView = view;
        setStatusBarVisibility(false);
        // Kept so hideCustomView can report the view as hidden.
        mCustomViewCallback = callback;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setStatusBarVisibility(boolean visible) {
        // The mask is FLAG_FULLSCREEN, so 0 clears only that flag and FLAG_FULLSCREEN sets it,
        // leaving other window flags alone.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!visible) {
            // Video is forced to landscape; leaving fullscreen forces portrait, whatever the
            // orientation was before.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Consumes every touch so taps during video never reach the page beneath.
     */
    public static class FullscreenHolder extends FrameLayout {
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Returning true marks the touch as handled.
            return true;
        }

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

    }

    private void onMenuShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        oks.setText(shareText);
        // An image URL takes priority; otherwise the logo saved by saveDefaultImage is shared.
        if (!StringUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        } else {
            oks.setImagePath(shareImgPath + "default.png");
        }
        oks.setUrl(shareUrl);
        oks.setSilent(false);
        oks.show(ScoreWebviewActivity.this);
    }

    private void saveDefaultImage() {
        try {
            // The logo is decoded and written only when default.png is not there yet, so later
            // opens reuse the file.
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            if (!FileUtils.isFileExists(shareImgPath + "default.png")) {
                BitmapUtils.save(BitmapFactory.decodeResource(getResources(), R.drawable.ic_logo), shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            // Failures are only printed, so the screen still opens without a saved default image.
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling discards the pending score task; a cancelled Timer accepts no new tasks.
        timer.cancel();
    }

}
