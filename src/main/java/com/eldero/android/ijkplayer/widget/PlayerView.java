/*
 * Builds a player inside an Activity: the constructor puts a PagePlayer into the page, the setters
 * store options and return this for chaining, and startPlay hands the stored url and title to the
 * player. Lifecycle calls forward to Jzvd's static methods. PagePlayer is an inner class that
 * reads this object's listener fields, and it reports full-screen switches and completion.
 */
package com.eldero.android.ijkplayer.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldero.android.ijkplayer.R;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The player of a page built on simple_player_view: it plays the source given in setPlaySource in
 * the page's video_view, through the served JiaoZi player (the IJK player library is not served),
 * and tells the page when it goes full screen and when playback has finished (info what =
 * MEDIA_INFO_PLAY_FINISH).
 */
public class PlayerView {

    /** The info code sent to the OnInfoListener when the source has played to its end. */
    public static final int MEDIA_INFO_PLAY_FINISH = 336;

    /**
     * Told true when the player enters full screen, and false when it returns to the page.
     */
    public interface OnFullScreenListener {
        void onFullScreen(boolean isFull);
    }

    private final Activity activity;
    private final PagePlayer player;
    /**
     * Never null, because setTitle turns null into an empty title.
     */
    private String title = "";
    private String url;
    private int scaleType;
    private boolean forbidTouch;
    private boolean live;
    private boolean showStreamView;
    private boolean showSpeedView;
    private boolean showMenuView;
    private OnFullScreenListener onFullScreenListener;
    private MediaPlayer.OnInfoListener onInfoListener;

    public PlayerView(Activity activity) {
        this.activity = activity;
        player = new PagePlayer(activity);
        // When the page has no video_view, findViewById gives null, which is not a ViewGroup, so
        // the player fills the content root instead.
        View box = activity.findViewById(R.id.video_view);
        ViewGroup container = box instanceof ViewGroup ? (ViewGroup) box : (ViewGroup) activity.findViewById(android.R.id.content);
        container.addView(player, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public PlayerView setTitle(String title) {
        this.title = title == null ? "" : title;
        return this;
    }

    /** 0 fits the video in the view; other values fill it. */
    public PlayerView setScaleType(int scaleType) {
        this.scaleType = scaleType;
        // The display type is set through a static Jzvd call, not on this player; 0 maps to
        // ADAPTER and any other value to FILL_PARENT.
        Jzvd.setVideoImageDisplayType(scaleType == 0 ? Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER : Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        return this;
    }

    public PlayerView forbidTouch(boolean forbidTouch) {
        this.forbidTouch = forbidTouch;
        return this;
    }

    /** A live stream (isLive) has no end to seek to. */
    public PlayerView setLiveStatus(int status, boolean isLive) {
        this.live = isLive;
        return this;
    }

    public PlayerView setTimes(int times, boolean show) {
        return this;
    }

    public PlayerView setStreamView(boolean show) {
        showStreamView = show;
        return this;
    }

    public PlayerView setSpeedView(boolean show) {
        showSpeedView = show;
        return this;
    }

    public PlayerView setMenuView(boolean show) {
        showMenuView = show;
        return this;
    }

    public PlayerView setPlaySource(String url, int index) {
        // Only stored; nothing plays until startPlay.
        this.url = url;
        return this;
    }

    public PlayerView setOnFullScreenListener(OnFullScreenListener listener) {
        this.onFullScreenListener = listener;
        return this;
    }

    public PlayerView setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.onInfoListener = listener;
        return this;
    }

    public PlayerView startPlay() {
        // A null url is passed as an empty string, and for an empty source the player is set up
        // but not started.
        JZDataSource source = new JZDataSource(url == null ? "" : url, title);
        // SCREEN_NORMAL sets the player up inside the page, with JZMediaSystem as the playback
        // engine class.
        player.setUp(source, Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
        if (url != null && !url.isEmpty()) {
            player.startVideo();
        }
        return this;
    }

    public String getPlaySource() {
        return url;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isForbidTouch() {
        return forbidTouch;
    }

    public int getPlayState() {
        // The state field of the Jzvd player, compared against Jzvd's state constants.
        return player.state;
    }

    /** True when the player took the back press (it left full screen). */
    public boolean onBackPressed() {
        return Jzvd.backPress();
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
        // These are static Jzvd calls and do not take the player field as an argument.
        Jzvd.goOnPlayOnPause();
    }

    public void onResume() {
        Jzvd.goOnPlayOnResume();
    }

    public void onDestroy() {
        // Releases all Jzvd videos, not only this page's player.
        Jzvd.releaseAllVideos();
    }

    /** The JiaoZi player inside the page, reporting full screen and the end of playback. */
    private class PagePlayer extends JzvdStd {

        PagePlayer(Context context) {
            super(context);
        }

        PagePlayer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void gotoFullscreen() {
            // super runs first, so the listener is told only after the player has switched
            // screens.
            super.gotoFullscreen();
            if (onFullScreenListener != null) {
                onFullScreenListener.onFullScreen(true);
            }
        }

        @Override
        public void gotoNormalScreen() {
            super.gotoNormalScreen();
            if (onFullScreenListener != null) {
                onFullScreenListener.onFullScreen(false);
            }
        }

        @Override
        public void onStateAutoComplete() {
            super.onStateAutoComplete();
            if (onInfoListener != null) {
                // The listener gets null for the MediaPlayer and 0 as extra, so it must rely on
                // what alone.
                onInfoListener.onInfo(null, MEDIA_INFO_PLAY_FINISH, 0);
            }
        }
    }
}
