/*
 * Holds one advertising record as read from the advertising object of a JSON reply; Gson fills its
 * fields by name, and the view reads them through the getters.
 */
package com.eldero.android.product.appproject.mvp;

public class MessageAdvEntity {

    /**
     * Read through isBeDeleted, the boolean getter form.
     */
    private boolean beDeleted;
    /**
     * ctime, endShowTime, startShowTime and utime are long, so large numeric values from the JSON
     * fit without overflow.
     */
    private long ctime;
    private long endShowTime;
    /**
     * Like every String field here, this may be null when its key is absent.
     */
    private String imgPath;
    /**
     * Kept as plain text; nothing here parses it.
     */
    private String imgPathJson;
    /**
     * Stored as an int and returned as such by getIsOpen.
     */
    private int isOpen;
    private String linkUrl;
    private String mobileId;
    private String name;
    /**
     * orderid keeps its lower-case spelling in getOrderid and setOrderid.
     */
    private int orderid;
    private long startShowTime;
    private int status;
    private int type;
    private String uid;
    private long utime;

    public boolean isBeDeleted() {
        return beDeleted;
    }

    /**
     * Gson writes the fields directly, so these setters only matter to code that changes a record
     * after parsing.
     */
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

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPathJson() {
        return imgPathJson;
    }

    public void setImgPathJson(String imgPathJson) {
        this.imgPathJson = imgPathJson;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getUtime() {
        return utime;
    }

    /**
     * This is the last field pair; a missing utime key leaves 0.
     */
    public void setUtime(long utime) {
        this.utime = utime;
    }
}
