/*
 * Plain holder for one user comment, with every field a String that has a getter and setter and no
 * checks. RgCommentPresenter builds these from the infolist array of its reply and fills only
 * commentid, name, goodnum, state and context, with empty-string defaults. On that path address,
 * clienttype, infotime, isgood and nameimage stay null.
 */
package com.eldero.android.product.rgapp.user.mvp;

import androidx.annotation.Keep;

/**
 * Keeps the class and its members from being removed or renamed when the build shrinks code, so
 * mapping these fields by name still lines up.
 */
@Keep
public class CommentBean {

    private String address;
    private String clienttype;
    private String commentid;
    private String context;
    private String goodnum;
    private String infotime;
    private String isgood;
    private String name;
    private String nameimage;
    private String state;

    public String getAddress() {
        return address;
    }

    public String getClienttype() {
        return clienttype;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getContext() {
        return context;
    }

    public String getGoodnum() {
        return goodnum;
    }

    public String getInfotime() {
        return infotime;
    }

    public String getIsgood() {
        return isgood;
    }

    public String getName() {
        return name;
    }

    public String getNameimage() {
        return nameimage;
    }

    public String getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setGoodnum(String goodnum) {
        this.goodnum = goodnum;
    }

    public void setInfotime(String infotime) {
        this.infotime = infotime;
    }

    public void setIsgood(String isgood) {
        this.isgood = isgood;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameimage(String nameimage) {
        this.nameimage = nameimage;
    }

    public void setState(String state) {
        this.state = state;
    }
}
