/*
 * Holds one page of InfoBean items along with string fields for the result flag, the message, the
 * item count, the start offset and a resource id. Every field is a String or list set and read
 * through plain accessors, with no parsing or checks.
 */
package com.eldero.android.product.rgapp.article.mvp;

import com.eldero.android.bean.InfoBean;

import java.util.List;

public class InfoListEntity {

    private String flag;
    /**
     * getInfo returns the stored list reference itself, so changes made through it are seen by
     * every holder; it is null until setInfo is called.
     */
    private List<InfoBean> info;
    /**
     * The count and the start offset are kept as text, so a caller must parse them before using
     * them for paging arithmetic.
     */
    private String infonum;
    private String limitstart;
    private String message;
    private String resourceid;

    public String getFlag() {
        return flag;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public String getInfonum() {
        return infonum;
    }

    public String getLimitstart() {
        return limitstart;
    }

    public String getMessage() {
        return message;
    }

    public String getResourceid() {
        return resourceid;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public void setInfonum(String infonum) {
        this.infonum = infonum;
    }

    public void setLimitstart(String limitstart) {
        this.limitstart = limitstart;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }
}
