/*
 * Data holder for one launcher shortcut, with a getter and setter per field. @Keep stops shrinking
 * from removing or renaming the class and its members, so the field names stay as written.
 * selectorType decides which other fields matter: an article uses jumpUrl, siteId, colId and
 * infoType, a built-in function uses jumpName, and a web page uses jumpUrl and appId.
 */
package com.eldero.android.main;

import androidx.annotation.Keep;

/**
 * A long-press shortcut of the launcher icon (findLongpressShortcut); MainActivity opens its target when
 * the app is started from it.
 */
@Keep
public class Shortcut {
    /** The shortcut's id on the launcher. */
    private String iid;
    /** Its label. */
    private String title;
    /** The address of its icon. */
    private String iconPath;
    /** What it opens: 1 a weex column, 2 an article, 4 a built-in function (by jumpName), else a web page. */
    private int selectorType;
    /** The built-in function's name, or the column's title. */
    private String jumpName;
    /** The column id, article id or page address. */
    private String jumpUrl;
    /** The site the target belongs to. */
    private String siteId;
    /** The column of an article. */
    private String colId;
    /** The article's type. */
    private String infoType;
    /** The light app of a web page. */
    private String appId;

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * Returns 0 when never set, which matches none of 1, 2 or 4 and so counts as a web page.
     */
    public int getSelectorType() {
        return selectorType;
    }

    /**
     * Any int is stored; nothing limits it to the listed types.
     */
    public void setSelectorType(int selectorType) {
        this.selectorType = selectorType;
    }

    public String getJumpName() {
        return jumpName;
    }

    public void setJumpName(String jumpName) {
        this.jumpName = jumpName;
    }

    /**
     * The same field carries an id or an address; selectorType tells which.
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getColId() {
        return colId;
    }

    public void setColId(String colId) {
        this.colId = colId;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
