/*
 * Runs the launch screen. initData chooses between a one-time agreement dialog and locateAndStart.
 * Once the phone-state and coarse-location permissions are granted, a four-second countdown drives
 * the round progress bar, the presenter loads the splash text and link, and location starts. The
 * screen then leaves for the guide or main screen when the countdown ends, when the skip area is
 * tapped, or at once if permission is refused. Location results come back through locationHandler
 * and go on to the presenter, and onStop and onDestroy cancel the shared timer so it cannot move
 * on from a screen the user has left.
 */
package com.eldero.android.product.component.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import androidx.annotation.NonNull;
import com.google.android.material.snackbar.Snackbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.utils.LocationHelper;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.dialog.ConfirmDialog;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.MainActivity;
import com.eldero.android.helpguide.HelpGuideActivity;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.widget.RoundProgressBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldero.android.splash.PicsBean;
import com.eldero.android.splash.SplashEntity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.splash_jump_rl)
    RelativeLayout jumpRl;

    @BindView(R.id.splash_round_pb)
    RoundProgressBar mRoundProgressBar;

    @BindView(R.id.splash_bg_iv)
    ImageView bgIv;
    @BindView(R.id.splash_title_tv)
    TextView titleTv;

    @BindView(R.id.splash_download_iv)
    ImageView downloadIv;
    /**
     * Created only after permissions are granted, so it can still be null in the skip, stop and
     * destroy paths, which check for that.
     */
    private SplashCountDownTimer countDownTimer;
    private RxPermissions rxPermissions;

    private LocationHelper locationHelper;

    /**
     * Link of the first splash picture, set in showSplash; gotolinkOnClick does nothing while it
     * is null or empty.
     */
    private String linkUrl = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setPresenter() {
        presenter = new SplashPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // SHOWYS defaults to true, so the dialog appears on every launch until the user agrees
        // once.
        if (SpUtils.getInstance().getBoolean("SHOWYS", true)) {

            showPrivacyDialog();
        } else {
            locateAndStart();
        }

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    protected void initView() {
        BarUtils.setDarkStatusBar(this,false);
        rxPermissions = new RxPermissions(this);
        // The skip area stays hidden until locateAndStart's permission request succeeds.
        jumpRl.setVisibility(View.GONE);
        presenter.loadLocalPic();
        downloadIvOnClick();
    }

    /**
     * Receives LocationHelper's messages. Code 123 stops the helper and shows a toast; code 456
     * stops it and passes province and city from the message data, each empty when absent, to
     * presenter.updateLocation; any other code is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    // 超时定位
                    if (locationHelper != null) {
                        locationHelper.stop();
                    }
                    ToastUtils.show("定位超时");
                    break;
                case 456:
                    // 定位成功
                    if (locationHelper != null) {
                        locationHelper.stop();
                    }
                    Bundle bundle = msg.getData();
                    String province = bundle.getString("province", "");
                    String city = bundle.getString("city", "");
                    presenter.updateLocation(province, city);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 定位并跳转
     */
    private void locateAndStart() {
        // The helper reports through locationHandler; it is created before the permission request
        // but only started once both permissions are granted.
        locationHelper = new LocationHelper(locationHandler);
        // The countdown runs only when granted is true. On refusal, the skip button stays hidden,
        // no countdown starts and the screen moves straight on.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        // 判断各种权限满足之后，才可以显示跳转按钮。
                        jumpRl.setVisibility(View.VISIBLE);
                        // 4000 ms in 40 ms steps gives about 100 ticks, and onTick sets the
                        // progress to the tick count, so the bar climbs toward 100 before onFinish
                        // sets exactly 100 and leaves the screen.
                        countDownTimer = new SplashCountDownTimer(4000, 40, SplashActivity.this);
                        countDownTimer.start();
                        loadSplashData();
                        locationHelper.start();
                    } else {
                        jumpToMain();
                    }
                });
    }

    public void jumpRlOnClick(View view) {
        // The timer is cancelled first so its onFinish cannot call jumpToMain a second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        jumpToMain();
    }

    private void jumpToMain() {
        // isFirst defaults to true and nothing in this class writes it, so the guide screen opens
        // until false is stored elsewhere.
        if (SpUtils.getInstance().getBoolean("isFirst", true)) {
            startActivity(new Intent(this, HelpGuideActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // The splash finishes right after starting the next screen, so Back does not return to it.
        finish();
    }

    /**
     * 获取启动页图片以及跳转地址
     */
    private void loadSplashData() {
        presenter.loadSplash();
    }

    @Override
    public void showEmptyView() {

    }

    public void gotolinkOnClick(View view) {
        // jumpToMain starts the next screen and finishes this one; the web page is launched after
        // it, so it opens above the main or guide screen.
        if (linkUrl != null && !"".equals(linkUrl)) {
            jumpToMain();
            WebviewActivity.intentActivity(this, linkUrl, "", "", "0");
        }

    }

    @SuppressLint("CheckResult")
    public void downloadIvOnClick() {

        // Taps within 500 ms of an accepted tap are dropped. Each remaining tap asks for storage
        // write permission and saves the image only when it is granted, and bindToLifecycle ends
        // the stream with the activity.
        RxView.clicks(downloadIv)
                .compose(bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        presenter.saveImage();
                    } else {
                        ToastUtils.show("您没有授权，请在设置中打开授权");
                    }
                });
    }

    @Override
    public void downloadSuccess() {

        Snackbar.make(downloadIv, "图片已保存", Snackbar.LENGTH_SHORT)
                .show();


    }

    @Override
    public void downloadFailed() {
        Snackbar.make(downloadIv, "图片保存失败", Snackbar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showLocalPic(String filePath) {
        // A non-empty path shows the download button, loads the file into bgIv and switches to the
        // white window background; otherwise the button is hidden, the image cleared and the
        // default background used.
        if (filePath != null && !"".equals(filePath)) {
            downloadIv.setVisibility(View.VISIBLE);
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            request.into(bgIv);
            request.load(filePath);
            request.start();
            getWindow().setBackgroundDrawableResource(R.drawable.splash_white_bg);
        } else {
            downloadIv.setVisibility(View.GONE);
            bgIv.setImageDrawable(null);
            getWindow().setBackgroundDrawableResource(R.drawable.splash_defaule_bg);
        }

    }


    @Override
    public void showSplash(SplashEntity splashEntity) {
        List<PicsBean> entity = splashEntity.getPics();
        // Expects at least one picture: only the first is used, and an empty list makes get(0)
        // throw.
        PicsBean bean = entity.get(0);
        linkUrl = bean.getLink();
        // Text, when present, fades in from transparent to opaque over 500 ms; without text,
        // titleTv is left unchanged.
        if (bean.getText() != null && !"".equals(bean.getText())) {
            titleTv.setText(bean.getText());
            AnimationSet set = new AnimationSet(true);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            set.addAnimation(animation);
            titleTv.startAnimation(set);
        }

    }


    /**
     * 显示提示对话框
     */
    private void showPrivacyDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setMessage("用户协议和隐私政策");
        builder.setTitle("");
        // Agreeing stores SHOWYS as false, so later launches skip this dialog, and then moves on
        // to the permission request; refusing just finishes the activity.
        builder.setPositiveButton("同意", (which, input, extra) -> {
            SpUtils.getInstance().putBoolean("SHOWYS", false);
            locateAndStart();
        });
        builder.setNegativeButton("不同意", (which, input, extra) -> finish());
        builder.create().show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and releases the location helper along with the screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (locationHelper != null) {
            locationHelper.release();
        }
        bgIv = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        JLog.log("===onSaveInstanceState===");

    }

    @Override
    protected void onStop() {
        super.onStop();
        JLog.log("===onStop===");
        // Leaving the screen cancels the countdown, and the activity finishes 500 ms later, so the
        // splash closes instead of waiting in the background.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        new Handler().postDelayed(this::finish, 500);
    }

    /**
     * Static, and holds the activity only through a WeakReference, so a running timer does not
     * keep the activity alive; once the activity is gone, ticks and finish do nothing and
     * tickCount stops growing.
     */
    private static class SplashCountDownTimer extends CountDownTimer {
        private WeakReference<SplashActivity> activityRef;
        private int tickCount = 0;

        SplashCountDownTimer(long millisInFuture, long countDownInterval, SplashActivity activity) {
            super(millisInFuture, countDownInterval);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onFinish() {
            if (activityRef.get() != null) {
                activityRef.get().mRoundProgressBar.setProgress(100);
                activityRef.get().jumpToMain();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (activityRef.get() != null) {
                tickCount++;
                activityRef.get().mRoundProgressBar.setProgress(tickCount);
            }
        }
    }
}
