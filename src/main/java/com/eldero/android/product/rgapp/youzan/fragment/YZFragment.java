/*
 * Shows a Youzan shop page in the bound web view and bridges its events to the app's login,
 * sharing and file chooser. initData loads the start URL and subscribes the event handlers. When
 * the page asks for auth, a logged-in user triggers requestToken and then requestAuthPhone;
 * otherwise a silent request opens the login screen, whose result comes back through
 * onActivityResult. requestToken must run before requestAuthPhone because it fills userInfoBean,
 * which the phone request reads. MyWebViewClient and the refresh button share isError and
 * reloadUrl to show the error layer and retry the failed URL. Back presses step through web
 * history before leaving.
 */
package com.eldero.android.product.rgapp.youzan.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.FragmentYouzanBinding;
import com.eldero.android.product.rgapp.api.BackHandlerHelper;
import com.eldero.android.product.rgapp.api.FragmentBackHandler;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.utils.YZSyncUtils;
import com.eldero.android.product.rgapp.youzan.mvp.YZModel;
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

@Route(path = "/rgapp/youzan/YZFragment")
public class YZFragment extends BaseFragment<RgMinePresenter, FragmentYouzanBinding> implements FragmentBackHandler {

    /**
     * Request code for the login screen; onActivityResult uses it to tell login results apart from
     * chooser results, which it forwards to receiveFile.
     */
    public static final int REQUEST_CODE_LOGIN = 1111;
    /**
     * URL of the last failed load, set by onReceivedError and retried by the refresh button;
     * cleared once a page finishes without error.
     */
    private String reloadUrl;
    /**
     * Set by onReceivedError and consumed by the next onPageFinished, which picks the error layer
     * visibility and then resets it.
     */
    private boolean isError = false;

    /**
     * Youzan open id stored after a successful login; stays empty until then and is what
     * requestSyncScore sends.
     */
    private String userId = "";
    private YZModel model;
    private RgUserModel userModel;
    /**
     * Filled by requestToken from the stored user info; requestAuthPhone reads its mobile and
     * uuid.
     */
    private UserInfoBean userInfoBean;
    /**
     * Share cache directory ending in "/share/", set by saveDefaultImage; the share handler
     * appends "default.png" to it.
     */
    private String shareImgPath;

