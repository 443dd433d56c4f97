/*
 * A plain holder that Gson fills from the resources arrays, with field names matching the JSON
 * keys, so renaming a field stops it from being parsed. Every field but topid is kept as text.
 * Only isSubscribed interprets a value, and SubscribeInfoAdapter.updateItem writes issubscribe
 * back in place.
 */
package com.eldero.android.product.component.subscribe.bean;

/**
 * One subscribable column as the subscribe lists give it: the column's fields that open it (as a
 * ResourceBean), its picture and summary, whether the user subscribes it ("1") and its place among
 * the user's pinned ones (topid, 0 when not pinned).
 */
public class SubscribeInfoBean {

    /**
     * Passed to the listener when the row's subscribe button is clicked.
     */
    private String resourceid;
    private String resourcename;
    private String resourcetype;
    private String commontype;
    private String hudongtype;
    private String hudongurl;
    private String islogin;
    private String bannerid;
    private String weibotype;
    private String issearch;
    /**
     * May be null or empty, and the info adapter then clears the row's icon.
     */
    private String imgurl;
    private String summary;
    /**
     * A text flag: "1" means subscribed, and any other value or null means not; updateItem writes
     * only "1" or "0".
     */
    private String issubscribe;
    /**
     * A number, so a missing key leaves 0, which reads as not pinned; SubscribeMyListAdapter shows
     * the pin mark for any other value.
     */
    private int topid;

    public String getResourceid() {
        return resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public String getResourcename() {
        return resourcename;
    }

    public void setResourcename(String resourcename) {
        this.resourcename = resourcename;
    }

    public String getResourcetype() {
        return resourcetype;
    }

    public void setResourcetype(String resourcetype) {
        this.resourcetype = resourcetype;
    }

    public String getCommontype() {
        return commontype;
    }

    public void setCommontype(String commontype) {
        this.commontype = commontype;
    }

    public String getHudongtype() {
        return hudongtype;
    }

    public void setHudongtype(String hudongtype) {
        this.hudongtype = hudongtype;
    }

    public String getHudongurl() {
        return hudongurl;
    }

    public void setHudongurl(String hudongurl) {
        this.hudongurl = hudongurl;
    }

    public String getIslogin() {
        return islogin;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public String getWeibotype() {
        return weibotype;
    }

    public void setWeibotype(String weibotype) {
        this.weibotype = weibotype;
    }

    public String getIssearch() {
        return issearch;
    }

    public void setIssearch(String issearch) {
        this.issearch = issearch;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getIssubscribe() {
        return issubscribe;
    }

    public void setIssubscribe(String issubscribe) {
        this.issubscribe = issubscribe;
    }

    public int getTopid() {
        return topid;
    }

    public void setTopid(int topid) {
        this.topid = topid;
    }

    /**
     * Calls equals on the constant, so a null issubscribe reads as false instead of throwing.
     */
    public boolean isSubscribed() {
        return "1".equals(issubscribe);
    }
}
