/*
 * Holds one viewer message as the server sends it, with the message id, author, text, visibility
 * flag and the replies attached to it; the accessors only store and return values. replys holds
 * whatever list was set, with no copy and no default, so it is null until set and callers must
 * check before iterating.
 */
package com.eldero.android.jlive.userinteraction.bean;

import java.util.List;

/**
 * A viewer message of a live room (jliveGetWebuserMsg) with its replies. display 0 marks a message
 * the anchor has hidden.
 */
public class UserInteraction {

    private String iid;
    private String username;
    private String content;
    private int display;
    private List<Replay> replys;

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public List<Replay> getReplys() {
        return replys;
    }

    public void setReplys(List<Replay> replys) {
        this.replys = replys;
    }
}
