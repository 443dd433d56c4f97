/*
 * A plain Serializable bean of about thirty column settings, each with a getter and setter and no
 * logic. Almost every setting is a String, so flags such as isShow and islogin hold text, not
 * booleans. orderid, iscomment and issearch are ints that read 0 when unset, and id is a boxed
 * Long that stays null until assigned.
 */
package com.eldero.android.bean;

import java.io.Serializable;

/**
 * A column (resource) of a channel as the server lists it and the channel database keeps it: isShow "1" shows it on the tab bar, orderid sorts it.
 */
public class ResourceBean implements Serializable {

    /**
     * All ids here (resourceId, channelid, parid and cateid) are Strings, so two of them match
     * only by String equality, not numerically.
     */
    private String resourceId;
    private String resourceName;
    private String resourceType;
    private String channelid;
    private String parid;
    private String cateid;
    /**
     * Because isShow is a String, an unset value is null, which differs from "0" as well as from
     * "1".
     */
    private String isShow;
    /**
     * An unset orderid reads 0, the same as a column that was given order 0.
     */
    private int orderid;
    private String spec;
    private String inventtype;
    private String commonType;
    /**
     * hudongType/hudongUrl and lightapptype/lightappurl each pair a type string with a url; this
     * class does not check that the two agree.
     */
    private String hudongType;
    private String hudongUrl;
    private String lightapptype;
    private String lightappurl;
    private String cateimgUrl;
    /**
     * islogin is text like isShow; its accessors neither convert nor check it.
     */
    private String islogin;
    private String bannerid;
    private String weibotype;
    /**
     * iscomment and issearch are ints, unlike the String flags around them, and both default to 0.
     */
    private int iscomment;
    private int issearch;
    /**
     * time is a String; no date parsing happens in this bean.
     */
    private String time;
    private String isshowtopview;
    private String showtype;
    private String isSubcrible;
    /**
     * bgpicpath and iconPath are stored as given; no path or url check happens here.
     */
    private String bgpicpath;
    private String iconPath;
    /**
     * extraJson is held as raw text; nothing here parses it.
     */
    private String extraJson;
    // greenDAO row key of the local channel database (ResourceBeanDao)
    private Long id;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getParid() {
        return parid;
    }

    public void setParid(String parid) {
        this.parid = parid;
    }

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getInventtype() {
        return inventtype;
    }

    public void setInventtype(String inventtype) {
        this.inventtype = inventtype;
    }

    public String getCommonType() {
        return commonType;
    }

    public void setCommonType(String commonType) {
        this.commonType = commonType;
    }

    public String getHudongType() {
        return hudongType;
    }

    public void setHudongType(String hudongType) {
        this.hudongType = hudongType;
    }

    public String getHudongUrl() {
        return hudongUrl;
    }

    public void setHudongUrl(String hudongUrl) {
        this.hudongUrl = hudongUrl;
    }

    public String getLightapptype() {
        return lightapptype;
    }

    public void setLightapptype(String lightapptype) {
        this.lightapptype = lightapptype;
    }

    public String getLightappurl() {
        return lightappurl;
    }

    public void setLightappurl(String lightappurl) {
        this.lightappurl = lightappurl;
    }

    public String getCateimgUrl() {
        return cateimgUrl;
    }

    public void setCateimgUrl(String cateimgUrl) {
        this.cateimgUrl = cateimgUrl;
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

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public int getIssearch() {
        return issearch;
    }

    public void setIssearch(int issearch) {
        this.issearch = issearch;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIsshowtopview() {
        return isshowtopview;
    }

    public void setIsshowtopview(String isshowtopview) {
        this.isshowtopview = isshowtopview;
    }

    public String getShowtype() {
        return showtype;
    }

    public void setShowtype(String showtype) {
        this.showtype = showtype;
    }

    public String getIsSubcrible() {
        return isSubcrible;
    }

    public void setIsSubcrible(String isSubcrible) {
        this.isSubcrible = isSubcrible;
    }

    public String getBgpicpath() {
        return bgpicpath;
    }

    public void setBgpicpath(String bgpicpath) {
        this.bgpicpath = bgpicpath;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public void setExtraJson(String extraJson) {
        this.extraJson = extraJson;
    }

    /**
     * Long rather than long, so a bean that was never given a key returns null here; unboxing that
     * into a long throws NullPointerException.
     */
    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which returns the bean to having no key.
     */
    public void setId(Long id) {
        this.id = id;
    }
}
