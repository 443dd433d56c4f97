/*
 * Holds one room's details as plain fields, filled from the server reply and read by the play
 * screen: LivePlayActivity takes its title, cover, start time, reminder flag, state, guest lists
 * and playback paths from here. The accessors only store and return values; nothing is checked,
 * converted or defaulted, so unset strings stay null and unset numbers stay 0.
 */
package com.eldero.android.jlive.live.bean;

/**
 * A live room ("subjectVO" on the server), as cached in the local table LIVE_DATA by LiveDataDao:
 * the last room opened is kept so its screens can read it back by iid. state is the room's state
 * (0 upcoming, 1 live, 2 ended); livePullPath is the live stream, mediaPath the recording.
 */
public class LiveData {

    /**
     * A Long, so it is null until set, unlike the primitive fields, which start at 0.
     */
    private Long id;
    private String iid;
    /**
     * Shown as the player title and also used as the share title.
     */
    private String subjectName;
    private String subjectDesc;
    /**
     * Used both as the cover image on the play screen and as the share picture.
     */
    private String picturePath;
    private String videoPrePath;
    /**
     * Passed to TimeUtils.formatDate4 for the start-time label on the reminder panel.
     */
    private long beginTime;
    private long endTime;
    private int isLandscape;
    /**
     * vipiids and vips go together to the comment dialog's setVips, ids first.
     */
    private String vips;
    private String vipiids;
    private String webId;
    private String webName;
    private String kindId;
    private String kindName;
    /**
     * Also the play screen's fallback state, used only until the state request answers; 0 there
     * shows the reminder panel.
     */
    private int state;
    /**
     * 1 means a reminder is set for this user; the play screen treats any other value as not set.
     */
    private int isSubscribe;
    private int isOpenChat;
    private int hits;
    /**
     * Play order on the screen: while live, livePullPath and then videoStreamPath if it is empty;
     * otherwise mediaPath and then videoPrePath.
     */
    private String livePullPath;
    private String mediaPath;
    private String videoStreamPath;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public void setSubjectDesc(String subjectDesc) {
        this.subjectDesc = subjectDesc;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getVideoPrePath() {
        return videoPrePath;
    }

    public void setVideoPrePath(String videoPrePath) {
        this.videoPrePath = videoPrePath;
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

    public int getIsLandscape() {
        return isLandscape;
    }

    public void setIsLandscape(int isLandscape) {
        this.isLandscape = isLandscape;
    }

    public String getVips() {
        return vips;
    }

    public void setVips(String vips) {
        this.vips = vips;
    }

    public String getVipiids() {
        return vipiids;
    }

    public void setVipiids(String vipiids) {
        this.vipiids = vipiids;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getWebName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public String getKindId() {
        return kindId;
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsOpenChat() {
        return isOpenChat;
    }

    public void setIsOpenChat(int isOpenChat) {
        this.isOpenChat = isOpenChat;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getLivePullPath() {
        return livePullPath;
    }

    public void setLivePullPath(String livePullPath) {
        this.livePullPath = livePullPath;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public String getVideoStreamPath() {
        return videoStreamPath;
    }

    public void setVideoStreamPath(String videoStreamPath) {
        this.videoStreamPath = videoStreamPath;
    }
}
