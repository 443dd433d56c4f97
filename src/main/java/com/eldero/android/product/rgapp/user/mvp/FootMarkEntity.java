/*
 * One footprint record as returned by the footprint list request. FootMarkModel.requestgetFootmark
 * turns each element of the reply's data array into this class with Gson. Gson fills fields by
 * matching JSON keys to field names exactly, so renaming a field here makes its value arrive null.
 * One class covers both footprint kinds that requestAddFootMark sends, news ("新闻") and app ("应用"),
 * so some fields belong to only one kind.
 */
package com.eldero.android.product.rgapp.user.mvp;

public class FootMarkEntity {

    /**
     * These four app fields match the appid, appname, appurl and iconpath parameters.
     * requestAddFootMark fills them from LightAppBean for "应用" and sends them as empty strings for
     * "新闻".
     */
    private String appid;
    private String appname;
    private String appurl;
    private String iconpath;
    /**
     * Like redtime, this is not among the parameters requestAddFootMark sends. Its value can come
     * only from the list reply or a setter.
     */
    private String id;
    /**
     * imageurl and the info, listtype, resname, resourceid, source, titlesubtext and visitcount
     * fields mirror the InfoBean values sent for "新闻". For "应用" none of them are sent.
     */
    private String imageurl;
    private String infoid;
    private String infotime;
    private String infotitle;
    private String infotype;
    private String infourl;
    private String listtype;
    /**
     * loginid and type are sent for both kinds of footprint.
     */
    private String loginid;
    private String redtime;
    private String resname;
    private String resourceid;
    private String source;
    private String titlesubtext;
    private String type;
    private String visitcount;

    public String getAppid() {
        return appid;
    }

    public String getAppname() {
        return appname;
    }

    public String getAppurl() {
        return appurl;
    }

    public String getIconpath() {
        return iconpath;
    }

    public String getId() {
        return id;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getInfoid() {
        return infoid;
    }

    public String getInfotime() {
        return infotime;
    }

    public String getInfotitle() {
        return infotitle;
    }

    public String getInfotype() {
        return infotype;
    }

    public String getInfourl() {
        return infourl;
    }

    public String getListtype() {
        return listtype;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getRedtime() {
        return redtime;
    }

    public String getResname() {
        return resname;
    }

    public String getResourceid() {
        return resourceid;
    }

    public String getSource() {
        return source;
    }

    public String getTitlesubtext() {
        return titlesubtext;
    }

    public String getType() {
        return type;
    }

    public String getVisitcount() {
        return visitcount;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setAppurl(String appurl) {
        this.appurl = appurl;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setInfoid(String infoid) {
        this.infoid = infoid;
    }

    public void setInfotime(String infotime) {
        this.infotime = infotime;
    }

    public void setInfotitle(String infotitle) {
        this.infotitle = infotitle;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public void setInfourl(String infourl) {
        this.infourl = infourl;
    }

    public void setListtype(String listtype) {
        this.listtype = listtype;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public void setRedtime(String redtime) {
        this.redtime = redtime;
    }

    public void setResname(String resname) {
        this.resname = resname;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitlesubtext(String titlesubtext) {
        this.titlesubtext = titlesubtext;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisitcount(String visitcount) {
        this.visitcount = visitcount;
    }
}
