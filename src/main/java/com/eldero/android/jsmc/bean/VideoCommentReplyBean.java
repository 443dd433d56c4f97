/*
 * Carries one reply as plain fields, each with a getter and a setter and no other logic. It
 * matches VideoCommentBean field for field, except that it has no replyList, hasReply or beAuthor.
 * A reply held in this type therefore cannot carry nested replies, and anything that needs nesting
 * has to use VideoCommentBean. @Keep keeps the class and its members through code shrinking, so
 * field names stay stable for reflection-based mapping.
 */
package com.eldero.android.jsmc.bean;

import androidx.annotation.Keep;

@Keep
public class VideoCommentReplyBean {

    /**
     * The int counters read 0 until set, because none has an initialiser.
     */
    private int accuseBallot;
    private int anonymous;
    private String auditState;
    private int beDisplay;
    private int beExcellent;
    private String commentState;
    private String commentUserId;
    private String commentUserName;
    private String content;
    private String contentType;
    private int coolBallot;
    /**
     * Boxed Long, so it can be null. Unboxing it into a long without a check would throw.
     */
    private Long ctime;
    private String handleUserId;
    /**
     * Both flags start false, which is what a reply reports when nothing sets them.
     */
    private boolean hasCool = false;
    private boolean hasHot = false;
    private int hotBallot;
    private String iid;
    private String ip;
    private String parentid;
    private String replyCommentId;
    private String replyId;
    private String replyUserId;
    private String replyUserName;
    private int replyUserType;
    private int score;
    /**
     * Only a count is kept here, with no list beside it, so this value cannot be checked against
     * loaded replies.
     */
    private int totalReply;

    public int getAccuseBallot() {
        return accuseBallot;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public String getAuditState() {
        return auditState;
    }

    public int getBeDisplay() {
        return beDisplay;
    }

    public int getBeExcellent() {
        return beExcellent;
    }

    public String getCommentState() {
        return commentState;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public int getCoolBallot() {
        return coolBallot;
    }

    /**
     * May return null when no time was set.
     */
    public Long getCtime() {
        return ctime;
    }

    public String getHandleUserId() {
        return handleUserId;
    }

    public int getHotBallot() {
        return hotBallot;
    }

    public String getIid() {
        return iid;
    }

    public String getIp() {
        return ip;
    }

    public String getParentid() {
        return parentid;
    }

    public String getReplyCommentId() {
        return replyCommentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public int getReplyUserType() {
        return replyUserType;
    }

    public int getScore() {
        return score;
    }

    public int getTotalReply() {
        return totalReply;
    }

    /**
     * The boolean getters use the is-prefix plus the field name, giving isHasCool and isHasHot.
     */
    public boolean isHasCool() {
        return hasCool;
    }

    public boolean isHasHot() {
        return hasHot;
    }

    public void setAccuseBallot(int accuseBallot) {
        this.accuseBallot = accuseBallot;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setBeDisplay(int beDisplay) {
        this.beDisplay = beDisplay;
    }

    public void setBeExcellent(int beExcellent) {
        this.beExcellent = beExcellent;
    }

    public void setCommentState(String commentState) {
        this.commentState = commentState;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCoolBallot(int coolBallot) {
        this.coolBallot = coolBallot;
    }

    /**
     * Accepts null, which leaves the time unset.
     */
    public void setCtime(Long ctime) {
        this.ctime = ctime;
    }

    public void setHandleUserId(String handleUserId) {
        this.handleUserId = handleUserId;
    }

    public void setHasCool(boolean hasCool) {
        this.hasCool = hasCool;
    }

    public void setHasHot(boolean hasHot) {
        this.hasHot = hasHot;
    }

    public void setHotBallot(int hotBallot) {
        this.hotBallot = hotBallot;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setReplyCommentId(String replyCommentId) {
        this.replyCommentId = replyCommentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public void setReplyUserType(int replyUserType) {
        this.replyUserType = replyUserType;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Stored as given, with no range check, so a negative value is kept as is.
     */
    public void setTotalReply(int totalReply) {
        this.totalReply = totalReply;
    }
}
