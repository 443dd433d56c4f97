/*
 * Holds the visit, like and share totals of a room's statistics as strings, just as the server
 * sends them; the accessors only store and return them, so any number parsing is left to the
 * caller.
 */
package com.eldero.android.jlive.live.bean;

/**
 * The "countStatVO" part of a room's base statistics (jliveFind-base-stat).
 */
public class CountStat {

    private String visitCount;
    private String likeCount;
    private String shareCount;

    public String getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(String visitCount) {
        this.visitCount = visitCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }
}
