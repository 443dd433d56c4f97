/*
 * Holds every field an item can carry, whatever its kind, and moves it between components as a
 * Parcelable. A Parcel has no field names, so writeToParcel and the Parcel constructor must list
 * the fields in the same order and with the same types. That order is 17 strings, then the four
 * ints, then 8 strings, then the two booleans as bytes. CREATOR is what the platform calls to
 * rebuild one item or allocate an array of them.
 */
package com.eldero.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of a list (article, picture set, video, audio, topic, light app...) as the server sends it; handed between screens as a Parcelable.
 */
public class InfoBean implements Parcelable {

    private String infoId;
    private String resourceId;
    private String resName;
    private String infotitle;
    private String subTilte;
    private String titleSubtext;
    /**
     * infoType and listType are free text; nothing in this class checks their values.
     */
    private String infoType;
    private String listType;
    private String imageurl;
    private String url;
    private String downUrl;
    private String videoUrl;
    private String audiourl;
    private String audiotime;
    private String source;
    private String time;
    /**
     * visitcount is a String while commentcount below is an int, so one goes through writeString
     * and the other through writeInt.
     */
    private String visitcount;
    /**
     * The four ints read 0 when unset, and a receiver sees 0 for them too.
     */
    private int commentcount;
    private int iscomment;
    private int orderId;
    private int topId;
    /**
     * Kept as one String; this class neither splits nor checks it.
     */
    private String poiLocation;
    private String poitype;
    private String address;
    private String ztid;
    private String zname;
    private String tagname;
    private String tagcolor;
    private String mark;
    /**
     * read is parcelled as well, so a receiver gets the sender's value.
     */
    private boolean read;
    /**
     * A public field with no accessor, yet still parcelled, as the last byte.
     */
    public boolean isVideoShow;

    /**
     * For building an item field by field; every String stays null and every int 0 until set.
     */
    public InfoBean() {
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getInfotitle() {
        return infotitle;
    }

    public void setInfotitle(String infotitle) {
        this.infotitle = infotitle;
    }

    public String getSubTilte() {
        return subTilte;
    }

    public void setSubTilte(String subTilte) {
        this.subTilte = subTilte;
    }

    public String getTitleSubtext() {
        return titleSubtext;
    }

    public void setTitleSubtext(String titleSubtext) {
        this.titleSubtext = titleSubtext;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public String getAudiotime() {
        return audiotime;
    }

    public void setAudiotime(String audiotime) {
        this.audiotime = audiotime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVisitcount() {
        return visitcount;
    }

    public void setVisitcount(String visitcount) {
        this.visitcount = visitcount;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getTopId() {
        return topId;
    }

    public void setTopId(int topId) {
        this.topId = topId;
    }

    public String getPoiLocation() {
        return poiLocation;
    }

    public void setPoiLocation(String poiLocation) {
        this.poiLocation = poiLocation;
    }

    public String getPoitype() {
        return poitype;
    }

    public void setPoitype(String poitype) {
        this.poitype = poitype;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZtid() {
        return ztid;
    }

    public void setZtid(String ztid) {
        this.ztid = ztid;
    }

    public String getZname() {
        return zname;
    }

    public void setZname(String zname) {
        this.zname = zname;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getTagcolor() {
        return tagcolor;
    }

    public void setTagcolor(String tagcolor) {
        this.tagcolor = tagcolor;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Rebuilds an item by reading in write order. Example: if resName were written but not read,
     * infotitle would land in resName, every later String would shift by one, and the ints would
     * then read string data.
     */
    protected InfoBean(Parcel in) {
        infoId = in.readString();
        resourceId = in.readString();
        resName = in.readString();
        infotitle = in.readString();
        subTilte = in.readString();
        titleSubtext = in.readString();
        infoType = in.readString();
        listType = in.readString();
        imageurl = in.readString();
        url = in.readString();
        downUrl = in.readString();
        videoUrl = in.readString();
        audiourl = in.readString();
        audiotime = in.readString();
        source = in.readString();
        time = in.readString();
        visitcount = in.readString();
        // The ints sit between the 17th and 18th strings, so they must be read exactly here.
        commentcount = in.readInt();
        iscomment = in.readInt();
        orderId = in.readInt();
        topId = in.readInt();
        poiLocation = in.readString();
        poitype = in.readString();
        address = in.readString();
        ztid = in.readString();
        zname = in.readString();
        tagname = in.readString();
        tagcolor = in.readString();
        mark = in.readString();
        // Any nonzero byte reads as true; the writer only ever writes 1 or 0.
        read = in.readByte() != 0;
        isVideoShow = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the read order above; a new field must go into both at the same
        // place.
        dest.writeString(infoId);
        dest.writeString(resourceId);
        dest.writeString(resName);
        dest.writeString(infotitle);
        dest.writeString(subTilte);
        dest.writeString(titleSubtext);
        dest.writeString(infoType);
        dest.writeString(listType);
        dest.writeString(imageurl);
        dest.writeString(url);
        dest.writeString(downUrl);
        dest.writeString(videoUrl);
        dest.writeString(audiourl);
        dest.writeString(audiotime);
        dest.writeString(source);
        dest.writeString(time);
        dest.writeString(visitcount);
        dest.writeInt(commentcount);
        dest.writeInt(iscomment);
        dest.writeInt(orderId);
        dest.writeInt(topId);
        dest.writeString(poiLocation);
        dest.writeString(poitype);
        dest.writeString(address);
        dest.writeString(ztid);
        dest.writeString(zname);
        dest.writeString(tagname);
        dest.writeString(tagcolor);
        dest.writeString(mark);
        // Booleans go out as one byte each, 1 or 0, matching the readByte calls in the
        // constructor.
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeByte((byte) (isVideoShow ? 1 : 0));
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds CREATOR by this exact public static final name. newArray only allocates
     * an array of nulls.
     */
    public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
        @Override
        public InfoBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new InfoBean(in);
        }

        @Override
        public InfoBean[] newArray(int size) {
            return new InfoBean[size];
        }
    };

}
