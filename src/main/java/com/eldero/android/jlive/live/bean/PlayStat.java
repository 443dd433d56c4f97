/*
 * Holds the live duration, viewer count and average watch duration of a room's statistics as
 * strings, just as the server sends them; nothing is parsed or formatted, so callers must convert
 * them before doing any arithmetic.
 */
package com.eldero.android.jlive.live.bean;

/**
 * The "playStatVO" part of a room's base statistics (jliveFind-base-stat).
 */
public class PlayStat {

    private String liveDuration;
    private String personCount;
    private String perWatchDuration;

    public String getLiveDuration() {
        return liveDuration;
    }

    public void setLiveDuration(String liveDuration) {
        this.liveDuration = liveDuration;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getPerWatchDuration() {
        return perWatchDuration;
    }

    public void setPerWatchDuration(String perWatchDuration) {
        this.perWatchDuration = perWatchDuration;
    }
}
