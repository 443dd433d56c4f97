/*
 * Hosts a store web page in an SDK web view and connects the page's events to the app. initView
 * reads the "URL" extra and wires the refresh and back buttons. initData attaches the web client,
 * caches a default share image, loads the page, and subscribes handlers for the mobile-check,
 * auth, share and file-chooser events. Auth either logs the app user into the store with
 * requestToken and binds their phone with requestAuthPhone, or opens the login screen and carries
 * on in onActivityResult. isError and reloadUrl are shared by MyWebViewClient and the refresh
 * button, so a failed page can be retried by its failing URL.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.YouzanCardActivityBinding;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.youzan.mvp.YZModel;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.YzLoginCallback;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsCheckAuthMobileEvent;
import com.youzan.androidsdk.event.AbsChooserEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * 有赞商城
 */

public class YouZanActivity extends BaseActivity<RgMinePresenter, YouzanCardActivityBinding> {
    private RgUserModel userModel;

    /**
     * Replaced in initView by the "URL" extra that intentActivity puts on the intent, then loaded
     * in initData.
     */
    private String url = "";

    /**
     * Share-image folder ending in "/share/", set in saveDefaultImage; the share handler appends
     * "default.png" to it.
     */
    private String shareImgPath;

    private YZModel model;
    private UserInfoBean userInfoBean;

    /**
     * Open id from the last successful store login, also stored under the "YZ_ID" key.
     */
    private String userId = "";
    /**
     * Request code that marks the login screen's result in onActivityResult; any other code is
     * treated as a file-chooser result.
     */
    public static final int REQUEST_CODE_LOGIN = 1111;

    /**
     * Set by onReceivedError and cleared by onPageFinished or the refresh button; reloadUrl keeps
     * the failing URL until a page finishes without error.
     */
    private boolean isError = false;
    private String reloadUrl;

