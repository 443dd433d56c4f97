/*
 * Models a layered response as plain beans: a top-level status envelope (success flag, code,
 * message, roles and permissions strings) owns one DataAll, which holds four category wrappers,
 * each carrying total and count numbers, its own success flag and message, and a list of Data
 * records. Only Data does more than get and set: it implements Parcelable, writing every field to
 * a Parcel in one fixed order and rebuilding itself by reading them back in that same order
 * through its Parcel constructor and CREATOR. Nothing in these classes links the numbers, flags
 * and lists to one another.
 */
package com.eldero.android.jlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class JLiveHomeBean {

    /**
     * Top-level status, set independently of the success flags inside each category wrapper; no
     * code here makes the two agree.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * roles and permissions are held as single strings; this class does no parsing or splitting of
     * them.
     */
    private String roles;
    private String permissions;
    /**
     * The only link to the nested data; it stays null until setDataAll is called, so callers must
     * check it before reading any category.
     */
    private DataAll dataAll;

    /**
     * Uses the is prefix here, while the nested wrappers expose their success flags with get.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getPermissions() {
        return permissions;
    }

    public void setPermissions(String permissions) {
        this.permissions = permissions;
    }

    public DataAll getDataAll() {
        return dataAll;
    }

    public void setDataAll(DataAll dataAll) {
        this.dataAll = dataAll;
    }

    /**
     * One record in a category list. It implements Parcelable so a record can travel in an Intent
     * or Bundle and be rebuilt on the other side; every field is a primitive or a String, which
     * keeps the parcel code to one call per field.
     */
    public static class Data implements Parcelable {

        private String iid;
        private String delFlag;
        /**
         * ctime and createTime, and below them utime and updateTime, are separate fields; each is
         * parcelled on its own and nothing copies one into the other.
         */
        private long ctime;
        private long createTime;
        private long utime;
        private long updateTime;
        /**
         * Plain int with no bounds check; no code in this class sorts by it.
         */
        private int ordernum;
        private String creatorId;
        private String updateUserId;
        /**
         * A boolean that travels in the parcel as one byte, 1 for true and 0 for false.
         */
        private boolean overrideDefaulTime;
        private String subjectName;
        private String subjectTitle;
        private String subjectDesc;
        private String kindId;
        private String webId;
        /**
         * This and the other int flags (isGuest, isArt, isClose, isOpenArea, isOpenVideo,
         * isOpenChat) and state are raw numbers; the class gives their values no meaning and does
         * no range check.
         */
        private int isValid;
        private int state;
        /**
         * beginTime and endTime are stored with no check that endTime is not before beginTime.
         */
        private long beginTime;
        private long endTime;
        private String mediaPath;
        private int isGuest;
        private int isArt;
        private int isClose;
        private String picturePath;
        private String frontSetting;
        private String vipiids;
        private String vips;
        private int hits;
        private int isOpenArea;
        private int isOpenVideo;
        private int isOpenChat;
        /**
         * Unlike the int flags above, isLandscape, isVideoLive and isSubscribe are Strings and go
         * through writeString and readString; changing any of these types means changing its
         * getter, setter, write call and read call together.
         */
        private String isLandscape;
        /**
         * livePushPath, livePullPath, livePath, videoStreamPath and videoPrePath are kept as
         * separate strings; none is derived from another here.
         */
        private String livePushPath;
        private String livePullPath;
        private String livePath;
        private String isVideoLive;
        private String liveType;
        private String videoStreamPath;
        private String videoPrePath;
        private String jisUserid;
        private boolean deleted;
        private String isSubscribe;
        private String subjectId;
        /**
         * A text form kept next to beginTime; the two are stored independently and setting one
         * does not update the other.
         */
        private String beginTimeStr;
        private String stream;
        private String liveServer;

        public String getIid() {
            return iid;
        }

        public void setIid(String iid) {
            this.iid = iid;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public long getCtime() {
            return ctime;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUtime() {
            return utime;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getUpdateUserId() {
            return updateUserId;
        }

        public void setUpdateUserId(String updateUserId) {
            this.updateUserId = updateUserId;
        }

        /**
         * Boolean getter with the get prefix rather than is; it returns the field unchanged.
         */
        public boolean getOverrideDefaulTime() {
            return overrideDefaulTime;
        }

        public void setOverrideDefaulTime(boolean overrideDefaulTime) {
            this.overrideDefaulTime = overrideDefaulTime;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.subjectTitle = subjectTitle;
        }

        public String getSubjectDesc() {
            return subjectDesc;
        }

        public void setSubjectDesc(String subjectDesc) {
            this.subjectDesc = subjectDesc;
        }

        public String getKindId() {
            return kindId;
        }

        public void setKindId(String kindId) {
            this.kindId = kindId;
        }

        public String getWebId() {
            return webId;
        }

        public void setWebId(String webId) {
            this.webId = webId;
        }

        public int getIsValid() {
            return isValid;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getMediaPath() {
            return mediaPath;
        }

        public void setMediaPath(String mediaPath) {
            this.mediaPath = mediaPath;
        }

        public int getIsGuest() {
            return isGuest;
        }

        public void setIsGuest(int isGuest) {
            this.isGuest = isGuest;
        }

        public int getIsArt() {
            return isArt;
        }

        public void setIsArt(int isArt) {
            this.isArt = isArt;
        }

        public int getIsClose() {
            return isClose;
        }

        public void setIsClose(int isClose) {
            this.isClose = isClose;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }

        public String getFrontSetting() {
            return frontSetting;
        }

        public void setFrontSetting(String frontSetting) {
            this.frontSetting = frontSetting;
        }

        public String getVipiids() {
            return vipiids;
        }

        public void setVipiids(String vipiids) {
            this.vipiids = vipiids;
        }

        public String getVips() {
            return vips;
        }

        public void setVips(String vips) {
            this.vips = vips;
        }

        public int getHits() {
            return hits;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public int getIsOpenArea() {
            return isOpenArea;
        }

        public void setIsOpenArea(int isOpenArea) {
            this.isOpenArea = isOpenArea;
        }

        public int getIsOpenVideo() {
            return isOpenVideo;
        }

        public void setIsOpenVideo(int isOpenVideo) {
            this.isOpenVideo = isOpenVideo;
        }

        public int getIsOpenChat() {
            return isOpenChat;
        }

        public void setIsOpenChat(int isOpenChat) {
            this.isOpenChat = isOpenChat;
        }

        public String getIsLandscape() {
            return isLandscape;
        }

        public void setIsLandscape(String isLandscape) {
            this.isLandscape = isLandscape;
        }

        public String getLivePushPath() {
            return livePushPath;
        }

        public void setLivePushPath(String livePushPath) {
            this.livePushPath = livePushPath;
        }

        public String getLivePullPath() {
            return livePullPath;
        }

        public void setLivePullPath(String livePullPath) {
            this.livePullPath = livePullPath;
        }

        public String getLivePath() {
            return livePath;
        }

        public void setLivePath(String livePath) {
            this.livePath = livePath;
        }

        public String getIsVideoLive() {
            return isVideoLive;
        }

        public void setIsVideoLive(String isVideoLive) {
            this.isVideoLive = isVideoLive;
        }

        public String getLiveType() {
            return liveType;
        }

        public void setLiveType(String liveType) {
            this.liveType = liveType;
        }

        public String getVideoStreamPath() {
            return videoStreamPath;
        }

        public void setVideoStreamPath(String videoStreamPath) {
            this.videoStreamPath = videoStreamPath;
        }

        public String getVideoPrePath() {
            return videoPrePath;
        }

        public void setVideoPrePath(String videoPrePath) {
            this.videoPrePath = videoPrePath;
        }

        public String getJisUserid() {
            return jisUserid;
        }

        public void setJisUserid(String jisUserid) {
            this.jisUserid = jisUserid;
        }

        /**
         * Same get-prefixed boolean getter form as getOverrideDefaulTime.
         */
        public boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(String isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getBeginTimeStr() {
            return beginTimeStr;
        }

        public void setBeginTimeStr(String beginTimeStr) {
            this.beginTimeStr = beginTimeStr;
        }

        public String getStream() {
            return stream;
        }

        public void setStream(String stream) {
            this.stream = stream;
        }

        public String getLiveServer() {
            return liveServer;
        }

        public void setLiveServer(String liveServer) {
            this.liveServer = liveServer;
        }

        /**
         * Declaring Data(Parcel) removes Java's implicit no-argument constructor, so this empty
         * one is needed to create a record with every field at its default: null Strings, 0
         * numbers and false booleans.
         */
        public Data() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor, so the parcel carries no special
            // objects to flag.
            return 0;
        }

        /**
         * Writes all 46 fields in declaration order. A Parcel stores no field names, so
         * Data(Parcel) must read in exactly this order; for example, if the writeInt for ordernum
         * moved after creatorId, the reader would take creatorId's bytes as ordernum and every
         * later field would be shifted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null Strings are allowed here: writeString records the null and readString gives
            // null back.
            dest.writeString(this.iid);
            dest.writeString(this.delFlag);
            // A long takes 8 bytes and an int 4, so each write must be matched by readLong or
            // readInt of the same width on the read side.
            dest.writeLong(this.ctime);
            dest.writeLong(this.createTime);
            dest.writeLong(this.utime);
            dest.writeLong(this.updateTime);
            dest.writeInt(this.ordernum);
            dest.writeString(this.creatorId);
            dest.writeString(this.updateUserId);
            // Encodes true as 1 and false as 0; the reader treats any non-zero byte as true.
            dest.writeByte(this.overrideDefaulTime ? (byte) 1 : (byte) 0);
            dest.writeString(this.subjectName);
            dest.writeString(this.subjectTitle);
            dest.writeString(this.subjectDesc);
            dest.writeString(this.kindId);
            dest.writeString(this.webId);
            dest.writeInt(this.isValid);
            dest.writeInt(this.state);
            dest.writeLong(this.beginTime);
            dest.writeLong(this.endTime);
            dest.writeString(this.mediaPath);
            dest.writeInt(this.isGuest);
            dest.writeInt(this.isArt);
            dest.writeInt(this.isClose);
            dest.writeString(this.picturePath);
            dest.writeString(this.frontSetting);
            dest.writeString(this.vipiids);
            dest.writeString(this.vips);
            dest.writeInt(this.hits);
            dest.writeInt(this.isOpenArea);
            dest.writeInt(this.isOpenVideo);
            dest.writeInt(this.isOpenChat);
            dest.writeString(this.isLandscape);
            dest.writeString(this.livePushPath);
            dest.writeString(this.livePullPath);
            dest.writeString(this.livePath);
            dest.writeString(this.isVideoLive);
            dest.writeString(this.liveType);
            dest.writeString(this.videoStreamPath);
            dest.writeString(this.videoPrePath);
            dest.writeString(this.jisUserid);
            // deleted uses the same one-byte encoding as overrideDefaulTime.
            dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
            dest.writeString(this.isSubscribe);
            dest.writeString(this.subjectId);
            dest.writeString(this.beginTimeStr);
            dest.writeString(this.stream);
            // Last write. A new field is best appended here and read at the end of Data(Parcel),
            // so every earlier position stays the same.
            dest.writeString(this.liveServer);
        }

        /**
         * Rebuilds a record from a parcel written by writeToParcel, taking values strictly in
         * write order; it must stay in step with that method call for call.
         */
        public Data(Parcel in) {
            this.iid = in.readString();
            this.delFlag = in.readString();
            this.ctime = in.readLong();
            this.createTime = in.readLong();
            this.utime = in.readLong();
            this.updateTime = in.readLong();
            this.ordernum = in.readInt();
            this.creatorId = in.readString();
            this.updateUserId = in.readString();
            // The != 0 test turns the byte back into a boolean, so 1 becomes true and 0 false.
            this.overrideDefaulTime = in.readByte() != 0;
            this.subjectName = in.readString();
            this.subjectTitle = in.readString();
            this.subjectDesc = in.readString();
            this.kindId = in.readString();
            this.webId = in.readString();
            this.isValid = in.readInt();
            this.state = in.readInt();
            this.beginTime = in.readLong();
            this.endTime = in.readLong();
            this.mediaPath = in.readString();
            this.isGuest = in.readInt();
            this.isArt = in.readInt();
            this.isClose = in.readInt();
            this.picturePath = in.readString();
            this.frontSetting = in.readString();
            this.vipiids = in.readString();
            this.vips = in.readString();
            this.hits = in.readInt();
            this.isOpenArea = in.readInt();
            this.isOpenVideo = in.readInt();
            this.isOpenChat = in.readInt();
            this.isLandscape = in.readString();
            this.livePushPath = in.readString();
            this.livePullPath = in.readString();
            this.livePath = in.readString();
            this.isVideoLive = in.readString();
            this.liveType = in.readString();
            this.videoStreamPath = in.readString();
            this.videoPrePath = in.readString();
            this.jisUserid = in.readString();
            // Same byte decoding as overrideDefaulTime.
            this.deleted = in.readByte() != 0;
            this.isSubscribe = in.readString();
            this.subjectId = in.readString();
            this.beginTimeStr = in.readString();
            this.stream = in.readString();
            // Matches the last write; the number of reads must equal the 46 writes.
            this.liveServer = in.readString();
        }

        /**
         * Android's parcel code finds this by reflection under the exact name CREATOR, which must
         * be public static final; renaming it breaks unparcelling of Data.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                // Delegates to Data(Parcel), so all reading logic lives in one place.
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                // Returns an array of the requested size with every slot null; the caller fills
                // it.
                return new Data[size];
            }
        };
    }

    /**
     * Groups the four category wrappers. Each field stays null unless its setter is called, and
     * the getters hand that null back as is.
     */
    public static class DataAll {

        private NewestSubject newestSubject;
        private HistorySubject historySubject;
        private FutureSubject futureSubject;
        private HotSubject hotSubject;

        public NewestSubject getNewestSubject() {
            return newestSubject;
        }

        public void setNewestSubject(NewestSubject newestSubject) {
            this.newestSubject = newestSubject;
        }

        public HistorySubject getHistorySubject() {
            return historySubject;
        }

        public void setHistorySubject(HistorySubject historySubject) {
            this.historySubject = historySubject;
        }

        public FutureSubject getFutureSubject() {
            return futureSubject;
        }

        public void setFutureSubject(FutureSubject futureSubject) {
            this.futureSubject = futureSubject;
        }

        public HotSubject getHotSubject() {
            return hotSubject;
        }

        public void setHotSubject(HotSubject hotSubject) {
            this.hotSubject = hotSubject;
        }
    }

    /**
     * Wrapper for one category: total, count, a success flag, a message and the record list. No
     * code here checks that count or total matches the size of data.
     */
    public static class NewestSubject {

        private int total;
        private int count;
        /**
         * setData stores the caller's list reference, not a copy, so later changes to that list
         * show through getData.
         */
        private List<Data> data;
        private boolean success;
        private String message;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * get-prefixed boolean getter, the same form the other wrappers use.
         */
        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    /**
     * Same five fields and accessors as NewestSubject, but a separate type, so instances are not
     * interchangeable and a change to one wrapper's shape must be repeated in the others by hand.
     */
    public static class HistorySubject {

        private int total;
        private int count;
        private List<Data> data;
        private boolean success;
        private String message;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

    }

    /**
     * Identical in shape to NewestSubject and HistorySubject, and kept as its own class like them.
     */
    public static class FutureSubject {

        private int total;
        private int count;
        private List<Data> data;
        private boolean success;
        private String message;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

    }

    /**
     * Fourth wrapper with the same fields; its list holds the same Data type as the other three.
     */
    public static class HotSubject {

        private int total;
        private int count;
        private List<Data> data;
        private boolean success;
        private String message;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the stored list itself, possibly null; a caller that modifies it changes this
         * wrapper's contents.
         */
        public List<Data> getData() {
            return data;
        }

        /**
         * Replaces the reference only; the previous list is not cleared or merged.
         */
        public void setData(List<Data> data) {
            this.data = data;
        }

    }
}
