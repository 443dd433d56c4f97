/*
 * Runs the launch screen. After a signature and emulator check, it shows a downloaded or default
 * background, the user agreement and a countdown. The countdown leads to the help guide on first
 * launch and to the main screen otherwise. The presenter drives the steps through the
 * SplashContract.View callbacks. Accepting the agreement stores agreePolicy, starts push setup and
 * asks for phone-state and location permission, then starts the countdown and, if granted,
 * location. MyHandler and MyCount hold the activity weakly and feed location results and countdown
 * progress back into it, and skipping, the countdown's end and the link tap all finish through
 * intentNext.
 */
package com.eldero.android.splash;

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
import com.eldero.android.service.AgreementService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.splash.databinding.ActivitySplashBinding;
import com.eldero.android.widget.dialog.JmDialog;
import com.jakewharton.rxbinding2.view.RxView;
import com.mob.MobSDK;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<SplashPresenter, ActivitySplashBinding> implements SplashContract.View {

    /**
     * Both subscriptions are kept so onDestroy can dispose them.
     */
    private Disposable mLocationDisposable;
    private Disposable mDownloadDisposable;
    private RxPermissions mRxPermissions;

    //定位
    private AMapLocationUtils mLocationUtil;

    /**
     * Created in startMyCount and null until then, which is why jumpRlOnClick and onDestroy check
     * it first.
     */
    private MyCount myCount;

    /**
     * Static, so the values the static MyHandler writes on a location fix stay in place for later
     * sendNormalAnalytics calls; they remain empty until a fix arrives.
     */
    private static String province = "";
    private static String city = "";
    /**
     * Link of the first splash picture, set in showSplash; gotolinkOnClick does nothing while it
     * is empty.
     */
    private String linkUrl = "";

    /**
     * Set through the ARouter injector for this class from the route path in name, not passed in
     * by a caller.
     */
    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;

    @Autowired(name = "/umpush/UmPushConfig")
    public UmPushService pushService;

    @Override
    public void initData() {
        // A failed signature check only toasts and then finishes after 2000 ms, while the emulator
        // check only warns with a dialog and lets startup carry on.
        if (!AppSignCheck.isCheck(BaseConfig.APP_SIGN)) {
            ToastUtils.showShort("非法应用，两秒后退出！");
            new Handler().postDelayed(SplashActivity.this::finish, 2000);
        } else if (AndroidSimulator.notHasBlueTooth() || AndroidSimulator.isFeatures() || AndroidSimulator.checkIsNotRealPhone()) {
            JmDialog dialog = new JmDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前运行环境为模拟器")
                    .setPositiveButton("确定", null)
                    .create(false);
            dialog.show();
        }
    }

    @Override
    public ActivitySplashBinding getBinding(LayoutInflater inflater) {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setPresenter() {
        presenter = new SplashPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        BarUtils.hideStatusBar(this, false);
        ElderoUtils.setGrayscale(false);
        //点击重试时重新获取用户协议
        binding.statusView.setOnRefreshListener(() -> presenter.getAgreement());
        // The accept path in showAgreement and downloadIvOnClick both request permissions through
        // this instance.
        mRxPermissions = new RxPermissions(this);
        presenter.updateWeex(this);
    }

    @Override
    public void showAgreement() {
        /**
         * 启动页面融合用户协议：
         * 同意用户协议之后再进行友盟初始化和定位
         */
        agreementService.showAgreement(this,
                (type, content) -> {
                    //点击不同意需要关闭当前页面
                    onBackPressed();
                },
                (type, content) -> {
                    //我已阅读并同意 存储sp
                    SPUtils.init().put("agreePolicy", true);
                    //友盟初始化
                    umPushRelInit();
                    //申请定位权限
                    mLocationDisposable = mRxPermissions
                            .request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(granted -> {
                                //无论定位权限成功或者失败都直接启动倒计时
                                runOnUiThread(this::startMyCount);
                                if (granted) {
                                    // MyHandler receives the fix or timeout message and holds the
                                    // activity weakly, so a late location result cannot keep a
                                    // destroyed activity alive.
                                    mLocationUtil = new AMapLocationUtils(new MyHandler(SplashActivity.this));
                                    mLocationUtil.startLocation();
                                }
                            });
                });
    }

    @Override
    public void hideStatusView() {
        binding.statusView.hideView();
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
    public void showWeex() {
        presenter.getSplash();
        downloadIvOnClick();
        //用户协议
        presenter.getAgreement();
    }

    @Override
    public void showSplash(SplashEntity entity) {
        // Uses only the first picture; its link becomes the target of gotolinkOnClick even when
        // the text is blank.
        PicsBean picsBean = entity.getPics().get(0);
        linkUrl = picsBean.getLink();
        // The title is set and faded from fully transparent to opaque over 500 ms only when the
        // text is non-null and non-empty; otherwise the view keeps whatever text it had.
        if (picsBean.getText() != null) {
            if (!"".equals(picsBean.getText())) {
                binding.splashTitleTv.setText(picsBean.getText());
                //透明度变换动画
                AnimationSet animationSet = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(500);
                animationSet.addAnimation(alphaAnimation);
                binding.splashTitleTv.startAnimation(animationSet);
            }
        }
    }

    @Override
    public void showLocalPic(String localpicPath) {
        ElderoUtils.grayscale(getWindow().getDecorView());
        // An empty path hides the save button and falls back to the default window background. A
        // real path loads the file with Glide's memory and disk caches bypassed, so a newly
        // downloaded splash.jpg at the same path is read afresh. It also shows the save button
        // over a white background.
        if (localpicPath == null || "".equals(localpicPath)) {//没有最新的图片
            binding.splashDownloadIv.setVisibility(View.GONE);
            binding.splashBgIv.setImageDrawable(null);
            getWindow().setBackgroundDrawableResource(R.drawable.splash_defaule_bg);
        } else {//最新下载到的图片
            binding.splashDownloadIv.setVisibility(View.VISIBLE);
            Glide.with(this).load(localpicPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.splashBgIv);
            getWindow().setBackgroundDrawableResource(R.drawable.splash_white_bg);
        }
    }

    @SuppressLint("CheckResult")
    public void downloadIvOnClick() {
        // throttleFirst ignores taps within 500 ms of an accepted one, and ensure asks for storage
        // write permission on each tap. presenter.downloadPic runs only when that permission comes
        // back true; otherwise the user is told to enable it in settings.
        mDownloadDisposable = RxView.clicks(binding.splashDownloadIv)
                .compose(bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(mRxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        presenter.downloadPic();
                    } else {
                        ToastUtils.showShort("您没有授权，请在设置中打开授权");
                    }
                });
    }

    @Override
    public void downloadSuccess() {
        Snackbar.make(binding.splashDownloadIv, "图片已保存", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void downloadFailed() {
        Snackbar.make(binding.splashDownloadIv, "图片保存失败", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void startMyCount() {
        binding.splashJumpRl.setVisibility(View.VISIBLE);
        // 4000 ms at 40 ms steps gives about 100 ticks, each adding 1 to the ring's progress, so
        // it nears 100 just as onFinish sets 100 and moves on.
        myCount = new MyCount(4000, 40, this);
        myCount.start();
        // Sends whatever province and city hold now, which is empty before the first location fix;
        // MyHandler sends again once a fix arrives.
        presenter.sendNormalAnalytics(province, city);
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void umPushRelInit() {
        if (pushService != null) {
            // relInit runs on a new thread so push setup does not block the UI. It is skipped when
            // no push service was injected, while the policy grant below is submitted either way.
            new Thread(() -> pushService.relInit(this)).start();
        }
        //提交隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true, null);
    }

    /**
     * Cancelling first keeps onFinish from calling intentNext a second time after the skip tap.
     */
    public void jumpRlOnClick(View view) {
        if (myCount != null) {
            myCount.cancel();
        }
        intentNext();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so onFinish cannot navigate after destruction, then releases the
        // permission and click subscriptions and the location client and asks the agreement
        // service to cancel.
        super.onDestroy();
        if (myCount != null) {
            myCount.cancel();
        }
        if (mLocationDisposable != null) {
            mLocationDisposable.dispose();
        }
        if (mDownloadDisposable != null) {
            mDownloadDisposable.dispose();
        }
        if (mLocationUtil != null) {
            mLocationUtil.destroyLocation();
        }
        if (agreementService != null) {
            agreementService.cancelAgreement();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        JLog.v("===onSaveInstanceState===");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Holds the activity through a WeakReference so queued location messages cannot keep a
     * finished activity in memory; each use re-checks get() for null.
     */
    public static class MyHandler extends Handler {

        private final WeakReference<SplashActivity> mActivity;

        public MyHandler(SplashActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /**
                 * 定位超时的回调
                 * @see AMapLocationUtils
                 */
                case 123:
                    // Stops further location updates once the timeout arrives.
                    if (mActivity.get() != null && mActivity.get().mLocationUtil != null) {
                        mActivity.get().mLocationUtil.stopLocation();
                    }
                    ToastUtils.showShort("定位超时");
                    break;
                //定位成功的回调
                case 456:
                    if (mActivity.get() != null && mActivity.get().mLocationUtil != null) {
                        mActivity.get().mLocationUtil.stopLocation();
                    }
                    Bundle bundle = msg.getData();
                    // Missing keys fall back to empty strings, and the static fields are written
                    // whether or not the activity still exists, so later analytics calls see the
                    // fix.
                    province = bundle.getString("province", "");
                    city = bundle.getString("city", "");
                    String area = bundle.getString("district", "");
                    GetRegionUtils.setCityCode(mActivity.get(), province, city, area);
                    if (mActivity.get() != null && mActivity.get().presenter != null) {
                        mActivity.get().presenter.sendNormalAnalytics(province, city);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void intentNext() {
        // isFirst defaults to true when never stored, so a fresh install goes to the help guide;
        // nothing in this class writes isFirst.
        if (SPUtils.init().getBoolean("isFirst", true)) {
            ARouter.getInstance().build("/helpguide/HelpGuideActivity").navigation();
        } else {
            ARouter.getInstance().build("/main/MainActivity").navigation();
        }
        // Finishing keeps the splash out of the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    /**
     * 倒计时 跳转页面
     */
    public static class MyCount extends CountDownTimer {
        /**
         * Counts ticks instead of deriving from millisUntilFinished, so any skipped tick leaves
         * the ring short of 100 until onFinish.
         */
        private int progress = 0;
        private final WeakReference<SplashActivity> mActivity;

        public MyCount(long millisInFuture, long countDownInterval, SplashActivity activity) {
            super(millisInFuture, countDownInterval);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (mActivity.get() != null) {
                progress++;
                mActivity.get().binding.splashRoundPb.setProgress(progress);
            }
        }

        @Override
        public void onFinish() {
            if (mActivity.get() != null) {
                mActivity.get().binding.splashRoundPb.setProgress(100);
                mActivity.get().intentNext();
            }
        }
    }

    public void gotolinkOnClick(View v) {
        // intentNext opens the next screen first, so the web page for linkUrl, opened with topType
        // 0, sits above it.
        if (!StringUtils.isEmpty(linkUrl)) {
            intentNext();
            ARouter.getInstance()
                    .build("/jssdk/WebviewActivity")
                    .withString("url", linkUrl)
                    .withString("topType", "0")
                    .navigation();
        }

    }
}
