/*
 * Mutable data holder for one entry in the image-text live record list, plus a nested ReplyedBean
 * for the message that entry replies to. Both classes consist only of fields with getters and
 * setters and contain no logic. @Keep marks the class to be retained by code shrinking, which
 * keeps its field names intact for any mapping done by reflection. Lists of these records reach
 * the screen through ImageTextRecordContract.View.showImageTextRecordList.
 */
package com.eldero.android.jlive.imagetextrecord;

import androidx.annotation.Keep;

@Keep
public class ImageTextRecord {

    /**
     * Several fields here are typed Object, so whatever value is set for them is stored as-is, and
     * readers have to check its type before casting. The boxed Integer and Long fields stay null
     * until set, so unboxing them without a check throws NullPointerException.
     */
    public static class ReplyedBean {

        private Object auditTime;
        private String subjectId;
        private Object replyTime;
        private Object displayTime;
        private Integer isDisplay;
        private String nickname;
        private Integer isAudit;
        private String iid;
        private Object ip;
        private String content;
        private String userimg;
        private String kindId;
        private String webId;
        private Object userId;
        private Object speakId;
        private Integer usertype;
        /**
         * Boxed like the Integer fields, so getCreatetime returns null when unset, and unboxing
         * that result throws NullPointerException.
         */
        private Long createtime;
        private Integer speakType;
        /**
         * Unlike the boxed flags above, these two are primitives, so an unset value reads as 0
         * rather than null.
         */
        private int ismedia;
        private int isVideo;
        private String userTitle;

        public int getIsmedia() {
            return ismedia;
        }

        public void setIsmedia(int ismedia) {
            this.ismedia = ismedia;
        }

        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public Object getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(Object auditTime) {
            this.auditTime = auditTime;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public Object getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(Object replyTime) {
            this.replyTime = replyTime;
        }

        public Object getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(Object displayTime) {
            this.displayTime = displayTime;
        }

        public Integer getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(Integer isDisplay) {
            this.isDisplay = isDisplay;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Integer getIsAudit() {
            return isAudit;
        }

        public void setIsAudit(Integer isAudit) {
            this.isAudit = isAudit;
        }

        public String getIid() {
            return iid;
        }

        public void setIid(String iid) {
            this.iid = iid;
        }

        public Object getIp() {
            return ip;
        }

        public void setIp(Object ip) {
            this.ip = ip;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUserimg() {
            return userimg;
        }

        public void setUserimg(String userimg) {
            this.userimg = userimg;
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

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getSpeakId() {
            return speakId;
        }

        public void setSpeakId(Object speakId) {
            this.speakId = speakId;
        }

        public Integer getUsertype() {
            return usertype;
        }

        public void setUsertype(Integer usertype) {
            this.usertype = usertype;
        }

        public Long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Long createtime) {
            this.createtime = createtime;
        }

        public Integer getSpeakType() {
            return speakType;
        }

        public void setSpeakType(Integer speakType) {
            this.speakType = speakType;
        }
    }

    private int isMedia;
    /**
     * date and time are kept as plain Strings; this class neither parses nor validates them.
     */
    private String date;
    private String userTitle;
    /**
     * role starts at 1 rather than 0, so a record whose role is never set still reports 1 from
     * getRole.
     */
    private int role = 1;
    private int isVideo;
    private String nickName;
    private String content;
    /**
     * replyed stays null unless setReplyed is called, so readers need a null check before reaching
     * the nested fields.
     */
    private ReplyedBean replyed;
    private String time;
    /**
     * This usertype is a primitive int, while ReplyedBean.usertype is a boxed Integer, so only the
     * nested one can be null.
     */
    private int usertype;

    /**
     * A second set of fields with a web prefix parallels nickName, content, isMedia and isVideo,
     * and adds its own time as a long. Nothing in this class links the two sets, so each must be
     * set and read separately.
     */
    private long webUserTime;
    private int webUserisMedia;
    private String webUserContent;
    private int webIsVideo;
    private String webUsername;

    public long getWebUserTime() {
        return webUserTime;
    }

    public void setWebUserTime(long webUserTime) {
        this.webUserTime = webUserTime;
    }

    public int getWebUserisMedia() {
        return webUserisMedia;
    }

    public void setWebUserisMedia(int webUserisMedia) {
        this.webUserisMedia = webUserisMedia;
    }

    public String getWebUserContent() {
        return webUserContent;
    }

    public void setWebUserContent(String webUserContent) {
        this.webUserContent = webUserContent;
    }

    public int getWebIsVideo() {
        return webIsVideo;
    }

    public void setWebIsVideo(int webIsVideo) {
        this.webIsVideo = webIsVideo;
    }

    public String getWebUsername() {
        return webUsername;
    }

    public void setWebUsername(String webUsername) {
        this.webUsername = webUsername;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public int getRole() {
        return role;
    }

    /**
     * No range check is made, so any int replaces the default of 1.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public int getIsMedia() {
        return isMedia;
    }

    public void setIsMedia(int isMedia) {
        this.isMedia = isMedia;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ReplyedBean getReplyed() {
        return replyed;
    }

    /**
     * Stores the reference passed in, so later changes to that ReplyedBean object show through
     * getReplyed.
     */
    public void setReplyed(ReplyedBean replyed) {
        this.replyed = replyed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }
}
