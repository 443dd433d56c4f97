/*
 * Holds one reply to a viewer message as the server sends it: who answered, with their title and
 * user type, and the reply text. UserInteraction keeps these in its replys list; the accessors
 * only store and return values.
 */
package com.eldero.android.jlive.userinteraction.bean;

/**
 * A reply to a viewer message (jliveGetWebuserMsg), shown under it.
 */
public class Replay {

    private String replyUserTitle;
    private String replayUsername;
    /**
     * An int code for the replier's kind, stored as given and not interpreted here; it is 0 until
     * set.
     */
    private int replyUserType;
    private String replayContent;

    public String getReplyUserTitle() {
        return replyUserTitle;
    }

    public void setReplyUserTitle(String replyUserTitle) {
        this.replyUserTitle = replyUserTitle;
    }

    public String getReplayUsername() {
        return replayUsername;
    }

    public void setReplayUsername(String replayUsername) {
        this.replayUsername = replayUsername;
    }

    public int getReplyUserType() {
        return replyUserType;
    }

    public void setReplyUserType(int replyUserType) {
        this.replyUserType = replyUserType;
    }

    public String getReplayContent() {
        return replayContent;
    }

    public void setReplayContent(String replayContent) {
        this.replayContent = replayContent;
    }
}
