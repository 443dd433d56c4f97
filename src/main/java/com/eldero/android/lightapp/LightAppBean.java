/*
 * Plain holder of nine string fields with a getter and setter for each. Nothing checks or converts
 * values. Every field starts null, and flags such as isopen and isshowtopview stay text, so
 * callers compare strings.
 */
package com.eldero.android.lightapp;

/**
 * A light app (web app) as the server lists it; mark tells where the bean came from ("f": favourites).
 */
public class LightAppBean {

    private String mark;
    private String appid;
    private String appname;
    private String url;
    private String iconpath;
    private String lightapptype;
    private String hudongtype;
    private String isshowtopview;
    private String isopen;

    public String getMark() {
        return mark;
    }

    /**
     * Any string is stored; nothing limits mark to "f".
     */
    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconpath() {
        return iconpath;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public String getLightapptype() {
        return lightapptype;
    }

    public void setLightapptype(String lightapptype) {
        this.lightapptype = lightapptype;
    }

    public String getHudongtype() {
        return hudongtype;
    }

    public void setHudongtype(String hudongtype) {
        this.hudongtype = hudongtype;
    }

    public String getIsshowtopview() {
        return isshowtopview;
    }

    public void setIsshowtopview(String isshowtopview) {
        this.isshowtopview = isshowtopview;
    }

    /**
     * Returns the text as stored, or null if it was never set; there is no boolean form.
     */
    public String getIsopen() {
        return isopen;
    }

    public void setIsopen(String isopen) {
        this.isopen = isopen;
    }
}
