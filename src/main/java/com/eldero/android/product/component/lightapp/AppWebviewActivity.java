/*
 * Hosts a web-based light app in the Cordova web view provided by WebviewCountActivity, adding a
 * collect (favorite) toggle and a page-load progress bar. The app id, name and initial collect
 * flag come from the launching intent that intentActivity builds. The selected state of the
 * collect icon is the only record of whether the app is collected: it is set from the intent flag
 * or by an isCollected query to the server, and the click handler chooses collect or cancelCollect
 * from it. Each server call goes through HttpClient.request and reads a "result" string from the
 * JSON reply, where "true" means success.
 */
package com.eldero.android.product.component.lightapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.component.collect.CollectRequestBuilder;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;

import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class AppWebviewActivity extends WebviewCountActivity {
    public static final String APP_ID = "app_id";
    public static final String APP_NAME = "app_name";
    public static final String IS_COLLECT = "isCollect";
    private SystemWebView webView;
    private ProgressBar progressBar;
    private ImageView collectIcon;

    private String appId;
    private String appName;
    private String isCollect;
    private CollectRequestBuilder collectRequest;
    private UserManager userManager;

    /**
     * Requires a logged-in user with a non-empty uuid; otherwise it returns without any request or
     * message. On a "true" result the icon is deselected and a "collect" event is posted on RxBus;
     * otherwise the server message is shown, or a default text when the message is empty.
     */
    private void cancelCollect() {
        UserInfoBean userBean = userManager.getUserInfo();
        if (userBean != null && !StringUtils.isEmpty(userBean.getUuid())) {
            HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String status = object.optString("result", "false");
                        String msg = object.optString("message", "");
                        if ("true".equals(status)) {
                            collectIcon.setSelected(false);
                            RxBus.getInstance().post("collect", null);
                        } else {
                            ToastUtils.showShort(StringUtils.isEmpty(msg) ? "取消收藏失败" : msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("取消收藏失败");
                    }
                }

                @Override
                public void onFail(String e) {
                    ToastUtils.showShort(e);
                }
            };
            Map<String, String> map = collectRequest.getCancelCollectParams(userBean.getUuid(), appId, "1");
            HttpClient.request("jmportalnzjk", "cancelCollect", map, callback);
        }
    }

    /**
     * Without a logged-in user this opens the login screen instead of sending a request. On
     * success it selects the icon and posts two RxBus events: "collect", and "SCORE_CHANGE"
     * carrying TYPE "4" and this app's id.
     */
    private void collect() {
        UserInfoBean userBean = userManager.getUserInfo();
        if (userBean != null && !StringUtils.isEmpty(userBean.getUuid())) {
            HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String status = object.optString("result", "false");
                        String msg = object.optString("message", "");
                        if ("true".equals(status)) {
                            collectIcon.setSelected(true);
                            RxBus.getInstance().post("collect", null);

                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", "4");
                            bundle.putString("APPLICATION_ID", appId);
                            RxBus.getInstance().post("SCORE_CHANGE", bundle);
                        } else {
                            ToastUtils.showShort(StringUtils.isEmpty(msg) ? "收藏失败" : msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShort("收藏失败");
                    }
                }

                @Override
                public void onFail(String e) {
                    ToastUtils.showShort(e);
                }
            };
            // The user's login name is passed twice, filling two separate parameters of
            // getCollectParams.
            Map<String, String> map = collectRequest.getCollectParams(userBean.getUuid(), userBean.getLoginname(), userBean.getLoginname(), userBean.getMobile(), appId, appName, "1");
            HttpClient.request("jmportalnzjk", "collect", map, callback);

        } else {
            gotoLogin();
        }
    }

    @Override
    public void initView() {
        // super.initView runs first because setupWebChromeClient uses the parent's appView engine,
        // and the views looked up below belong to the layout returned by getContentViewId.
        super.initView();
        Intent intent = getIntent();
        if (intent != null) {
            appId = intent.getStringExtra(APP_ID);
            appName = intent.getStringExtra(APP_NAME);
            isCollect = intent.getStringExtra(IS_COLLECT);
        }
        collectRequest = new CollectRequestBuilder();
        userManager = new UserManager();
        collectIcon = findViewById(R.id.top_collect_iv);
        webView = findViewById(R.id.cordova_webview);
        progressBar = findViewById(R.id.progressbar);
        // Only the exact string "true" trusts the intent flag without a network call; null or any
        // other value asks the server, and the icon is selected only if the reply says so.
        if ("true".equals(isCollect)) {
            collectIcon.setSelected(true);
        } else {
            checkCollected();
        }
        collectIcon.setOnClickListener(view -> {
            if (collectIcon.isSelected()) {
                cancelCollect();
            } else {
                collect();
            }
        });
        setupWebChromeClient();

    }


    /**
     * Shorter form with sharing turned off and empty share title, text, URL and image values.
     */
    public static void intentActivity(Activity activity, String url, String title, String isGoBack, String topType, String appId, String appName, String isCollect) {
        intentActivity(activity, url, title, isGoBack, topType, false, "", "", "", "", "", appId, appName, isCollect);
    }

    /**
     * Packs the page, share and light-app values into extras. The url, title and share keys are
     * plain strings read by the parent activity, while the app id, name and collect flag use this
     * class's constants, which initView reads back.
     */
    public static void intentActivity(Activity activity, String url, String title, String isGoBack, String topType, boolean hasShare, String shareTitle, String shareText, String shareUrl, String imagePath, String imageUrl, String appId, String appName, String isCollect) {
        Intent intent = new Intent();
        intent.setClass(activity, AppWebviewActivity.class);
        intent.putExtra("url", url);// 网址
        intent.putExtra("title", title);// 标题
        intent.putExtra("isgoback", isGoBack);
        intent.putExtra("topType", topType);
        intent.putExtra("hasShare", hasShare);
        intent.putExtra("shareTitle", shareTitle);
        intent.putExtra("shareText", shareText);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra(APP_ID, appId);
        intent.putExtra(APP_NAME, appName);
        intent.putExtra(IS_COLLECT, isCollect);
        activity.startActivity(intent);
    }

    /**
     * Does nothing for a logged-out user. A failed request or bad JSON leaves the icon unselected
     * and shows nothing to the user.
     */
    private void checkCollected() {
        UserInfoBean userBean = userManager.getUserInfo();
        if (userBean != null && !StringUtils.isEmpty(userBean.getUuid())) {
            HttpClient.HttpCallback callback = new HttpClient.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String status = object.optString("result", "false");
                        if ("true".equals(status)) {
                            collectIcon.setSelected(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String e) {

                }
            };
            Map<String, String> map = collectRequest.getIsCollectedParams(userBean.getUuid(), appId, "1");
            HttpClient.request("jmportalnzjk", "isCollected", map, callback);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.lightapp_webview;
    }

    private void setupWebChromeClient() {
        webView.setWebChromeClient(new ProgressWebChromeClient((SystemWebViewEngine) appView.getEngine()));
    }

    private void gotoLogin() {
        RgLoginActivity.intentActivity(this);
    }

    /**
     * Mirrors page-load progress on the progress bar and still passes every change to the Cordova
     * client.
     */
    private class ProgressWebChromeClient extends SystemWebChromeClient {

        private ProgressWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again, so a new page load brings
            // the bar back after an earlier one finished.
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
