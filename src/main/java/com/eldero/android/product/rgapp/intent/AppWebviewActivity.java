/*
 * Shows a light app's page in a Cordova web view, with a favorite toggle in the top bar and a
 * loading progress bar. initView finds the views and sets the toggle's starting state, either from
 * the isCollect extra or by asking CollectService. It then installs the custom web clients.
 * Tapping the toggle calls collect or cancelCollect depending on whether the icon is selected.
 * MyWebViewClient intercepts some URLs: bookshelf and book links open native screens, payment
 * schemes open external apps, document and archive links ask before downloading, and "/back"
 * closes the screen.
 */
package com.eldero.android.product.rgapp.intent;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.WrapFragmentActivity;
import com.eldero.android.product.rgapp.ebook.bookreading.activity.TxtViewActivity;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.service.CollectService;
import com.eldero.android.service.UserService;

import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

@Route(path = "/rgapp/intent/AppWebviewActivity")
public class AppWebviewActivity extends WebviewCountActivity {
    private SystemWebView webView;
    /**
     * appId is the id sent with every favorite request and the id placed in the SCORE_CHANGE
     * bundle.
     */
    @Autowired
    public String appId;
    @Autowired
    public String appName;
    /**
     * Only the exact string "true" skips the network check; null or any other value triggers
     * isCollect().
     */
    @Autowired
    public String isCollect;
    /**
     * The icon's selected state is the only record of whether this app is a favorite; the click
     * handler reads it to choose between adding and removing.
     */
    private ImageView collectIv;
    /* 收藏功能 */
    @Autowired(name = "/collect/CollectModel")
    public CollectService collectService;
    @Autowired(name = "/user/UserModel")
    public UserService userService;
    //  获取控件  更新进度条
    private ProgressBar progressBar;
    /**
     * Adds the app to favorites. It returns silently if either service is missing, and opens the
     * login screen if no user is signed in.
     */
    private void collect() {
        if (collectService == null || userService == null) {
            return;
        }
        UserInfoBean userInfo = userService.getUserInfo();
        if (userInfo == null) {
            intentLogin();
            return;
        }
        collectService.requestCollect(BaseConfig.SITEID, userInfo.getUuid(), userInfo.getLoginname(),
                userInfo.getLoginname(), userInfo.getMobile(), appId, appName, "1", new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // On success the icon is selected and a "collect" event is posted so other
                        // listeners can refresh. A SCORE_CHANGE event then carries TYPE "4" and
                        // this app's id.
                        collectIv.setSelected(true);
                        RxBus.getInstace().post("collect", null);
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "4");
                        bundle.putString("APPLICATION_ID", appId);
                        RxBus.getInstace().post("SCORE_CHANGE", bundle);
                    }

