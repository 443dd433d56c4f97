/*
 * Full-screen player activity, started through intentActivity with a stream URL extra. initView
 * acquires a partial wake lock, reads the URL and builds a PlayerView that starts playing at once.
 * Lifecycle callbacks are forwarded to the player, and audio focus is muted while the activity is
 * paused. The wake lock is released on back navigation, on play finish and on destroy, and
 * requested again on resume.
 */
package com.eldero.android.jlive.liveplay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.ijkplayer.databinding.SimplePlayerViewBinding;
import com.eldero.android.ijkplayer.widget.PlayerView;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.utlis.MediaUtils;

public class LivePlayFullActivity extends BaseActivity<BasePresenter, SimplePlayerViewBinding> {

    private static final String URL = "URL";

    private String url;
    private PowerManager.WakeLock wl;
    private PlayerView player;

    /**
     * url stays null when the activity was started without an intent or without the URL extra, and
     * that null is then passed to setPlaySource.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        url = intent.getStringExtra(URL);
    }

    private void initPlayerView(){
        findViewById(R.id.app_video_box).setVisibility(View.VISIBLE);
        player = new PlayerView(this)
            .setTitle("什么")
            .setScaleType(0)
            .forbidTouch(false)
            .setLiveStatus(0, true)
            .setTimes(0, true)
            .setStreamView(true)//线路view
            .setSpeedView(true)//倍速view
            .setMenuView(true)//菜单view
            .setPlaySource(url, 0)
            .setOnFullScreenListener(LivePlayFullActivity.this::onFullScreen)
            .setOnInfoListener((mp, what, extra) -> {
                // Play completion closes the screen. The listener returns true for every info
                // code, not only the finish code.
                if (what == PlayerView.MEDIA_INFO_PLAY_FINISH) {
                    onPlayFinish();
                }
                return true;
            }).startPlay();
    }

    public static void intentActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, LivePlayFullActivity.class);
        intent.putExtra(URL, url);
        activity.startActivity(intent);
    }

    private void onFullScreen(boolean isFull) {
        if (isFull) {
            BarUtils.hideStatusBar(this, true);
        } else {
            BarUtils.setStatusBarColor(this, Color.WHITE, true);
        }
    }

    private void onPlayFinish() {
        // super.onBackPressed is called directly, so this exit does not go through the player's
        // own back handling.
        super.onBackPressed();
        if (wl != null && wl.isHeld()) {
            wl.release();
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void initView() {
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "liveTAG");
        // With reference counting off, repeated acquire calls from onResume do not stack, so a
        // single release frees the lock.
        wl.setReferenceCounted(false);
        // The timeout is 10 * 60 * 1000 = 600000 ms (ten minutes), after which the system drops
        // the lock even if it is never released.
        wl.acquire(10 * 60 * 1000L);
        // The URL must be read before initPlayerView, because initPlayerView hands it to
        // setPlaySource.
        getIntentData();
        initPlayerView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at the back press, for example to leave full-screen.
        // Only when it does not consume the press does the activity finish and free the wake lock.
        if (player != null && player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
        if (wl != null && wl.isHeld()) {
            wl.release();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.onDestroy();
        }
        if (wl != null && wl.isHeld()) {
            wl.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
        MediaUtils.muteAudioFocus(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
        MediaUtils.muteAudioFocus(this, false);
        if (wl != null) {
            // Asks for another ten-minute hold each time the activity resumes, which covers a
            // screen reopened after the first timeout has passed.
            wl.acquire(10 * 60 * 1000L);
        }
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public SimplePlayerViewBinding getBinding(LayoutInflater inflater) {
        return SimplePlayerViewBinding.inflate(inflater);
    }
}
