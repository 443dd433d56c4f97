/*
 * Holds one score record as four strings, set only by the constructor and read back unchanged by
 * the getters.
 */
package com.eldero.android.product.feature.score.model;

/**
 * One score record: title is the kind of action it was given for (its type code), type "1" an
 * addition and any other a deduction, score the points and time the day.
 */
public class ScoreItemBean {

    /**
     * Fields start as empty strings, so the no-argument constructor yields "" values; the other
     * constructor stores its arguments as given, null included.
     */
    private String title = "";
    private String type = "";
    private String score = "";
    private String time = "";

    public ScoreItemBean() {
    }

    public ScoreItemBean(String title, String type, String score, String time) {
        this.title = title;
        this.type = type;
        this.score = score;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }
}