                    @Override
                    public void onFail(int errorType, String message) {
                        // On failure the server message is shown and the icon keeps its current
                        // state.
                        ToastUtils.showShort(message);
                    }
                });
    }
    /**
     * 取消收藏的方法
     */
    private void cancelCollect() {
        // Uses the same guards as collect(): missing services do nothing, and a missing user leads
        // to the login screen.
        if (collectService == null || userService == null) {
            return;
        }
        UserInfoBean userInfo = userService.getUserInfo();
        if (userInfo == null) {
            intentLogin();
            return;
        }
        collectService.requestCancelCollect(BaseConfig.SITEID, userInfo.getUuid(),appId, "1", new RequestCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The icon is cleared and "collect" is posted; no score event is sent when
                // removing a favorite.
                collectIv.setSelected(false);
                RxBus.getInstace().post("collect", null);
            }
            @Override
            public void onFail(int errorType, String message) {
                ToastUtils.showShort(message);
            }
        });
    }
    /**
     * 判断是否收藏过
     */
    private void isCollect() {
        // Unlike the add and remove methods, this check runs on its own when the screen opens, so
        // a missing user just ends it without redirecting to login.
        if (collectService == null || userService == null) {
            return;
        }
        UserInfoBean userInfo = userService.getUserInfo();
        if (userInfo == null) {
            return;
        }
        collectService.requestIsCollect(BaseConfig.SITEID, userInfo.getUuid(), appId, "1",
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // Only success selects the icon; onFail does nothing, so any failure
                        // leaves the app shown as not a favorite.
                        collectIv.setSelected(true);
                    }
                    @Override
                    public void onFail(int errorType, String message) {

                    }
                });
    }
    @Override
    public int getContentViewId() {
        return R.layout.rg_lightapp_webview;
    }

    @Override
    public void initView() {
        // super.initView runs first, so the base activity finishes its own setup before this one
        // finds its views.
        super.initView();
        collectIv = findViewById(R.id.top_collect_iv);
        webView = findViewById(R.id.cordova_webview);
        progressBar = findViewById(R.id.progressbar);
        // 已标记为收藏时直接设置为收藏状态，不用再发网络请求
        if("true".equals(isCollect)){
            // The caller already said this app is a favorite, so the status request is skipped.
            collectIv.setSelected(true);
        }else {
            isCollect();
        }
        collectIv.setOnClickListener(v -> {
            if (collectIv.isSelected()) {
                cancelCollect();
            } else {
                collect();
            }
        });
        // initData runs after progressBar is assigned, because MyWebChromeClient uses it as soon
        // as loading progress is reported.
        initData();
    }
    private void initData() {
        // Both clients cast the Cordova engine to SystemWebViewEngine; any other engine type would
        // throw ClassCastException here.
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) appView.getEngine()));
        webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) appView.getEngine()));
    }
    public class MyWebViewClient extends SystemWebViewClient {
        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing this marker never load in the page: signed-out users go to login,
            // and signed-in users get the native bookshelf screen.
            if (url != null && url.contains("wodeshujia")) {
                if (!RgUserModel.isLogin()){
                    RgLoginActivity.intentActivity(AppWebviewActivity.this);
                }else {
                    WrapFragmentActivity.intent(AppWebviewActivity.this,"我的书架");
                }
                // Returning true tells the WebView the URL was handled, so it is not loaded.
                return true;
            }
            if (url != null && url.contains("xiazai=")){
                Log.i("appweb","url===="+url);
                // The limit of 2 keeps everything after the first marker. For example,
                // "…?xiazai=123&x=1" gives "123&x=1", then cutting at the first '&' or '#' gives
                // "123".
                String[] strs = url.split("xiazai=", 2);
                String bookid = strs.length > 1 ? strs[1].split("[&#]")[0] : "";
                if (!RgUserModel.isLogin()){
                    RgLoginActivity.intentActivity(AppWebviewActivity.this);
                }else {
                    // Only a non-empty id opens the text reader; a marker with nothing after it
                    // does nothing, and the URL still counts as handled.
                    if(bookid!=null&&!"".equals(bookid)) {
                        TxtViewActivity.intent(AppWebviewActivity.this, Integer.parseInt(bookid), "");
                    }
                }
                return true;
            }
                // 打开支付宝 微信 link
                if (url.startsWith("alipays:") || url.startsWith("weixin://")) {
                    // Payment-app links are passed to the system instead of the WebView, which
                    // cannot load these schemes.
                    try {
                        Intent intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        // Adding BROWSABLE and clearing the component and selector means the
                        // intent can only go to activities that accept browsable links, not to a
                        // class named inside the URI.
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        // A parse error, or a missing app to handle the link, is only logged; true
                        // is still returned so the page does not try to load the scheme.
                        e.printStackTrace();
                    }
                    return true;
                }
                // 下载附件，除去富文本文件
                if (url.endsWith(".xls") ||
                        url.endsWith(".doc") ||
                        url.endsWith(".ppt") ||
                        url.endsWith(".pdf") ||
                        url.endsWith(".xlsx") ||
                        url.endsWith(".docx") ||
                        url.endsWith(".pptx") ||
                        url.endsWith(".rar") ||
                        url.endsWith(".zip")) {
                    // The extension match is case-sensitive and must be at the very end, so ".PDF"
                    // or "file.pdf?x=1" fall through to normal loading.
                    AlertDialog dialog = new AlertDialog.Builder(AppWebviewActivity.this)
                            .setTitle("是否下载此附件？")
                            .setPositiveButton("确定", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                // If the user confirms, the URL goes to ACTION_VIEW, and the
                                // download is left to whatever app handles it.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                            })
                            .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                            .show();
                    return true;
                }
                if (url.endsWith("/back")) {
                    // A URL ending in "/back" is used by the page to close this screen.
                    finish();
                    return true;
                }
            // Any other URL goes to Cordova's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class MyWebChromeClient extends SystemWebChromeClient {

        private MyWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 means loading is done and the bar is hidden; values below 100 show the bar and
            // update it.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                // 加载中显示进度条
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);// 设置进度值
            }
            super.onProgressChanged(view, newProgress);

        }
    }
    /**
     * Opens the login screen; collect and cancelCollect call it when no user is signed in.
     */
    private void intentLogin(){
        RgLoginActivity.intentActivity(this);
    }
}
