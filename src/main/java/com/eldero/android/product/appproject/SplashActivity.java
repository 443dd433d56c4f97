/*
 * Splash screen that runs device checks, gets the privacy agreement, shows a countdown and then
 * opens either the guide screen or the main screen. initView asks the presenter to update its
 * content, and the presenter then calls back into the View methods below (showWeex, showAgreement,
 * showSplash, showLocalPic and others). When the user accepts the agreement, the code stores the
 * consent, starts the SDKs, asks for permissions, starts MyCount and, if permission is granted,
 * starts location. MyHandler and startMyCount both write the static province and city fields, and
 * onDestroy releases the timer, the subscriptions, location and the agreement service.
 */
package com.eldero.android.product.appproject;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.AMapLocationUtils;
import com.eldero.android.complat.AndroidSimulator;
import com.eldero.android.complat.AppSignCheck;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.http.utils.GetRegionUtils;
import com.eldero.android.jmuba.SensorsDataAPI;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.mvp.SplashContract;
import com.eldero.android.product.appproject.mvp.SplashPresenter;
import com.eldero.android.product.databinding.ActivitySplashBinding;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.splash.PicsBean;
import com.eldero.android.splash.SplashEntity;
import com.eldero.android.widget.dialog.JmDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mob.MobSDK;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.commonsdk.utils.UMUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity<SplashPresenter, ActivitySplashBinding> implements SplashContract.View {

    /**
     * Stays empty until showSplash sets it, and gotolinkOnClick does nothing while it is empty.
     */
    private String linkUrl = "";
    /**
     * Static so the static MyHandler can write it directly. It holds the last province read from
     * SPUtils or from a location result.
     */
    private static String province = "";
    private static String city = "";
    /**
     * Public because the ARouter injector assigns these fields directly. umPushRelInit and
     * onDestroy null-check them before use.
     */
    @Autowired(name = "/umpush/UmPushConfig")
    public UmPushService pushService;
    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;
    /**
     * Each handle below is released in onDestroy.
     */
    private Disposable mDownloadDisposable;
    private MyCount myCount;
    private Disposable mLocationDisposable;
    private AMapLocationUtils mLocationUtil;
    private RxPermissions mRxPermissions;

    @Override
    public ActivitySplashBinding getBinding(LayoutInflater inflater) {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        BarUtils.hideStatusBar(this,false);
        ElderoUtils.setGrayscale(false);
        // Pulling to refresh on the status view asks the presenter for the agreement again.
        binding.statusView.setOnRefreshListener(() -> presenter.getAgreement());
        // Must exist before downloadIvOnClick or showAgreement run, because both use it.
        mRxPermissions = new RxPermissions(this);
        presenter.updateWeex(this);
    }

    @Override
    public void setPresenter() {
        this.presenter = new SplashPresenter();
    }

    @Override
    public void initData() {
        // Clears the stored hot word on every launch.
        SPUtils.init().put("HOT_WORD", "");
        // 检查应用签名
        if (!AppSignCheck.isCheck(BaseConfig.APP_SIGN)) {
            // If the signature check fails, only the toast and the delayed finish run, so none of
            // the startup steps below happen.
            ToastUtils.showShort("\u975e\u6cd5\u5e94\u7528\uff0c\u4e24\u79d2\u540e\u9000\u51fa\uff01");
            new Handler().postDelayed(SplashActivity.this::finish, 2000);
        } else if (CheckRootPathSU()) {
            // 检查root
            ToastUtils.showShort("\u53d1\u73b0\u8bbe\u5907\u5df2root\uff0c\u4e24\u79d2\u540e\u9000\u51fa\uff01");
            // Same exit path for a rooted device: finish after 2000 ms.
            new Handler().postDelayed(SplashActivity.this::finish, 2000);
        } else {
            // 检测模拟器环境
            if (AndroidSimulator.notHasBlueTooth() || AndroidSimulator.isFeatures()
                || AndroidSimulator.checkIsNotRealPhone()) {
                // An emulator only triggers a warning dialog. Startup still continues below it.
                JmDialog.Builder builder = new JmDialog.Builder(this);
                //设置提示框内容
                builder.setTitle("\u63d0\u793a").setMessage("\u5f53\u524d\u8fd0\u884c\u73af\u5883\u4e3a\u6a21\u62df\u5668").setPositiveButton("\u786e\u5b9a", null);
                builder.create(false).show();
            }

            // 保持登录时刷新用户信息
            if (SPUtils.init().getBoolean("isKeepLogin", false)) {
                // On a refresh failure the user is logged out. On success the keep-login flag is
                // written again.
                RgUserModel userModel = new RgUserModel();
                userModel.refreshUserInfo(true, new RgLoginContract.successDataCallback() {
                    @Override
                    public void success(String data) {
                        SPUtils.init().putBoolean("isKeepLogin", true);
                    }

                    @Override
                    public void failed(String msg) {
                        userModel.loginout(SplashActivity.this);
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        JLog.v("===onStop===");
        // Stops the countdown so that onFinish cannot navigate while the screen is not visible.
        if (myCount != null) {
            myCount.cancel();
        }
        // 已同意隐私政策时延时关闭闪屏页
        if(SPUtils.init().getBoolean("agreePolicy", false)){
            // Once the policy is accepted, leaving the splash closes it after 500 ms. Before
            // acceptance it stays alive so the agreement can still be shown.
            new Handler().postDelayed(SplashActivity.this::finish, 500);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        JLog.v("===onSaveInstanceState===");
    }


    @Override
    public void onDestroy() {
        // Releases every resource this screen may have started. Each one is null-checked because
        // each one is created only on some paths.
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }
        if(mLocationDisposable != null){
            mLocationDisposable.dispose();
        }
        if(mDownloadDisposable != null){
            mDownloadDisposable.dispose();
        }
        if(mLocationUtil != null){
            mLocationUtil.destroyLocation();
        }
        if(agreementService != null){
            agreementService.cancelAgreement();
        }
    }

    @SuppressLint("CheckResult")
    public void downloadIvOnClick() {
        // Each click is throttled to one per 500 ms and needs the storage permission before
        // presenter.downloadPic runs. The subscription ends with the lifecycle.
        mDownloadDisposable = RxView.clicks(binding.splashDownloadIv)
                .compose(bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(mRxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(granted -> {
                    if (granted) {
                        presenter.downloadPic();
                    } else {
                        ToastUtils.showShort("\u60a8\u6ca1\u6709\u6388\u6743\uff0c\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u6253\u5f00\u6388\u6743");
                    }
                });
    }

    public void gotolinkOnClick(View view) {
        // Any link starting with "http" passes, so "https" links pass too. intentNext runs first,
        // so the next screen is started before the web page.
        if (!StringUtils.isEmpty(linkUrl) && linkUrl.startsWith("http")) {
            intentNext();
            ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", linkUrl).withString("topType", "0").navigation();
        }
    }

    public void jumpRlOnClick(View view) {
        // Cancelling first stops onFinish from calling intentNext a second time.
        if (myCount != null) {
            myCount.cancel();
        }
        intentNext();
    }

    /**
     * 跳转主页
     */
    private void intentNext() {
        // Defaults to true, so a fresh install goes to the help guide. Nothing in this class sets
        // the flag to false.
        Boolean isFirst = SPUtils.init().getBoolean("isFirst", true);
        if (isFirst) {
            ARouter.getInstance().build("/helpguide/HelpGuideActivity").navigation();
        } else {
            ARouter.getInstance().build("/main/MainActivity").navigation();
        }
        finish();
    }

    @Override
    public void showAgreement() {
        // The first listener handles a decline and leaves through onBackPressed. The second
        // handles acceptance.
        agreementService.showAgreement(this, (position, text) -> onBackPressed(), (position, text) -> {
            SPUtils.init().put("agreePolicy", true);
            //友盟三方初始化
            umPushRelInit();
            //开始定位
            mLocationDisposable = mRxPermissions.request( Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(granted -> {
                        // The countdown starts whether or not the permissions are granted. It
                        // touches views, so it runs on the UI thread.
                        runOnUiThread(this::startMyCount);
                        // Location starts only when both permissions are granted. Its results
                        // arrive through MyHandler.
                        if (granted) {
                            // MyHandler holds only a weak reference, so pending location messages
                            // do not keep this activity alive.
                            mLocationUtil = new AMapLocationUtils(new MyHandler(SplashActivity.this));
                            mLocationUtil.startLocation();
                        }
                    });
        });

    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    @Override
    public void hideStatusView() {
        binding.statusView.hideView();
    }

    @Override
    public void showWeex() {
        // Loads the splash content, sets up the download button and then requests the agreement,
        // in that order.
        presenter.getSplash();
        downloadIvOnClick();
        presenter.getAgreement();
    }

    @Override
    public void showSplash(SplashEntity splashEntity) {
        // Needs at least one picture in the list and uses only the first one.
        PicsBean data = splashEntity.getPics().get(0);
        linkUrl = data.getLink();
        // Text that is null or empty leaves the title unchanged. Other text fades in from alpha 0
        // to 1 over 500 ms.
        if (data.getText() != null && !"".equals(data.getText())) {
            binding.splashTitleTv.setText(data.getText());
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            animationSet.addAnimation(alphaAnimation);
            binding.splashTitleTv.startAnimation(animationSet);
        }
    }

    @Override
    public void showLocalPic(String url) {
        ElderoUtils.grayscale(getWindow().getDecorView());
        if (url != null && !"".equals(url)) {
            binding.splashDownloadIv.setVisibility(View.VISIBLE);
            // Both the memory cache and the disk cache are skipped, so the image is loaded fresh
            // from the url each time. The default window background is set in both branches.
            Glide.with(this).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.splashBgIv);
            getWindow().setBackgroundDrawableResource(R.drawable.splash_defaule_bg);
        } else {
            binding.splashDownloadIv.setVisibility(View.GONE);
            binding.splashBgIv.setImageDrawable(null);
            getWindow().setBackgroundDrawableResource(R.drawable.splash_defaule_bg);
        }
    }

    @Override
    public void startMyCount() {
        binding.splashJumpRl.setVisibility(View.VISIBLE);
        // 4000 ms at 40 ms per tick gives at most about 100 ticks, and each tick adds 1 to the
        // progress bar.
        myCount = new MyCount(4000, 40, this);
        myCount.start();
        // Reads the location saved on an earlier run and sends analytics right away. MyHandler
        // sends them again when a new location result arrives.
        province = SPUtils.init().getString("LOC_PROVINCE", "");
        city = SPUtils.init().getString("LOC_CITY", "");
        presenter.sendNormalAnalytics(province, city);
    }

    @Override
    public void downloadSuccess() {
        Snackbar.make(binding.splashDownloadIv, "\u56fe\u7247\u5df2\u4fdd\u5b58", Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void downloadFailed() {
        Snackbar.make(binding.splashDownloadIv, "\u56fe\u7247\u4fdd\u5b58\u5931\u8d25", Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void toastMessage(String doorMessage) {
        ToastUtils.showShort(doorMessage);
    }

    /**
     * 友盟三方初始化
     */
    @Override
    public void umPushRelInit() {
        //友盟三方初始化
        if (pushService != null) {
            // 主进程中在子线程初始化
            if (UMUtils.isMainProgress(this)) {
                new Thread(() -> pushService.relInit(getApplicationContext())).start();
            } else {
                pushService.relInit(getApplicationContext());
            }

        }
        // These calls run after the push setup. showAgreement calls this method only after the
        // user accepts.
        MobSDK.submitPolicyGrantResult(true, null);
        SensorsDataAPI.init(getApplication());
    }

    /**
     * 检测root
     *
     * @return 是否获取root
     */
    public boolean CheckRootPathSU() {
        // Looks for an su file in five system directories and stops at the first one found. An
        // exception is printed and the method returns what was found so far, which is false if
        // nothing was found.
        boolean find = false;
        String[] places = new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String where : places) {
                if (new File(where + "su").exists()) {
                    find = true;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return find;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Static with a weak reference so that queued messages do not hold the activity. Every access
     * through the activity is guarded by a null check, except the call to setCityCode.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<SplashActivity> mActivity;

        public MyHandler(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 456:
                    // Location is stopped once a result arrives, so only one result is handled.
                    if( mActivity.get() != null && mActivity.get().mLocationUtil != null){
                        mActivity.get().mLocationUtil.stopLocation();
                    }
                    Bundle locData = msg.getData();
                    // Missing keys become empty strings before they are stored and sent.
                    province = locData.getString("province", "");
                    city = locData.getString("city", "");
                    String district = locData.getString("district", "");
                    //根据定位信息设置城市编码
                    GetRegionUtils.setCityCode(mActivity.get(), province, city, district);
                    if(mActivity.get() != null && mActivity.get().presenter != null){
                       mActivity.get().presenter.sendNormalAnalytics(province,city);
                    }
                    // Saved so that startMyCount on the next launch can send analytics before a
                    // new location result arrives.
                    SPUtils.init().putString("LOC_PROVINCE", province);
                    SPUtils.init().putString("LOC_CITY", city);
                    break;
                case 123:
                    // Stops location and shows a toast. No location data is read in this case.
                    if( mActivity.get() != null && mActivity.get().mLocationUtil != null){
                        mActivity.get().mLocationUtil.stopLocation();
                    }
                    ToastUtils.showShort("\u5b9a\u4f4d\u8d85\u65f6");
                    break;
            }
        }
    }

    /**
     * Counts up a progress bar while the time runs down and then moves on to the next screen. It
     * holds the activity only weakly.
     */
    public static class MyCount extends CountDownTimer {
        private final WeakReference<SplashActivity> mActivity;
        private int progress = 0;

        public MyCount(long millisInFuture, long countDownInterval, SplashActivity mActivity) {
            super(millisInFuture, countDownInterval);
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(mActivity.get() != null ){
                // Progress counts ticks and is not computed from millisUntilFinished. If ticks are
                // skipped it ends below 100, and onFinish corrects that.
                progress = progress + 1;
                mActivity.get().binding.splashRoundPb.setProgress(progress);
            }
        }

        @Override
        public void onFinish() {
            if (mActivity.get() != null) {
                // Sets the bar to full and then navigates, and intentNext also finishes the
                // splash.
                mActivity.get().binding.splashRoundPb.setProgress(100);
                mActivity.get().intentNext();
            }
        }
    }
}
