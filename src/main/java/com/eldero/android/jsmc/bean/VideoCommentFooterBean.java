/*
 * Carries reply paging state for one comment thread: the loaded count, the total, the page number
 * and size, a title and an iid. isUnfold is computed from the two counts rather than stored.
 */
package com.eldero.android.jsmc.bean;

import androidx.annotation.Keep;

@Keep
public class VideoCommentFooterBean {

    private boolean isUnfold = true;
    private String iid;
    private int replyNum;
    private int replyPageNo;
    private int replyPageSize;
    private String title;
    private int totalReply;

    public String getIid() {
        return iid;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getReplyPageNo() {
        return replyPageNo;
    }

    public int getReplyPageSize() {
        return replyPageSize;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalReply() {
        return totalReply;
    }

    /**
     * Ignores the stored flag and compares the counts. replyNum 3 of totalReply 5 gives false, 5
     * of 5 gives true, and 0 of 0 also gives true.
     */
    public boolean isUnfold() {
        return getReplyNum() >= getTotalReply();
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public void setReplyPageNo(int replyPageNo) {
        this.replyPageNo = replyPageNo;
    }

    public void setReplyPageSize(int replyPageSize) {
        this.replyPageSize = replyPageSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalReply(int totalReply) {
        this.totalReply = totalReply;
    }

    public void setUnfold(boolean unfold) {
        isUnfold = unfold;
    }
}
