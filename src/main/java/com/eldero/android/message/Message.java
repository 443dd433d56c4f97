/*
 * Plain holder of one message, with a getter and setter per field. Every field is a string except
 * pushType, so times such as sendTime and time stay text and nothing here parses them. Strings
 * start null and pushType starts at 0.
 */
package com.eldero.android.message;

/**
 * A user (mark "u") or system (mark "m") message shown in the message lists.
 */
public class Message {

    private String mark;
    private String msgId;
    private String msgType;
    private String msgTitle;
    private String msgContent;
    private String sendTime;
    private String time;
    private String source;
    private int pushType;
    private String url;

    /**
     * Any string is accepted; nothing limits mark to "u" or "m".
     */
    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns 0 when the source gave none, since an int cannot be null.
     */
    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
