/* Stand-in for the FFmpegAndroid live pusher (com.frank.live, not served by Maven Central): the
 * video settings of a push. */
package com.frank.live.param;

public class VideoParam {

    private final int width;
    private final int height;
    private final int cameraId;
    private final int bitRate;
    private final int frameRate;

    public VideoParam(int width, int height, int cameraId, int bitRate, int frameRate) {
        this.width = width;
        this.height = height;
        this.cameraId = cameraId;
        this.bitRate = bitRate;
        this.frameRate = frameRate;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getFrameRate() {
        return frameRate;
    }
}
