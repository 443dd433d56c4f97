/*
 * Hosts a store web page in a YouzanBrowser, with a title bar, progress bar, back and refresh
 * buttons, and an error overlay. initView wires the buttons. initData attaches the web clients,
 * prepares a fallback share image, loads AppConfig.YouZanUrl and subscribes to the browser's auth
 * and share events. On an auth event, a logged-in user is synced by fetching a token through
 * YZModel and pushing its cookie into the SDK and the browser. Otherwise the login screen opens,
 * and its result under request code 1111 either starts that sync or calls syncNot. WebClient and
 * ChromeClient share failingUrl and loadError with the refresh button to show the overlay and
 * retry.
 */
package com.eldero.android.product.rgrm.youzan.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.utils.BitmapSaver;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.rgapp.api.BackHandlerHelper;
import com.eldero.android.product.rgapp.api.FragmentBackHandler;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.rgapp.youzan.mvp.YZModel;
import com.eldero.android.product.rgapp.utils.YZSyncUtils;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsAuthEvent;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

import java.util.Objects;

public class YouZanFragment extends BaseFragment implements FragmentBackHandler {
    @BindView(R.id.status_bar)
    View status_bar;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.view)
    YouzanBrowser mView;
    @BindView(R.id.top_back_iv)
    ImageView top_back_iv;
    @BindView(R.id.top_close_iv)
    ImageView close_r1;
    @BindView(R.id.webview_title)
    TextView title_txt;
    @BindView(R.id.error_rl)
    RelativeLayout errorRl;
    @BindView(R.id.top_refresh_iv)
    ImageView refresh_iv;
    @BindView(R.id.top_share_iv)
    ImageView share_iv;
    /**
     * URL of the last failed load, set by onReceivedError; the refresh button loads it instead of
     * reloading the current page.
     */
    private String failingUrl;
    /**
     * Set on a load error and cleared by refresh; onPageFinished reads it to show or hide errorRl.
     */
    private boolean loadError = false;
    private YZModel presenter;
    private UserManager userHelper;
    private UserInfoBean userInfo;
    /**
     * Holds the store-side user id from the token callback; it starts empty and is what
     * syncInitialPoints sends.
     */
    private String userId="";
    /**
     * Folder of the fallback share image, set by prepareShareImage and used by the share event
     * when a product has no image URL.
     */
    private String shareDir;


    private void syncInitialPoints() {
        // Reads userId, so it must run after the success callback has stored the new id, as it
        // does there.
        YZSyncUtils.getInstance().requestToken(userId, "sync", "用户初始积分");
    }

    private void syncYouzanUser() {
        userInfo = userHelper.getUserInfo();
        // Maps the profile's sex code to the value sent with the token request: "0" becomes "2",
        // "1" stays "1", and any other value is sent as "0".
        String sex = userInfo.getSex();
        String sexStr = "0";
        if (sex.equals("0")) {
            sexStr = "2";
        } else if(sex.equals("1")) {
            sexStr = "1";
        }
        presenter.requestToken(sexStr,
                userInfo.getUuid(), userInfo.getMobile(),
                new YZModel.successCallBack() {
                    @Override
                    public void success(String youzanUserId, String cookieKey, String cookieValue) {
                        // The id is saved to preferences and to userId before the activity check,
                        // so both are kept even when the SDK sync below is skipped.
                        SpUtils.getInstance().put("YZ_ID", (Object) youzanUserId);
                        userId = youzanUserId;
                        YouzanToken youzanToken = new YouzanToken();
                        youzanToken.setCookieKey(cookieKey);
                        youzanToken.setCookieValue(cookieValue);
                        syncInitialPoints();
                        Activity activity = getActivity();
                        // The callback can arrive after the fragment has lost its activity; in
                        // that case the SDK and browser sync are skipped.
                        if (activity == null) {
                            return;
                        }
                        // The same cookie key and value go to both the SDK and the browser view.
                        YouzanSDK.sync(activity, youzanToken);
                        mView.sync(youzanToken);
                    }

                    @Override
                    public void successToken(String token) {
                    }

                    @Override
                    public void failed(String message) {
                        ToastUtils.show(message);
                    }
                });
    }


    private void prepareShareImage() {
        try {
            // The fallback image is default.png in a share folder under external Pictures. It is
            // written from the app logo only when that file does not already exist.
            shareDir = FileUtils.getExternalStorageDir(Environment.DIRECTORY_PICTURES) + "/share/";
            if (!FileExistUtils.isFileExists(shareDir + "default.png")) {
                Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                BitmapSaver.save(icon, shareDir + "default.png",
                        Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            // Any failure while preparing the image is logged and otherwise ignored.
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111：登录页返回
        if (requestCode == 1111) {
            if (resultCode == Activity.RESULT_OK) {
                syncYouzanUser();
            } else {
                // Login did not return RESULT_OK, so the browser is told through syncNot instead
                // of getting a token.
                mView.syncNot();
            }
        } else {
            // All other request codes are passed, with their data, to mView.receiveFile.
            mView.receiveFile(requestCode, data);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first steps through page history; only when there is none is the press passed on
        // through BackHandlerHelper.
        if (mView.pageCanGoBack()) {
            mView.goBack();
            return true;
        }
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    protected void initData() {
        // The client is attached before loadUrl so the first load's finish and error callbacks
        // reach it.
        mView.setWebViewClient(new WebClient());
        prepareShareImage();
        mView.loadUrl(AppConfig.YouZanUrl);
        // Created before the auth event is subscribed, since syncYouzanUser needs both.
        presenter = new YZModel();
        userHelper = new UserManager();

        //            授权事件
        mView.subscribe(new AbsAuthEvent() {
            @Override
            public void call(Context context, boolean isUserStateInvalid) {
                // A logged-in user is synced at once. A logged-out user is sent to login only when
                // the page reports an invalid user state; otherwise nothing happens.
                if (UserManager.isLoggedIn()) {     //用户已登录
                    syncYouzanUser();
                } else if(isUserStateInvalid){
                    Intent loginIntent = new Intent(getActivity(), RgLoginActivity.class);
                    startActivityForResult(loginIntent, 1111);
                }
            }
        });
        //分享事件
        mView.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel model) {
                String shareUrl = model.getLink(); // 商品链接
                String title = model.getTitle(); // 商品标题
                String desc = model.getDesc(); // 商品描述
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(title); // 分享标题
                oks.setTitleUrl(shareUrl);
                oks.setText(desc);  // 分享内容
                // Uses the product's image URL when it is non-empty, otherwise the local
                // default.png from prepareShareImage.
                if(!StringUtils.isEmpty((CharSequence) model.getImgUrl()))
                    oks.setImageUrl(model.getImgUrl());
                else
                    oks.setImagePath(shareDir + "default.png");
                oks.setUrl(shareUrl);
                oks.setSilent(false); // 是否直接分享
                // requireNonNull makes this throw if the fragment has no activity when the share
                // event fires.
                oks.show(Objects.requireNonNull(getActivity())); // 显示分享面板
            }
        });
        mView.setWebChromeClient(new ChromeClient());
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView(View view) {
        // Sizes the spacer view to the system status bar height so the title bar sits below it.
        status_bar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight();
        title_txt.setText("如意购");
        // The error layout is added to errorRl once here; onPageFinished only toggles its
        // visibility.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
        errorRl.addView(inflate);
        //点击刷新操作
        refresh_iv.setOnClickListener(v -> {
            // The flag is cleared before retrying, so the next onPageFinished hides the overlay
            // unless a new error arrives.
            loadError = false;
            // With no recorded failure the current page reloads; otherwise the failed URL is
            // loaded again.
            if(failingUrl == null || "".equals(failingUrl)) {
                mView.reload();
            } else {
                mView.loadUrl(failingUrl);
            }
        });

        top_back_iv.setOnClickListener(v -> {
            if(mView.pageCanGoBack()) {
                mView.goBack();
            } else {
                // With no page history left, the on-screen back arrow closes the whole activity.
                Objects.requireNonNull(getActivity()).finish();
            }
        });

    }




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youzan;
    }

    @Override
    public void setPresenter() {

    }

    private class WebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // onReceivedError sets loadError before the page finishes, so the overlay matches the
            // load that just ended.
            if(loadError) {
                errorRl.setVisibility(View.VISIBLE);
            } else {
                errorRl.setVisibility(View.GONE);
            }
            if (webView == null) {
                return;
            } else {
                // INVISIBLE rather than GONE keeps the arrow's space in the title bar when there
                // is no history.
                if(webView.canGoBack()) {
                    top_back_iv.setVisibility(View.VISIBLE);
                } else {
                    top_back_iv.setVisibility(View.INVISIBLE);
                }
                String rawTitle = webView.getTitle();
                // Any title containing "示例媒体商城" is shown as "示例商城"; other titles are shown as they
                // come.
                if(rawTitle != null && rawTitle.contains("示例媒体商城")){
                    rawTitle = "示例商城";
                }
                title_txt.setText(rawTitle);
            }

        }


        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            // The fourth argument is the failing URL, kept for the refresh button.
            failingUrl = s1;
            loadError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(webView, request);
        }

    }

    private class ChromeClient extends WebChromeClient{

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // At 100 the bar is hidden; below that it is made visible again if hidden and set to
            // the new value.
            if(i == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if(progressBar.getVisibility() == View.GONE){
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(i);
            }
            super.onProgressChanged(webView, i);
        }
    }
}
