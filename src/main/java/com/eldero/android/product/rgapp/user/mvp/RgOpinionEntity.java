/*
 * Holds one feedback item as filled in by RgOpinionModel. @Keep stops code shrinking from removing
 * or renaming its members. Replies use the same type, but for them the model sets only content and
 * createtime.
 */
package com.eldero.android.product.rgapp.user.mvp;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RgOpinionEntity {
    private String iid;
    private String siteid;
    private String content;
    private String contact;
    private String createtime;
    private String loginname;
    /**
     * After mapping this list is never null. It is empty when there are no replies and otherwise
     * holds just the latest reply.
     */
    private List<RgOpinionEntity> replist;

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIid() {
        return iid;
    }

    public String getLoginname() {
        return loginname;
    }

    public List<RgOpinionEntity> getReplist() {
        return replist;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setReplist(List<RgOpinionEntity> replist) {
        this.replist = replist;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

}