    @Override
    public FragmentYouzanBinding getBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentYouzanBinding.inflate(layoutInflater);
    }

    @Override
    public void setPresenter() {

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

    private boolean isFirstEnter = true;

    @Override
    public void initData() {
        // Runs before any page event so the fallback share image exists on disk when a product has
        // no image URL.
        saveDefaultImage();
        binding.view.loadUrl(AppConfig.YouZanUrl);
        model = new YZModel();
        userModel = new RgUserModel();
        binding.view.subscribe(new AbsCheckAuthMobileEvent() {
            @Override
            public void call(Context context, String phone) {
                super.call(context, phone);
            }

            @Override
            public String subscribe() {
                return super.subscribe();
            }
        });

        // The page asks for authorization: a logged-in user gets a Youzan login and phone binding
        // right away.
        binding.view.subscribe(new AbsAuthEvent() {
            @Override
            public void call(final Context context, boolean isSilent) {
                if (RgUserModel.isLogin()) {
                    requestToken();
                    requestAuthPhone();
                } else {
                    // Only silent requests open the login screen; a non-silent request without
                    // login is ignored here.
                    if (isSilent) { //请求登录
                        Intent intent = new Intent(getActivity(), RgLoginActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_LOGIN);
                    }
                }
            }
        });
        // Maps the product's link, title and description into a share dialog shown on the current
        // activity.
        binding.view.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                String link = goodsShareModel.getLink();
                String title = goodsShareModel.getTitle();
                String desc = goodsShareModel.getDesc();
                OnekeyShare oks = new OnekeyShare();
                oks.setTitle(title);
                oks.setTitleUrl(link);
                oks.setText(desc);
                // An empty image URL falls back to the launcher icon saved by saveDefaultImage.
                if (!StringUtils.isEmpty(goodsShareModel.getImgUrl())) {
                    oks.setImageUrl(goodsShareModel.getImgUrl());
                } else {
                    //调用默认的缩略图
                    oks.setImagePath(shareImgPath + "default.png");
                }
                oks.setUrl(link);
                oks.setSilent(false);
                oks.show(requireActivity());
            }
        });
        //ShowChooser
        binding.view.subscribe(new AbsChooserEvent() {
            @Override
            public void call(Context context, Intent intent, int requestCode) throws ActivityNotFoundException {
                startActivityForResult(intent, requestCode);
            }
        });
        binding.view.setWebViewClient(new MyWebViewClient());


    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(View rootView) {
        // Sizes the spacer view to the status bar height so the title bar sits below it.
        binding.statusBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        binding.webviewTitle.setText("如意购");
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.jssdk_webview_errorview, binding.errorRl, false);
        binding.errorRl.addView(errorView);
        // Refresh retries the failed URL when one is recorded, otherwise reloads the current page;
        // isError is cleared first so a successful retry hides the error layer.
        binding.topRefreshIv.setOnClickListener(v -> {
            isError = false;
            if (null != reloadUrl && !"".equals(reloadUrl)) {
                binding.view.loadUrl(reloadUrl);
            } else {
                binding.view.reload();
            }
        });
        // Title bar back arrow: goes back in web history if possible; otherwise the first tap
        // shows a hint and a second tap, judged by DoubleClickUtils with 2000, closes the
        // activity.
        binding.topBackIv.setOnClickListener(v -> {
            // 如果有返回上一级网页则返回，否则双击退出
            if (binding.view.pageCanGoBack()) {
                binding.view.pageGoBack();
            } else if (DoubleClickUtils.isDoubleClick(2000)) {
                ToastUtils.cancel();
                requireActivity().finish();
            } else {
                ToastUtils.showShort(R.string.apply_exit);
            }
        });
    }

    public class MyWebViewClient extends WebViewClient {

        private MyWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            // The error layer reflects only errors reported since the last finished page.
            if (isError) {
                binding.errorRl.setVisibility(View.VISIBLE);
            } else {
                binding.errorRl.setVisibility(View.GONE);
            }
            // A clean finish drops the saved failing URL so refresh falls back to reload.
            if (!isError) {
                reloadUrl = null;
            }
            isError = false;
            if (webView == null) {
                return;
            }

            String webTitle = webView.getTitle();
            // The back arrow shows only when there is history and the title does not contain
            // "跳转中"; a null title counts as not containing it.
            if (webView.canGoBack() && (webTitle == null || !webTitle.contains("跳转中"))) {
                binding.topBackIv.setVisibility(View.VISIBLE);
            } else {

                binding.topBackIv.setVisibility(View.INVISIBLE);
            }
            // Either shop title variant is replaced with a fixed display title.
            if (webTitle != null && (webTitle.contains("如e融媒商城210722 - 如e融媒商城") || webTitle.contains("如e融媒商城 - 如e融媒商城"))) {
                webTitle = "如e如皋商城";
            }
            binding.webviewTitle.setText(webTitle);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // s1 is the failing URL in this callback signature; it is kept so the refresh button
            // can retry it.
            reloadUrl = s1;
            isError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Hides the back arrow while the current page title contains "跳转中".
            if (webView.getTitle().contains("跳转中")) {
                binding.topBackIv.setVisibility(View.INVISIBLE);
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }


    private void requestAuthPhone() {

        // Two chained requests: fetch a Youzan token, then, only if it is non-empty, bind the
        // user's mobile and uuid with it. Failures are ignored.
        model.requestYZToken(new YZModel.successCallBack() {
            @Override
            public void success(String token, String yzPhone, String yzClientId) {

            }

            @Override
            public void successToken(String token) {
                if (!StringUtils.isEmpty(token)) {
                    model.requestAuthPhone(userInfoBean.getMobile(), userInfoBean.getUuid(), token, new YZModel.successCallBack() {
                        @Override
                        public void success(String token1, String yzPhone, String yzClientId) {

                        }

                        @Override
                        public void successToken(String token1) {

                        }

                        @Override
                        public void failed(String msg) {

                        }
                    });
                }
            }

            @Override
            public void failed(String msg) {

            }
        });
    }

    private void requestSyncScore() {
        // Reports the open id from the last login to the score sync with the "sync" action.
        YZSyncUtils.getInstance().requestToken(userId, "sync", "用户初始积分");
    }

    private void requestToken() {
        userInfoBean = userModel.getRgUserInfo();
        String sex = userInfoBean.getSex();
        // Maps the stored sex code for Youzan: "0" becomes "2", "1" stays "1", and any other value
        // becomes "0".
        if (sex.equals("0")) {
            sex = "2";
        } else if (sex.equals("1")) {
            sex = "1";
        } else {
            sex = "0";
        }
        // Logs in to Youzan with the user's uuid and mapped sex; the other profile fields are sent
        // empty. A failure message is shown as a toast.
        YouzanSDK.yzlogin(userInfoBean.getUuid(), "", "", "", sex, new YzLoginCallback() {
            @Override
            public void onFail(String s) {
                ToastUtils.showShort(s);
            }

            @Override
            public void onSuccess(final YouzanToken youzanToken) {
                // The work is posted to the view so the id update, score sync and token sync run
                // on the main thread that owns the web view.
                binding.view.post(new Runnable() {
                    @Override
                    public void run() {
                        userId = youzanToken.getYzOpenId();
                        // Persists the open id under "YZ_ID" before syncing the score.
                        SPUtils.init().put("YZ_ID", userId);
                        requestSyncScore();
                        // Hands the token to the page so it sees the user as logged in.
                        binding.view.sync(youzanToken);
                    }
                });
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN) {
            // A successful login repeats the same token and phone steps as the auth event; a
            // cancelled one tells the page no login happened.
            if (resultCode == Activity.RESULT_OK) {
                requestToken();
                requestAuthPhone();
            } else {
                binding.view.syncNot();
            }
        } else {
            // Any other request code is treated as a chooser result and handed back to the page.
            binding.view.receiveFile(requestCode, data);
        }
    }


    private void saveDefaultImage() {
        try {
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            String picPath = shareImgPath + "default.png";
            // The icon is decoded and written as PNG only when the file is absent, so later
            // launches reuse it. Any exception is printed and leaves the image unsaved.
            if (!FileUtils.isFileExists(picPath)) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                BitmapUtils.save(bitmap, picPath, Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * fragment 返回拦截
     */
    @Override
    public boolean onBackPressed() {
        //手机返回当web能后退时，点击直接返回上一级web
        if (binding.view.pageCanGoBack()) {
            // Consumes the back press while web history remains.
            binding.view.pageGoBack();
            return true;
        }
        // With no history left, the decision passes to BackHandlerHelper.
        return BackHandlerHelper.handleBackPress(this);
    }
}
