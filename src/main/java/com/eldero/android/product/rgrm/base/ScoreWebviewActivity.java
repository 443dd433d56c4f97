/*
 * Shows a web page in a Cordova web view, with its own top bar for back, close, refresh and
 * optional sharing, plus an inline error view and a progress bar. Callers open it with
 * intentActivity. onCreate sets the layout and calls Cordova's init, which builds the view through
 * makeWebView and createViews; initView then reads the extras. ScoreWebViewClient and
 * ScoreChromeClient replace the engine's clients, so page events update this screen, and some URLs
 * are handled by the app instead of being loaded. When a logged-in user finishes loading a page,
 * one SCORE_CHANGE event is posted ten seconds later.
 */
package com.eldero.android.product.rgrm.base;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.product.R;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.data.local.user.UserManager;

import com.eldero.android.agreement.utils.AndroidBug5497Workaround;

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
     * These extra keys are shared by intentActivity and initView; both sides must use the same
     * constants.
     */
    public final static String URL = "URL";
    public final static String TITLE = "TITLE";
    public final static String ISGOBACK = "ISGOBACK";
    public final static String TOP_TYOE = "TOP_TYOE";
    public final static String HAS_SHARE= "HAS_SHARE";
    public final static String SHARE_TITLE= "SHARE_TITLE";
    public final static String SHARE_TEXT= "SHARE_TEXT";
    public final static String SHARE_URL= "SHARE_URL";
    public final static String IMAGE_PATH= "IMAGE_PATH";
    public final static String IMAGE_URL= "IMAGE_URL";
    private String url = "";
    private String title ="";
    private String isGoBack ="";
    private String topType ="";
    private boolean hasShare =false;
    private String shareTitle ="";
    private String shareText ="";
    private String shareUrl ="";
    private String imagePath ="";
    private String imageUrl ="";
    private String errorUrl;
    private SystemWebView webView;
    private TextView titleView;
    private ImageView closeView;
    private RelativeLayout errorLayout;
    private ProgressBar progressBar;
    /**
     * Set by onReceivedError and cleared when a page starts and by refresh; onPageFinished shows
     * the error layout while it is true.
     */
    private boolean loadError = false;

    /**
     * A TimerTask can only be scheduled once, and a cancelled Timer accepts no more tasks, so each
     * screen instance posts at most one SCORE_CHANGE.
     */
    Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "3");
            RxBus.getInstance().post("SCORE_CHANGE", bundle);
        }
    };
    /**
     *
     * @param context 上下文
     * @param url   加载链接
     * @param title 设置标题
     * @param isGoBack 为"1"时返回键直接关闭页面
     */
    public static void intentActivity(Activity context, String url, String title,String isGoBack,String topType){
        // The short form opens the page without sharing and passes false and empty strings for
        // every share field.
        intentActivity(context,url,title,isGoBack, topType,false,"","","","","");
    }

    public static void intentActivity(Activity context, String url, String title,String isGoBack,String topType,boolean hasShare,String shareTitle, String shareText, String shareUrl,String imagePath,String imageUrl){
        Intent intent = new Intent();
        intent.setClass(context, ScoreWebviewActivity.class);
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
        context.startActivity(intent);
    }

    @Override
    protected void createViews() {
        // The engine\'s own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        appView.getView().requestFocusFromTouch();
        // The casts rely on makeWebView, which always builds a SystemWebViewEngine.
        webView.setWebViewClient(new ScoreWebViewClient((SystemWebViewEngine) appView.getEngine()));
        webView.setWebChromeClient(new ScoreChromeClient((SystemWebViewEngine) appView.getEngine()));
        webView.setDownloadListener(new MyDownLoadListener(ScoreWebviewActivity.this));
    }

    @Override
    protected CordovaWebView makeWebView() {
        // The layout must already hold a SystemWebView with id cordova_webview, which is why
        // onCreate calls setContentView before init.
        webView = (SystemWebView) findViewById(R.id.cordova_webview);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http content instead of blocking all
            // of it.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This is set before init, so the engine has the value when it applies its preferences.
        preferences.set("AppendUserAgent", "rerm_eldero_1.4.2");
        setContentView(getContentViewId());
        super.init();
        int color = ContextCompat.getColor(this, R.color.jssdk_layout_top);
        StatusBarUtils.setStatusBarColor(ScoreWebviewActivity.this, color, (color == Color.WHITE));
        AndroidBug5497Workaround.assistActivity(this);
        initView();

    }

    public int getContentViewId(){
        return R.layout.jssdk_webview;
    }

    public void initView(){
        //取出页面参数
        Intent intent = getIntent();
        if(intent != null ){
            // A missing string extra becomes null and replaces the empty default, so the title and
            // share fields may be null.
            url = intent.getStringExtra(URL);
            title= intent.getStringExtra(TITLE);
            isGoBack= intent.getStringExtra(ISGOBACK);
            topType = intent.getStringExtra(TOP_TYOE);
            hasShare =intent.getBooleanExtra(HAS_SHARE,false);
            shareTitle = intent.getStringExtra(SHARE_TITLE);
            shareText = intent.getStringExtra(SHARE_TEXT);
            shareUrl = intent.getStringExtra(SHARE_URL);
            imagePath = intent.getStringExtra(IMAGE_PATH);
            imageUrl = intent.getStringExtra(IMAGE_URL);
        }
        loadUrl(url);
        errorLayout = (RelativeLayout) findViewById(R.id.error_rl);
        // The error view is inflated with errorLayout's layout params but not attached, then added
        // exactly once.
        View errorView = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, errorLayout, false);
        errorLayout.addView(errorView);
        //topType为"1"时隐藏顶部栏
        RelativeLayout top_rl = (RelativeLayout)findViewById(R.id.top_rl);
        // Only the exact string "1" hides the bar; null or any other value shows it.
        if("1".equals(topType)){
            top_rl.setVisibility(View.GONE);
        }else{
            top_rl.setVisibility(View.VISIBLE);
        }
        closeView = (ImageView)findViewById(R.id.top_close_iv);
        titleView =(TextView)findViewById(R.id.webview_title);
        titleView.setText(title);
        ImageView shareView = (ImageView)findViewById(R.id.top_share_iv);
        progressBar= (ProgressBar)findViewById(R.id.progressbar);


        closeView.setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.top_refresh_iv).setOnClickListener(view -> {
            loadError = false;
            // After a failed load, refresh requests the failing URL again; otherwise it reloads
            // the current page.
            if(errorUrl != null && !"".equals(errorUrl)){
                webView.loadUrl(errorUrl);
            }else{
                webView.reload();
            }
        });
        findViewById(R.id.top_back_iv).setOnClickListener(view -> {
            // With isGoBack set to "1", back always closes the screen. Otherwise it steps back
            // through the web history and closes only when there is no earlier page.
            if("1".equals(isGoBack)){
                finish();
            }else{
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        if(hasShare){
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(view -> {
                share();
            });
        }

    }
    @Override
    protected void onStop() {
        super.onStop();
        // A cancelled timer cannot be restarted, so after onStop this screen posts no more score
        // events.
        timer.cancel();

    }
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareTitle);
        oks.setTitleUrl(shareUrl);
        oks.setText(shareText);
        // A local image path takes priority; without one, whatever imageUrl holds is passed, even
        // if it is empty or null.
        if(imagePath != null && !"".equals(imagePath)){
            oks.setImagePath(imagePath);
        }else{
            oks.setImageUrl(imageUrl);
        }
        oks.setUrl(shareUrl);
        oks.setSilent(false);
        oks.show(this);
    }
    /**
     * Web浏览器
     */
    private class ScoreWebViewClient extends SystemWebViewClient {

        ScoreWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing both at each start means the error view shows only for an error in the
            // current load.
            loadError = false;
            errorUrl = null;
        }

        @Override
        public void onPageFinished(WebView view, String outputUrl) {
            super.onPageFinished(view, outputUrl);
            //错误界面
            if (loadError) {
                errorLayout.setVisibility(View.VISIBLE);
            } else {
                errorLayout.setVisibility(View.GONE);
            }
            if(view == null){
                return;
            }
            //可返回时显示关闭按钮
            if(view.canGoBack()){
                closeView.setVisibility(View.VISIBLE);
            }else{
                closeView.setVisibility(View.INVISIBLE);
            }
            // A title given by the caller stays fixed; without one, the page's own title is shown
            // after each load.
            if(TextUtils.isEmpty(title)) {
                titleView.setText(view.getTitle());
            }
            scheduleScoreRefresh();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // These links are parsed as intent URIs and launched as browsable intents with
            // component and selector cleared, so they go to a matching outside activity. The web
            // view never loads them, even when launching fails.
            if (url.contains("alipays:")) {
                try {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;


            } else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") || url.endsWith(".pdf")
                    || url.endsWith(".xlsx") || url.endsWith(".docx") || url.endsWith(".pptx") || url.endsWith(".rar")
                    || url.endsWith(".zip")) {

                // The extension must be at the very end of the URL. After confirmation, the URL is
                // passed to an ACTION_VIEW intent instead of being loaded in the page.
                final AlertDialog.Builder builder = new AlertDialog.Builder(ScoreWebviewActivity.this);
                builder.setMessage("是否下载此附件？");
                builder.setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();




                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse(url));
                    startActivity(intent);
                });
                builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
                builder.show();
                return true;

            } else if (url.endsWith("/back")) {//约定的返回路径，关闭页面


                // A URL whose path ends in /back closes the screen instead of loading.
                ScoreWebviewActivity.this.finish();


                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            errorUrl = failingUrl;
            loadError = true;
        }
        private void scheduleScoreRefresh() {
            if (UserManager.isLoggedIn()) {
                try {
                    // The exception is thrown when the task was already scheduled or the timer was
                    // cancelled. Ignoring it means later page finishes are harmless.
                    timer.schedule(task, 10_000);
                } catch (IllegalStateException e) {
                    // 任务已调度或计时器已取消
                }
            }
        }
    }

    /**
     * 加载进度
     */
    private class ScoreChromeClient extends SystemWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again and sets its level, so a
            // new navigation brings it back.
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

        private ScoreChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

    }

}
