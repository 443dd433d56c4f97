/*
 * A Serializable holder of three String values with plain accessors and no logic.
 */
package com.eldero.android.bean;

import java.io.Serializable;

/**
 * The like and comment counts of an item.
 */
public class PariseNumBean implements Serializable {

    /**
     * The counts are Strings, so numeric use needs parsing, and an unset count is null rather than
     * 0.
     */
    private String parisenum;
    private String commentnum;
    private String isparise;

    public String getParisenum() {
        return parisenum;
    }

    public void setParisenum(String parisenum) {
        this.parisenum = parisenum;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public String getIsparise() {
        return isparise;
    }

    public void setIsparise(String isparise) {
        this.isparise = isparise;
    }

}
