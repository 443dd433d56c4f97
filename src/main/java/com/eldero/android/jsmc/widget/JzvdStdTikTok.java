/*
 * Adapts JzvdStd to a vertical feed. init hides the standard top and bottom containers and the
 * bottom progress bar, then connects a separate bottomSeekBar to this player's seek callbacks.
 * Progress, buffer and reset callbacks copy their values into that bar and into the timeCurrent
 * and timeTotal labels. Dragging the bar swaps the title and focus rows for the time row until
 * release. A tap on the video becomes a start-button click, and the overridden visibility hooks
 * keep the standard containers hidden.
 */
package com.eldero.android.jsmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.eldero.android.jsmc.R;

import cn.jzvd.JZUtils;

public class JzvdStdTikTok extends JzvdStd {

    public LinearLayout timeLl;
    public LinearLayout tiktokTitleLl;
    public TextView tiktokTitle;
    public TextView tiktokSource;
    public TextView timeCurrent;
    public TextView timeTotal;
    public SeekBar bottomSeekBar;
    public LinearLayout tiktokFocusLl;
    public ImageView tiktokAvatar;
    public TextView tiktokFocusTv;
    public ImageView tiktokFocusIv;
    public RelativeLayout tiktokFocusRl;
    public ImageView tiktokPraiseIv;
    public TextView tiktokPraiseTv;
    public ImageView tiktokCommentIv;
    public TextView tiktokCommentTv;
    public ImageView tiktokShareIv;

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.std_tiktok;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        timeLl = (LinearLayout) findViewById(R.id.std_tiktok_time_ll);
        tiktokTitleLl = (LinearLayout) findViewById(R.id.std_tiktok_title_ll);
        tiktokTitle = (TextView) findViewById(R.id.std_tiktok_title);
        tiktokSource = (TextView) findViewById(R.id.std_tiktok_source);
        timeCurrent = (TextView) findViewById(R.id.std_tiktok_time_current);
        timeTotal = (TextView) findViewById(R.id.std_tiktok_time_total);
        bottomSeekBar = (SeekBar) findViewById(R.id.bottom_seek_bar);
        tiktokFocusLl = (LinearLayout) findViewById(R.id.std_tiktok_focus_ll);
        tiktokAvatar = (ImageView) findViewById(R.id.std_tiktok_avatar);
        tiktokFocusTv = (TextView) findViewById(R.id.std_tiktok_focus_tv);
        tiktokFocusIv = (ImageView) findViewById(R.id.std_tiktok_focus_iv);
        tiktokFocusRl = (RelativeLayout) findViewById(R.id.std_tiktok_focus_rl);
        tiktokPraiseIv = (ImageView) findViewById(R.id.std_tiktok_praise_iv);
        tiktokPraiseTv = (TextView) findViewById(R.id.std_tiktok_praise_tv);
        tiktokCommentIv = (ImageView) findViewById(R.id.std_tiktok_comment_iv);
        tiktokCommentTv = (TextView) findViewById(R.id.std_tiktok_comment_Tv);
        tiktokShareIv = (ImageView) findViewById(R.id.std_tiktok_share_iv);

        // Registering this view lets the onProgressChanged, onStartTrackingTouch and
        // onStopTrackingTouch overrides below handle the custom bar.
        bottomSeekBar.setOnSeekBarChangeListener(this);
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);

        bottomProgressBar.setVisibility(GONE);

        // FIT_CENTER shows the whole poster inside the view without cropping.
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

    }

    @Override
    public void dissmissControlView() {
        // Nothing is hidden in the normal, error or auto-complete states, so the start button
        // stays reachable there.
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            // The runnable is posted, so the visibility changes run on the UI thread after the
            // current message.
            post(new Runnable() {
                @Override
                public void run() {
                    bottomContainer.setVisibility(View.INVISIBLE);
                    topContainer.setVisibility(View.INVISIBLE);
                    startButton.setVisibility(View.INVISIBLE);
                    PopupWindow popWindow = clarityPopWindow;
                    if (popWindow != null) {
                        popWindow.dismiss();
                    }
                    // The bottom progress bar is hidden in every screen mode except tiny.
                    if (screen != Jzvd.SCREEN_TINY) {
                        bottomProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        // Only the start button, loading bar and poster take the requested values. The container,
        // bottom-progress and retry arguments are ignored, so those views stay hidden.
        topContainer.setVisibility(INVISIBLE);
        bottomContainer.setVisibility(INVISIBLE);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        posterImageView.setVisibility(posterImg);

        bottomProgressBar.setVisibility(GONE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        bottomContainer.setVisibility(View.GONE);
        topContainer.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        bottomSeekBar.setProgress(progress);
        // A position of 0 leaves the current-time text unchanged, while the total is refreshed on
        // every call.
        if (position!=0){
            timeCurrent.setText(JZUtils.stringForTime(position));
        }
        timeTotal.setText(JZUtils.stringForTime(duration));
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        super.setBufferProgress(bufferProgress);
        bottomSeekBar.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        bottomSeekBar.setProgress(0);
        bottomSeekBar.setSecondaryProgress(0);
        timeCurrent.setText(JZUtils.stringForTime(0L));
        timeTotal.setText(JZUtils.stringForTime(0L));
    }

    @Override
    public void onClickUiToggle() {
        // super may show the containers, so they are hidden again after the start-button click.
        super.onClickUiToggle();
        Log.i("JZVD","click blank");
        // The simulated click runs the start button's own handler, so a tap on the video acts like
        // pressing that button.
        startButton.performClick();
        bottomContainer.setVisibility(GONE);
        topContainer.setVisibility(GONE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        if (fromUser){
            long duration = this.getDuration();
            // duration is a long, so the product is computed as a long and does not overflow an
            // int. For example, progress 25 of a 200000 ms video gives 50000 ms.
            long newTime = progress * duration / 100;
            timeCurrent.setText(JZUtils.stringForTime(newTime));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // While dragging, the time row replaces the title and focus rows; onStopTrackingTouch
        // reverses this.
        timeLl.setVisibility(VISIBLE);
        tiktokTitleLl.setVisibility(GONE);
        tiktokFocusLl.setVisibility(GONE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        timeLl.setVisibility(GONE);
        tiktokTitleLl.setVisibility(VISIBLE);
        tiktokFocusLl.setVisibility(VISIBLE);
    }

    @Override
    public void updateStartImage() {
        // Every branch uses the same jz_play_normal image; the states differ only in start-button
        // and replay-text visibility. The last branch keeps the start button's current visibility.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_play_normal);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(View.VISIBLE);
            startButton.setImageResource(R.drawable.jz_play_normal);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            startButton.setImageResource(R.drawable.jz_play_normal);
            replayTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        bottomSeekBar.setProgress(100);
        // Copies the total-duration text so both labels read the same at the end.
        timeCurrent.setText(timeTotal.getText());
    }

    @Override
    public void touchActionUp() {
        super.touchActionUp();
        long duration = this.getDuration();
        // A zero duration is replaced by 1 to avoid dividing by zero. For example,
        // mSeekTimePosition 30000 with a duration of 120000 gives progress 25.
        long allDu = duration == 0 ? 1 : duration;
        int progress= (int) (mSeekTimePosition*100/allDu);
        bottomSeekBar.setProgress(progress);
    }
}
