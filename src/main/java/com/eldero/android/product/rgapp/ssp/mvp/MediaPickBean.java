/*
 * Mutable holder for one picked media item: url and uri strings, an optional in-memory Bitmap, two
 * long lengths and an int state. It has no logic or checks, and every field stays null or 0 until
 * its setter is called.
 */
package com.eldero.android.product.rgapp.ssp.mvp;

import android.graphics.Bitmap;

public class MediaPickBean {
    private String url;
    /**
     * Holds the Bitmap object itself, so its pixels stay in memory for as long as this bean is
     * reachable.
     */
    private Bitmap bitmap;
    private String uri;
    /**
     * totalLength and currentLength are independent longs; nothing here keeps currentLength within
     * totalLength.
     */
    private long totalLength;
    private long currentLength;
    private int homeworkState;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public int getHomeworkState() {
        return homeworkState;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    public void setHomeworkState(int homeworkState) {
        this.homeworkState = homeworkState;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
