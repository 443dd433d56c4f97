/*
 * Holds one info-push record as read from the infoSitePush object of a JSON reply; Gson fills the
 * fields by name, and the view reads them through getters.
 */
package com.eldero.android.product.appproject.mvp;

public class MessageInfoEntity {

    /**
     * Missing boolean or numeric keys leave false or 0.
     */
    private boolean beDeleted;
    private long ctime;
    private long endShowTime;
    private String infoId;
    private String mobileId;
    /**
     * Uses the same lower-case orderid spelling as MessageAdvEntity, in the getter and setter too.
     */
    private int orderid;
    private String siteId;
    private long startShowTime;
    private int status;
    /**
     * A missing titleContent key leaves null, as with every String field here.
     */
    private String titleContent;
    private String uid;
    private long utime;

    /**
     * The boolean getter uses the is prefix.
     */
    public boolean isBeDeleted() {
        return beDeleted;
    }

    public void setBeDeleted(boolean beDeleted) {
        this.beDeleted = beDeleted;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getEndShowTime() {
        return endShowTime;
    }

    public void setEndShowTime(long endShowTime) {
        this.endShowTime = endShowTime;
    }

    public String getInfoId() {
        return infoId;
    }

    /**
     * Gson sets fields directly, so setters only affect changes made after parsing.
     */
    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * startShowTime and endShowTime are both long, and nothing here checks their order.
     */
    public long getStartShowTime() {
        return startShowTime;
    }

    public void setStartShowTime(long startShowTime) {
        this.startShowTime = startShowTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * This is the last getter; like ctime, utime is a long.
     */
    public long getUtime() {
        return utime;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }
}
