/*
 * Carries one Ssp record between Android components as a Parcelable. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor reads them back in that same order. The
 * CREATOR turns a parcel into an instance or makes a typed array. Parcel values carry no field
 * names, so the write and read sequences must stay identical; adding, removing or reordering a
 * field on one side shifts every later read. Apart from parceling, the class is a plain holder
 * with getters and setters and no checks.
 */
package com.eldero.android.product.rgapp.ssp.mvp;

import android.os.Parcel;
import android.os.Parcelable;

public class SspEntity implements Parcelable{
    private String uid; // 随手拍的id
    private boolean beDeleted; // 是否删除
    private long ctime; // 创建时间
    private long utime;
    private int orderid;
    private String siteId;
    private String content; // 随手拍的文字部分
    private String userName;
    private String userId;
    private String phone;
    private long commitTime;
    private int state;
    private String reply;
    /**
     * Text, unlike the long time fields ctime, utime and commitTime, and parceled with
     * writeString.
     */
    private String replyTime;
    private String picUrl; // 随手拍的图片
    private String videoUrl;
    /**
     * Starts as an empty string, but an instance built from a Parcel takes whatever was written,
     * including null.
     */
    private String videoimageUrl="";
    private int count;
    private String address;

    /**
     * The only declared constructor; it reads fields in write order, so videoimageUrl comes last,
     * after address, even though it is declared before count.
     */
    public SspEntity(Parcel in) {
        uid = in.readString();
        // A boolean travels as one byte, and any nonzero byte reads back as true, matching the 1
        // or 0 written.
        beDeleted = in.readByte() != 0;
        ctime = in.readLong();
        utime = in.readLong();
        orderid = in.readInt();
        siteId = in.readString();
        content = in.readString();
        userName = in.readString();
        userId = in.readString();
        phone = in.readString();
        commitTime = in.readLong();
        state = in.readInt();
        reply = in.readString();
        replyTime = in.readString();
        picUrl = in.readString();
        videoUrl = in.readString();
        // count and address are read before videoimageUrl to mirror the write order.
        count = in.readInt();
        address = in.readString();
        videoimageUrl = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances when
     * unparceling, so its name and modifiers must stay as they are.
     */
    public static final Creator<SspEntity> CREATOR = new Creator<SspEntity>() {
        @Override
        public SspEntity createFromParcel(Parcel in) {
            return new SspEntity(in);
        }

        @Override
        public SspEntity[] newArray(int size) {
            // Backs typed array creation; every entry starts null.
            return new SspEntity[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public long getCtime() {
        return ctime;
    }

    public int getOrderid() {
        return orderid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getState() {
        return state;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getUtime() {
        return utime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoimageUrl() {
        return videoimageUrl;
    }

    public boolean isBeDeleted() {
        return beDeleted;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBeDeleted(boolean beDeleted) {
        this.beDeleted = beDeleted;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUtime(long utime) {
        this.utime = utime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoimageUrl(String videoimageUrl) {
        this.videoimageUrl = videoimageUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is ignored, and each field is written the same way every time; this
        // sequence is what the Parcel constructor reads back.
        parcel.writeString(uid);
        // Written as 1 or 0 because the constructor reads this field as a single byte.
        parcel.writeByte((byte) (beDeleted ? 1 : 0));
        parcel.writeLong(ctime);
        parcel.writeLong(utime);
        parcel.writeInt(orderid);
        parcel.writeString(siteId);
        parcel.writeString(content);
        parcel.writeString(userName);
        parcel.writeString(userId);
        parcel.writeString(phone);
        parcel.writeLong(commitTime);
        parcel.writeInt(state);
        parcel.writeString(reply);
        parcel.writeString(replyTime);
        parcel.writeString(picUrl);
        parcel.writeString(videoUrl);
        parcel.writeInt(count);
        parcel.writeString(address);
        // Written last, so the constructor must also read it last.
        parcel.writeString(videoimageUrl);
    }
}
