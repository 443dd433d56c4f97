/*
 * Extends the JzvdStd player to forward its playing and paused states to one optional
 * VideoPlayListener. Only one listener is held, so setting another replaces it, and passing null
 * stops the notices.
 */
package com.eldero.android.weex.component;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * weex 视频组件使用的播放器：播放与暂停时通知 VideoPlayListener。
 */
public class WXJzvdStd extends JzvdStd {

    private VideoPlayListener mVideoPlayListener;

    public WXJzvdStd(Context context) {
        super(context);
    }

    public WXJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoPlayListener(VideoPlayListener listener) {
        mVideoPlayListener = listener;
    }

    @Override
    public void onStatePlaying() {
        // The player's own state handling runs first, then the listener is told. A null listener
        // is skipped.
        super.onStatePlaying();
        if (mVideoPlayListener != null) {
            mVideoPlayListener.onStart();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (mVideoPlayListener != null) {
            mVideoPlayListener.onPause();
        }
    }

    public interface VideoPlayListener {
        void onPause();

        void onStart();
    }
}
