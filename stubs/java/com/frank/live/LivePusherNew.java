/* Stand-in for the FFmpegAndroid live pusher (com.frank.live, not served by Maven Central): the
 * camera capture, encoders and RTMP push are a device's native code and are not rebuilt. It keeps
 * the pusher's state (camera, preview surface, push address); a push reports through the listener
 * that no encoder is present. */
package com.frank.live;

import android.app.Activity;
import android.view.SurfaceHolder;

import com.frank.live.listener.LiveStateChangeListener;
import com.frank.live.param.AudioParam;
import com.frank.live.param.VideoParam;

public class LivePusherNew {

    private final Activity activity;
    private final VideoParam videoParam;
    private final AudioParam audioParam;
    private SurfaceHolder surfaceHolder;
    private int cameraId;
    private String pushUrl;
    private boolean pushing;

    public LivePusherNew(Activity activity, VideoParam videoParam, AudioParam audioParam) {
        this.activity = activity;
        this.videoParam = videoParam;
        this.audioParam = audioParam;
        this.cameraId = videoParam.getCameraId();
    }

    public void setPreviewDisplay(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    /** Front and back camera take turns. */
    public void switchCamera() {
        cameraId = cameraId == 0 ? 1 : 0;
    }

    /**
     * Never streams here: the listener hears an error at once and isPushing stays false, while the
     * library encodes and sends to the given address.
     */
    public void startPush(String path, LiveStateChangeListener listener) {
        pushUrl = path;
        pushing = false;
        if (listener != null) {
            listener.onError("no live encoder on this device: " + path);
        }
    }

    public void stopPush() {
        pushing = false;
    }

    public void release() {
        pushing = false;
        surfaceHolder = null;
    }

    public boolean isPushing() {
        return pushing;
    }

    public int getCameraId() {
        return cameraId;
    }

    public String getPushUrl() {
        return pushUrl;
    }
}
