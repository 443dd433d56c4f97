/*
 * Shows one agreement's text in a Cordova-backed WebView, with the agreement name as the toolbar
 * title. onCreate sets the layout before calling init, because init builds the web view through
 * makeWebView, which looks up the WebView in that layout, and then calls createViews, which swaps
 * in the custom client. ARouter then fills the agreement field, and the window is marked secure.
 * getContent wraps the agreement's HTML fragment into a full page, which is then loaded.
 */
package com.eldero.android.agreement;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.agreement.utils.AndroidBug5497Workaround;
import com.eldero.android.bean.Agreement;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.widget.JmTopBar;

import com.alibaba.android.arouter.launcher.ARouter;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * 协议页面
 */
@Route(path = "/agreement/AgreementActivity")
public class AgreementActivity extends CordovaActivity {

    private SystemWebView webView;

    @Autowired
    public Agreement agreement;

    /**
     * Wraps the fragment in a page that sets the viewport, a font loaded from the app's assets, a
     * white background and a div with 15px text and 16px side padding. data is inserted unescaped,
     * so it must already be HTML.
     */
    private String getContent(String data){
        String showData = "<!DOCTYPE  html><head>    " +
                "<meta name='viewport'" +
                "          content='width=device-width, minimum-scale=1.0, maximum-scale=1.0, user-scalable=yes??target-densitydpi= device-width'>" +
                "    <meta charset=\"utf-8\">" +
                "    <style type=\"text/css\">" +
                "body {" +
                "        padding: 0px;" +
                "        margin: 0px;" +
                "        font-family: KannadaSangamMN;" +
                "        font-color: #333333;" +
                "        word-wrap: break-word;" +
                "        overflow: auto;" +
                "        background: #FFFFFF;" +
                "        text-indent: 0em;" +
                "    }" +
                "    @font-face {" +
                "        font-family: KannadaSangamMN;" +
                "        src: url(file:///android_asset/fonts/fzltzh.ttf);" +
                "    }" +
                "    a {" +
                "        text-decoration: none;" +
                "    }" +
                "    * {" +
                "        -webkit-tap-highlight-color: rgba(0, 0, 0, 0);" +
                "    }" +
                "</style></head>" +
                "<body id=\"par\">" +
                "<br>" +
                "<div id='zoom' " +
                "    style='color: #333333;" +
                "position: relative;" +
                "line-height:21px;" +
                "width: inherit;" +
                "font-size: 15px; " +
                "padding-right:16px; " +
                "padding-left: 16px; " +
                "position: relative;  " +
                "width: inherit;'>" +
                data +
                "</div>" +
                "</body></html>";

        return showData;
    }

    @Override
    public void createViews() {
        // The engine's own client reads its preferences, which init sets: init first, then replace it
        if (!appView.isInitialized()) {
            appView.init(cordovaInterface, pluginEntries, preferences);
        }
        appView.getView().requestFocusFromTouch();
        // webView is non-null here because makeWebView, which sets it, runs before createViews
        // inside init.
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) appView.getEngine()));

    }

    @Override
    public CordovaWebView makeWebView() {
        webView = findViewById(R.id.privacy_policy_web);
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.getSettings().setSavePassword(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Wrapping the layout's WebView in the engine makes Cordova drive that view instead of
        // creating its own.
        return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
    }

    public class MyWebViewClient extends BaseWebViewClient {
        public MyWebViewClient(SystemWebViewEngine engine) {
            super(engine);
        }

        @Override
        public void onPageFinished(WebView view, final String url) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            final String errorUrl = preferences.getString("errorUrl", null);
            if (errorUrl == null) {
                return;
            }
            // Skipping when the failing address is the error page itself keeps a broken error page
            // from being reloaded in a loop. The load is posted to the UI thread.
            if (!failingUrl.equals(errorUrl)) {
                if (appView != null) {
                    Runnable runnable = () -> appView.showWebPage(errorUrl, false, true, null);
                    AgreementActivity.this.runOnUiThread(runnable);
                }
            }
        }

        @Override
        public void finishActivity() {
            finish();
        }

        @Override
        public void intentActivity(Intent intent) {
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_agreement);

        super.init();

        // Injection comes after init, and the agreement field is read only after this line; it
        // stays null when the route carried no agreement.
        ARouter.getInstance().inject(this);

        BarUtils.setStatusBarColor(this, 0xffffffff, false);
        AndroidBug5497Workaround.assistActivity(this);
        WebView.setWebContentsDebuggingEnabled(false);
        JmTopBar topToolbar = findViewById(R.id.top_toolbar);
        topToolbar.setOnLeftClickListener(this::onBackPressed);
        if (agreement != null) {
            if (!StringUtils.isEmpty(agreement.getAgreementName())) {
                // Strips the book-title brackets from the name; for example, 《用户协议》 becomes 用户协议.
                topToolbar.setTitle(agreement.getAgreementName().replace("《", "").replace("》", ""));
            }
        }
        if (agreement != null && webView != null) {
            // Loads the wrapped page as UTF-8 HTML with an empty base URL.
            webView.loadDataWithBaseURL("", getContent(agreement.getAgreementContent()), "text/html", "utf-8", "");
        }
    }
}
