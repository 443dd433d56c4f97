/*
 * A plain holder of one feedback's text fields, filled from OpinionEntity by OpinionPresenter and
 * read by OpinionAdapter.
 */
package com.eldero.android.product.appproject.opinion;

/** One feedback in the list: who sent it, when (epoch ms as text) and what it says. */
public class OpinionBean {

    /**
     * The id of the last item is what loadMore sends to fetch the next page.
     */
    private String id;
    private String content;
    /**
     * Kept with the item but not shown in the list.
     */
    private String contact;
    /**
     * Epoch ms as a decimal string; OpinionAdapter parses it with Long.parseLong.
     */
    private String createtime;
    private String loginname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }
}