    /**
     * Starts this screen with the page address under the "URL" extra, which initView reads back.
     */
    public static void intentActivity(Activity context, String url) {
        Intent intent = new Intent(context, YouZanActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    /**
     * Chains two requests: it first fetches a store access token, then sends the user's mobile
     * number and uuid with that token to bind the phone. Results and failures of both calls are
     * ignored. It needs model and userInfoBean, which initData sets before its first call.
     */
    private void requestAuthPhone() {
        model.requestYZToken(new YZModel.successCallBack() {
            @Override
            public void success(String yzAccessToken, String refreshToken, String kdtId) {

            }

            @Override
            public void successToken(String yzAccessToken) {
                // A null or empty token skips the phone-binding request.
                if (!StringUtils.isEmpty(yzAccessToken)) {
                    model.requestAuthPhone(userInfoBean.getMobile(), userInfoBean.getUuid(), yzAccessToken, new YZModel.successCallBack() {
                        @Override
                        public void success(String yzAccessToken, String refreshToken, String kdtId) {

                        }

                        @Override
                        public void successToken(String yzAccessToken) {

                        }

                        @Override
                        public void failed(String errtitle) {
                        }
                    });
                }
            }

            @Override
            public void failed(String errtitle) {
            }
        });
    }

    /**
     * Maps the app's sex code to the value passed to yzlogin: "0" becomes "2", "1" stays "1", and
     * any other value sends "0". For example, a user stored with "0" logs in with "2". The login
     * is keyed on the user's uuid.
     */
    private void requestToken() {
        String sex = "0";
        String sex1 = userInfoBean.getSex();
        if (sex1.equals("0")) {
            sex = "2";
        } else {
            if (sex1.equals("1")) {
                sex = "1";
            }
        }

        YouzanSDK.yzlogin(userInfoBean.getUuid(), "", "", "", sex, new YzLoginCallback() {
            @Override
            public void onSuccess(YouzanToken youzanToken) {
                // Posting to the web view runs the id save and the token sync on the UI thread,
                // where view calls belong.
                binding.view.post(new Runnable() {
                    @Override
                    public void run() {
                        userId = youzanToken.getYzOpenId();
                        SPUtils.init().put("YZ_ID", userId);
                        binding.view.sync(youzanToken);
                    }
                });
            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    @Override
    public void initView() {
        // The error layout is inflated once into errorRl; onPageFinished only toggles that
        // container's visibility.
        View view = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, binding.errorRl, false);
        binding.errorRl.addView(view);
        url = getIntent().getStringExtra("URL");
        binding.topRefreshIv.setOnClickListener(v -> {
            isError = false;
            // After a failed load, this retries the URL recorded by onReceivedError; otherwise it
            // reloads the current page.
            if (reloadUrl != null && !"".equals(reloadUrl))
                binding.view.loadUrl(reloadUrl);
            else
                binding.view.reload();
        });
        binding.topBackIv.setOnClickListener(v -> {
            // Back steps through the web view's history first and closes the screen only when
            // there is no page to return to.
            if (binding.view.pageCanGoBack()) {
                binding.view.goBack();
            } else {
                finish();
            }
        });

    }

    /**
     * Tracks load errors and sets the title bar: onReceivedError records the failing URL and
     * raises isError, and onPageFinished shows or hides the error view from that flag.
     */
    public class MyWebViewClient extends WebViewClient {

        private MyWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // isError is set by onReceivedError before the page finishes and is cleared once the
            // page has finished, so the next load starts without it.
            if (isError) {

                binding.errorRl.setVisibility(View.VISIBLE);
            } else {
                binding.errorRl.setVisibility(View.GONE);
            }
            // A failed load keeps reloadUrl so the refresh button can retry that URL.
            if (!isError) {
                reloadUrl = null;
            }
            isError = false;
            if (webView == null) {
                return;
            }
            String title = webView.getTitle();
            // A title containing "如e融媒体商城" is shown as "如e融商城"; any other title, or null, is shown
            // as it is.
            if (title != null && title.contains("如e融媒体商城")) {
                title = "如e融商城";
            }
            binding.webviewTitle.setText(title);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // The last argument is the failing URL in this callback's signature.
            reloadUrl = s1;
            isError = true;
        }


    }


    /**
     * Drives the progress bar: it is hidden at 100; below that it is shown if hidden and set to
     * the value, so 40 shows a bar at 40.
     */
    public class MyWebChromeClient extends WebChromeClient {

        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                binding.progressbar.setVisibility(View.GONE);
            } else {
                if (binding.progressbar.getVisibility() == View.GONE) {
                    binding.progressbar.setVisibility(View.VISIBLE);
                }
                binding.progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }


    /**
     * Creates default.png from the launcher icon in the pictures cache "share" folder only when
     * the file does not already exist, so shares without an image URL still have a local image.
     * Any exception is printed and ignored.
     */
    private void saveDefaultImage() {
        try {
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            if (!FileUtils.isFileExists(shareImgPath + "default.png")) {
                //默认分享图不存在时用应用图标生成
                BitmapUtils.save(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initData() {
        // The web client is set before loadUrl so the first page's errors and title go through
        // MyWebViewClient.
        binding.view.setWebViewClient(new MyWebViewClient());

        saveDefaultImage();

        binding.view.loadUrl(url);
        model = new YZModel();
        userModel = new RgUserModel();
        // Loaded from the stored app user; requestAuthPhone and requestToken read its mobile
        // number, uuid and sex.
        userInfoBean = userModel.getRgUserInfo();

        requestAuthPhone();
        // Only calls the base behaviour for mobile-check events.
        binding.view.subscribe(new AbsCheckAuthMobileEvent() {
            @Override
            public void call(Context context, String tel) {
                super.call(context, tel);
            }

            @Override
            public String subscribe() {
                return super.subscribe();
            }
        });
        //授权事件回调
        binding.view.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean sync) {
                // A logged-in user gets a store login and phone binding; otherwise the login
                // screen opens only when sync is true, and its result returns under
                // REQUEST_CODE_LOGIN.
                if (RgUserModel.isLogin()) {
                    requestToken();
                    requestAuthPhone();
                } else if (sync) {
                    Intent intent = new Intent(YouZanActivity.this, RgLoginActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_LOGIN);
                }
            }
        });
        //分享事件回调
        binding.view.subscribe(new AbsShareEvent() {

            @Override
            public void call(Context context, GoodsShareModel model) {
                // Builds the share dialog from the goods' link, title and description; the image
                // is the remote URL when non-empty, else the cached default.png.
                String shareUrl = model.getLink();
                String title = model.getTitle();
                String desc = model.getDesc();
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(title);
                oks.setTitleUrl(shareUrl);
                oks.setText(desc);
                if (!StringUtils.isEmpty(model.getImgUrl())) {
                    oks.setImageUrl(model.getImgUrl());
                } else {
                    oks.setImagePath(shareImgPath + "default.png");
                }

                oks.setUrl(shareUrl);
                oks.setSilent(false);
                oks.show(YouZanActivity.this);
            }
        });
        //本地图片选择回调
        binding.view.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int i) throws ActivityNotFoundException {
                // The SDK supplies both the intent and the request code, and the result comes back
                // through the default branch of onActivityResult.
                startActivityForResult(intent, i);
            }

        });
        binding.view.setWebChromeClient(new MyWebChromeClient());


    }

    @Override
    public YouzanCardActivityBinding getBinding(LayoutInflater layoutInflater) {
        return YouzanCardActivityBinding.inflate(layoutInflater);
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After login, RESULT_OK reloads the user info before the store login and phone binding;
        // any other result tells the web view through syncNot. Every other request code goes to
        // receiveFile as a chooser result.
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                if (resultCode == RESULT_OK) {
                    userInfoBean = userModel.getRgUserInfo();
                    requestToken();
                    requestAuthPhone();
                } else {
                    binding.view.syncNot();
                }
                break;
            default:
                binding.view.receiveFile(requestCode, data);
                break;
        }
    }

    @Override
    public void setPresenter() {

    }
}
