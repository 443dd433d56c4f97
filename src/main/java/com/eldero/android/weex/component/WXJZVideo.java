/*
 * Wraps a WXJzvdStd player as a Weex component. initComponentHostView builds a FrameLayout holding
 * the player, and the player field exists only after that call. For this reason each prop setter
 * treats a null host view as "player not created yet" and does nothing. setProperty routes the
 * src, poster, playStatus and autoPlay props to their setters. Pause and start callbacks from the
 * player are sent back to the page as "pause" and "start" events.
 */
package com.eldero.android.weex.component;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.jzvd.Jzvd;

import com.eldero.android.loader.ImageLoader;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXUtils;

import java.util.HashMap;
import java.util.Map;

public class WXJZVideo extends WXComponent<FrameLayout> {

    /**
     * Created together with the host view, so it is null until initComponentHostView has run.
     */
    private WXJzvdStd mJZVideo;
    public WXJZVideo(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);

    }

    public WXJZVideo(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    @Override
    public FrameLayout initComponentHostView(@NonNull Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // MATCH_PARENT makes the player fill the frame, so the component's size is the player's
        // size.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        mJZVideo = new WXJzvdStd(context);
        mJZVideo.setLayoutParams(params);
        mJZVideo.setOnVideoPlayListener(new WXJzvdStd.VideoPlayListener() {
            @Override
            public void onPause() {
                // Events are only fired when the page has bound a listener for them, so unbound
                // pauses send nothing.
                if (getEvents().contains("pause")) {
                    WXJZVideo.this.notify("pause", "pause");
                }
            }

            @Override
            public void onStart() {
                if (getEvents().contains("start")) {
                    // The start event reports the status "play", the same word setPlaystatus
                    // accepts for resuming.
                    WXJZVideo.this.notify("start", "play");
                }
            }
        });
        frameLayout.addView(mJZVideo);
        return frameLayout;
    }

    /**
     * Builds two maps for fireEvent: detail carries playStatus and a millisecond timestamp, and
     * data wraps an attrs map holding playStatus. For example, a pause yields detail {playStatus:
     * "pause", timeStamp: now} and attrs {playStatus: "pause"}.
     */
    private void notify(String type, String status) {
        Map<String, Object> detail = new HashMap<>(2);
        detail.put("playStatus", status);
        detail.put("timeStamp", System.currentTimeMillis());

        Map<String, Object> data = new HashMap<>();
        Map<String, String> attrs = new HashMap<>();
        attrs.put("playStatus", status);
        data.put("attrs", attrs);

        WXSDKManager.getInstance().fireEvent(getInstanceId(),getRef(),type,detail, data);
    }

    @WXComponentProp(name = "autoPlay")
    private void setAutoPlay(boolean autoPlay) {
        if (getHostView() == null) {
            return;
        }
        // A false value does nothing here; it does not stop a video that is already playing.
        if (autoPlay) {
            mJZVideo.startVideo();
        }
    }

    @WXComponentProp(name = "src")
    public void setSrc(String src) {
        if (getHostView() == null) {
            return;
        }
        // FULLSCREEN_ORIENTATION is a static Jzvd field, so setting it affects every Jzvd player
        // in the process, not only this one.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // The second argument is the title, left empty.
        mJZVideo.setUp(src,"");//有地址，没标题
    }

    @WXComponentProp(name = "playStatus")
    private void setPlaystatus(String playStatus) {
        if (TextUtils.isEmpty(playStatus) || getHostView() == null) {
            return;
        }
        // Matching is case-sensitive, and any value other than "play" or "pause" is ignored. Both
        // calls are static on Jzvd rather than on mJZVideo.
        if (playStatus.equals("play")) {
            Jzvd.goOnPlayOnResume();
        } else if (playStatus.equals("pause")) {
            Jzvd.goOnPlayOnPause();
        }
    }

    /**
     * Carries no prop annotation, so it is only reached through the "poster" case in setProperty.
     */
    private void setPoster(String poster) {
        if (TextUtils.isEmpty(poster) || getHostView() == null) {
            return;
        }
        ImageView imageView = mJZVideo.posterImageView;
        // CENTER_CROP fills the poster view and trims any overflow instead of letterboxing.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        new ImageLoader.Builder().load(poster).into(imageView).show();
    }

    /**
     * Each of the four video keys returns true even when its value can't be read, so those keys
     * never reach the superclass. Every other key falls through to super.setProperty.
     */
    @Override
    public boolean setProperty(String key, Object param) {
        switch (key) {
            case "src":
                String src = WXUtils.getString(param, null);
                if (src != null) {
                    setSrc(src);
                }
                return true;
            case "poster":
                String poster = WXUtils.getString(param, null);
                if (poster != null) {
                    setPoster(poster);
                }
                return true;
            case "playStatus":
                String playStatus = WXUtils.getString(param, null);
                if (playStatus != null) {
                    setPlaystatus(playStatus);
                }
                return true;
            case "autoPlay":
                // With a null default, an unreadable value leaves autoPlay null, which skips the
                // setter instead of treating the value as false.
                Boolean autoPlay = WXUtils.getBoolean(param, null);
                if (autoPlay != null) {
                    setAutoPlay(autoPlay);
                }
                return true;

        }
        return super.setProperty(key, param);
    }
}
