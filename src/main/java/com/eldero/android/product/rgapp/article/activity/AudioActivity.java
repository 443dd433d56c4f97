/*
 * Plays one remote audio file from a single toggle button and spins a cover view while it plays.
 * The first tap creates a MediaPlayer and prepares it asynchronously. Once it is prepared,
 * playback starts, the seek bar is scaled to the track length in milliseconds, and a 50 ms Timer
 * starts moving the bar and the elapsed-time label. Later taps use playstate to switch between
 * pause and resume. Dragging the seek bar pauses those updates and seeks when the finger lifts,
 * and onDestroy releases the player, the timer and the animator.
 */
package com.eldero.android.product.rgapp.article.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.mvp.MainPresenter;
import com.eldero.android.product.databinding.AudioActivityBinding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放页
 */
public class AudioActivity extends BaseActivity<MainPresenter, AudioActivityBinding> {

    private MediaPlayer mediaPlayer;
    /**
     * Read only as the seek target once preparation finishes; nothing here assigns it, so it keeps
     * its default of 0.
     */
    private int currentPosition;
    public SimpleDateFormat format;
    private Timer timer;
    /**
     * Shared between the UI thread and the Timer thread; while true, the timer leaves the seek bar
     * and label alone.
     */
    private boolean isSeekBarChanging, isStart = false;
    private ObjectAnimator objectAnimator;
    /**
     * The tap handler treats 0 and 2 alike: any state other than 1 leads to start.
     */
    private int playstate = 0;//0 初始 1 播放 2暂停
    private String url = "https://media.example/jmportalpub//jmportal_files/web/site89f13ab147024b8babb4e32547c5c093/info/null/202203/521dfbcd239ec5f9bb127090297977fc/0884a7b501864c45be8c338e4c9f8274.mp3";

    /**
     * Passes no extras; the track always comes from the url field.
     */
    public static void intentActivity(Activity activity) {

        Intent intent = new Intent(activity, AudioActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The pattern has no hour field, so a position past 60 minutes shows only its minutes
        // within the hour.
        format = new SimpleDateFormat("mm:ss");
        binding.seekBar.setOnSeekBarChangeListener(new MySeekBar());
        binding.seekBar.getLayoutParams().width = ScreenUtils.getScreenWidth()- DensityUtils.dp2px(200);
        // One full turn every 5 seconds at constant speed, repeating without end; it is started on
        // prepare and then paused or resumed along with playback.
        objectAnimator = ObjectAnimator.ofFloat(binding.animationRl, "rotation", 0.0f, 359.0f);
        objectAnimator.setDuration(5000);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        binding.palyIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playAudio(url);
            }
        });
        binding.palyContentRl.setVisibility(View.VISIBLE);

    }

    /**
     * 播放音频
     *
     * @param audioUrl
     */
    private void playAudio(String audioUrl) {
        // Shown on every tap, but the pause and resume branches hide it again at once, so it stays
        // visible only while a new player is preparing.
        binding.progressBar.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(audioUrl);
        // Null means either the first tap or an earlier error that released the player; in both
        // cases a fresh player is built.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(this, uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //缓冲
            mediaPlayer.prepareAsync();
            //当缓冲完成之后开始播放
            mediaPlayer.setOnPreparedListener(player -> {
                binding.progressBar.setVisibility(View.GONE);
                binding.animationRl.setVisibility(View.VISIBLE);
                binding.palyContentRl.setVisibility(View.VISIBLE);
                // The max is the duration in milliseconds, so progress values can go straight to
                // seekTo and to the formatter.
                binding.seekBar.setMax(mediaPlayer.getDuration());
                binding.musicLength.setText("" + format.format(mediaPlayer.getDuration()));
                binding.musicCur.setText("00:00");
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    mediaPlayer.seekTo(currentPosition);
                    // setProgress runs on the timer thread, while the label text is posted to the
                    // UI thread through runOnUiThread; both check for null because the error
                    // listener can clear mediaPlayer.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Skipping ticks during a drag keeps the timer from pulling the thumb
                            // back to the playing position.
                            if (!isSeekBarChanging) {
                                if (mediaPlayer != null) {
                                    binding.seekBar.setProgress(mediaPlayer.getCurrentPosition());
                                }
                                runOnUiThread(updateUI);
                            }
                        }

                        public Runnable updateUI = new Runnable() {
                            public void run() {
                                if (mediaPlayer != null) {
                                    binding.musicCur.setText("" + format.format(mediaPlayer.getCurrentPosition()));
                                }
                            }

                        };

                    }, 0, 50);
                }
                playstate = 1;
                objectAnimator.start();
                binding.palyIv.setImageResource(R.drawable.audio_pause);
            });
            // Resets to the initial state and hides the player views, so the next tap rebuilds the
            // player from scratch.
            mediaPlayer.setOnErrorListener((player, i, i1) -> {
                mediaPlayer.release();
                mediaPlayer = null;
                playstate = 0;
                binding.progressBar.setVisibility(View.GONE);
                binding.animationRl.setVisibility(View.GONE);
                binding.palyContentRl.setVisibility(View.GONE);
                ToastUtils.showShort("音频播放失败");
                return false;
            });
        } else {
            //开始播放之前进行判断
            if (playstate == 1) {
                binding.progressBar.setVisibility(View.GONE);
                mediaPlayer.pause();
                playstate = 2;
                objectAnimator.pause();
                binding.palyIv.setImageResource(R.drawable.audio_play);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                mediaPlayer.start();
                playstate = 1;
                objectAnimator.resume();
                binding.palyIv.setImageResource(R.drawable.audio_pause);
            }
        }
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public AudioActivityBinding getBinding(LayoutInflater inflater) {
        // Inflated with no parent and not attached.
        return AudioActivityBinding.inflate(inflater, null, false);
    }

    /**
     * Brackets each drag with isSeekBarChanging and seeks once, on release, rather than on every
     * progress change.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            if (mediaPlayer != null) {
                // The progress is in milliseconds because the max was set to the duration.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so that a timer tick that is already queued stops touching the player and
        // views before they are released.
        isSeekBarChanging = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }

    }
}
