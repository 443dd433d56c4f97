/*
 * Holds one comment as plain string-valued properties, with nested replies kept as a list of the
 * same type so that a comment and its replies form a tree. Every property, including counts and
 * flags, is stored as a String, and each getter returns exactly what its setter last stored, with
 * no conversion or validation.
 */
package com.eldero.android.product.rgapp.article.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RgCommentBean {

    private String address;
    /**
     * Replies are stored with the same type, so the tree can nest to any depth; the list is null
     * until setChildlist is called, and the getter returns the stored reference itself rather than
     * a copy.
     */
    private List<RgCommentBean> childlist;
    private String clienttype;
    private String commentid;
    private String context;
    /**
     * The like count is a String, so a caller that needs to do arithmetic must parse it and handle
     * text that is not a number.
     */
    private String goodnum;
    private String headPortrait;
    private String imageFile1;
    private String infotime;
    private String isAuthor;
    private String isgood;
    private String name;
    private String nameimage;
    private String nickName;
    /**
     * No check ties this value to any other comment's commentid; whatever is set is returned
     * unchanged.
     */
    private String parentid;

    public String getAddress() {
        return address;
    }

    public List<RgCommentBean> getChildlist() {
        return childlist;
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

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getImageFile1() {
        return imageFile1;
    }

    public String getInfotime() {
        return infotime;
    }

    public String getIsAuthor() {
        return isAuthor;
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

    public String getNickName() {
        return nickName;
    }

    public String getParentid() {
        return parentid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChildlist(List<RgCommentBean> childlist) {
        this.childlist = childlist;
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

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setImageFile1(String imageFile1) {
        this.imageFile1 = imageFile1;
    }

    public void setInfotime(String infotime) {
        this.infotime = infotime;
    }

    public void setIsAuthor(String isAuthor) {
        this.isAuthor = isAuthor;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }
}
