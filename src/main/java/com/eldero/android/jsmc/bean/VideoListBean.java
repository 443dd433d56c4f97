/*
 * Holds one video content item as a mutable data bean: fields for the item's text, counters and
 * int flags, a fastjson JSONArray for recommendContent, and an optional nested
 * SubAccountToAppBeanBean describing an account. Each field is reached only through its plain
 * getter and setter, which store and return values as given, with no checks, copies or
 * conversions. The contract interfaces in this program pass instances to their views through
 * showVideoDetail, showVideoList and showVideoListMore. A new instance holds the defaults written
 * on the fields, and any field never set keeps that default.
 */
package com.eldero.android.jsmc.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONArray;

/**
 * Keep from androidx tells the R8/ProGuard shrinker to retain this class and its members instead
 * of removing or renaming them, so member names looked up by reflection still match the names
 * written here.
 */
@Keep
public class VideoListBean {

    /**
     * accountId :
     * accountName :
     * beAuthor : 0
     * beCollect : 0
     * beLike : 0
     * beTop : 0
     * collectCount : 0
     * commentCount : 0
     * content :
     * contentId : 6b59495684af407d92db8e178b4a3e75
     * contentType : 2
     * coverPictureUrl :
     * coverSetting : 0
     * createFieldId :
     * createFieldName :
     * digest :
     * iid :
     * likeCount : 0
     * originUrls :
     * pageType : 0
     * position : 0
     * publishTime : 1567782106000
     * recommendContent : ["ad6004f616c34f21909dbc10ea25b3f3","6b59495684af407d92db8e178b4a3e75","0c44d06c47fa4b60ac7004f502faa87d","c305c1c1f6a64c528b1905afb2ebfdb8","ecabace78d14487581972fca48b5a376"]
     * shareCount : 0
     * title : 【优质推荐】2019短视频征集大赛获奖作品 2019第一期
     * videoUrl :
     * visitCount : 0
     */
    private String accountId;
    private String accountName;
    /**
     * beAuthor, beCollect, beLike and beTop are held as int rather than boolean, and their setters
     * accept any int, so nothing in this class limits them to particular values; code reading them
     * decides how each value is treated.
     */
    private int beAuthor = 0;
    private int beCollect = 0;
    private int beLike = 0;
    private int beTop = 0;
    /**
     * The explicit 0 initializers on these counters give the same value Java already gives an int
     * field; the counters are never incremented here, only replaced whole through their setters.
     */
    private int collectCount = 0;
    private int commentCount = 0;
    private String content;
    private String contentId;
    /**
     * contentType is the only field of the outer class with a non-zero default: a bean whose
     * contentType is never set reports 2, not 0.
     */
    private int contentType = 2;
    private String coverPictureUrl;
    /**
     * coverSetting has no initializer, but as an int it also starts at 0.
     */
    private int coverSetting;
    private String createFieldId;
    private String createFieldName;
    private String digest;
    private String iid;
    private int likeCount = 0;
    private String originUrls;
    private int pageType = 0;
    private int position = 0;
    /**
     * publishTime is a boxed Long and stays null until set, so unlike the int fields it can report
     * absence; unboxing a null value, for example assigning getPublishTime() to a long, throws
     * NullPointerException.
     */
    private Long publishTime;
    /**
     * recommendContent is held as fastjson's untyped JSONArray, so its elements are not checked to
     * be any particular type and readers convert each element themselves.
     */
    private JSONArray recommendContent;
    private int shareCount = 0;
    private String title;
    private String videoUrl;
    /**
     * videoTimeStr is not among the keys listed in the comment above; like the other String fields
     * it stays null until its setter is called.
     */
    private String videoTimeStr;
    private int visitCount = 0;
    /**
     * subAccountToAppBean is null until setSubAccountToAppBean is called, so code reaching through
     * it to the nested account fields must check for null first.
     */
    private VideoListBean.SubAccountToAppBeanBean subAccountToAppBean;
    public String getAccountId() {
        return accountId;
    }
    public String getAccountName() {
        return accountName;
    }
    public int getBeAuthor() {
        return beAuthor;
    }
    public int getBeCollect() {
        return beCollect;
    }
    public int getBeLike() {
        return beLike;
    }
    public int getBeTop() {
        return beTop;
    }
    public int getCollectCount() {
        return collectCount;
    }
    public int getCommentCount() {
        return commentCount;
    }
    public String getContent() {
        return content;
    }
    public String getContentId() {
        return contentId;
    }
    public int getContentType() {
        return contentType;
    }
    public String getCoverPictureUrl() {
        return coverPictureUrl;
    }
    public int getCoverSetting() {
        return coverSetting;
    }
    public String getCreateFieldId() {
        return createFieldId;
    }
    public String getCreateFieldName() {
        return createFieldName;
    }
    public String getDigest() {
        return digest;
    }
    public String getIid() {
        return iid;
    }
    public int getLikeCount() {
        return likeCount;
    }
    public String getOriginUrls() {
        return originUrls;
    }
    public int getPageType() {
        return pageType;
    }
    public int getPosition() {
        return position;
    }
    public Long getPublishTime() {
        return publishTime;
    }
    /**
     * Returns the stored JSONArray itself, not a copy, so adding to or removing from the result
     * changes this bean's content.
     */
    public JSONArray getRecommendContent() {
        return recommendContent;
    }
    public int getShareCount() {
        return shareCount;
    }
    public String getTitle() {
        return title;
    }
    public String getVideoUrl() {
        return videoUrl;
    }
    public String getVideoTimeStr() {
        return videoTimeStr;
    }
    public int getVisitCount() {
        return visitCount;
    }
    /**
     * Each setter assigns its argument directly: a null String is stored as null, and no value is
     * trimmed, validated or range-checked.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    public void setBeAuthor(int beAuthor) {
        this.beAuthor = beAuthor;
    }
    public void setBeCollect(int beCollect) {
        this.beCollect = beCollect;
    }
    public void setBeLike(int beLike) {
        this.beLike = beLike;
    }
    public void setBeTop(int beTop) {
        this.beTop = beTop;
    }
    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
    /**
     * Any int replaces the default of 2; the only way back to that default is to set 2 again.
     */
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }
    public void setCoverPictureUrl(String coverPictureUrl) {
        this.coverPictureUrl = coverPictureUrl;
    }
    public void setCoverSetting(int coverSetting) {
        this.coverSetting = coverSetting;
    }
    public void setCreateFieldId(String createFieldId) {
        this.createFieldId = createFieldId;
    }
    public void setCreateFieldName(String createFieldName) {
        this.createFieldName = createFieldName;
    }
    public void setDigest(String digest) {
        this.digest = digest;
    }
    public void setIid(String iid) {
        this.iid = iid;
    }
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
    public void setOriginUrls(String originUrls) {
        this.originUrls = originUrls;
    }
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    /**
     * Accepts null, which puts publishTime back into its unset state.
     */
    public void setPublishTime(Long publishTime) {
        this.publishTime = publishTime;
    }
    /**
     * Stores the caller's JSONArray reference, so later changes the caller makes to that array
     * show through getRecommendContent.
     */
    public void setRecommendContent(JSONArray recommendContent) {
        this.recommendContent = recommendContent;
    }
    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
    public void setVideoTimeStr(String videoTimeStr) {
        this.videoTimeStr = videoTimeStr;
    }
    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }
    /**
     * Returns the nested account object by reference, so setters called on the result change this
     * bean's nested state.
     */
    public VideoListBean.SubAccountToAppBeanBean getSubAccountToAppBean() {
        return subAccountToAppBean;
    }
    public void setSubAccountToAppBean(
            VideoListBean.SubAccountToAppBeanBean subAccountToAppBean) {
        this.subAccountToAppBean = subAccountToAppBean;
    }
    /**
     * Static nested class, so it can be created through its no-arg constructor without an outer
     * VideoListBean instance; it holds details of the account referenced by subAccountToAppBean
     * and keeps no link back to the item that refers to it.
     */
    public static class SubAccountToAppBeanBean {
        /**
         * accountName :
         * accountType : 0
         * auditState : 0
         * bannedState : 0
         * beExemptAudit : 0
         * beFocus : 0
         * beRecommended : 0
         * createFieldId :
         * createFieldName :
         * description :
         * fansCount : 0
         * focusCount : 0
         * headPhoto :
         * iid :
         * modifyList :
         * operatorEmail :
         * operatorName :
         * operatorPhone :
         * oprReason :
         * oprTime :
         * oprType : 0
         * oprUser :
         * publishCount : 0
         * state : 0
         * tick :
         * typeList :
         * unitArea :
         * unitBusinessLicenseId :
         * unitBusinessLicensePhoto :
         * unitName :
         * unitPhone :
         */

        private String accountName;
        /**
         * accountType, bannedState, oprType and state are ints with no range checks; as in the
         * outer class, the explicit 0 initializers match Java's default.
         */
        private int accountType = 0;
        /**
         * auditState has no initializer but, being an int, also starts at 0.
         */
        private int auditState;
        private int bannedState = 0;
        private int beExemptAudit = 0;
        private int beFocus = 0;
        private int beRecommended = 0;
        private String createFieldId;
        private String createFieldName;
        private String description;
        /**
         * fansCount, focusCount and publishCount are whole replacements through their setters;
         * nothing here increments them.
         */
        private int fansCount = 0;
        private int focusCount = 0;
        /**
         * headPhoto is the only String field in either class with an initializer, so getHeadPhoto
         * returns non-null until setHeadPhoto is given null.
         */
        private String headPhoto = "";
        private String iid;
        private String modifyList;
        private String operatorEmail;
        private String operatorName;
        private String operatorPhone;
        private String oprReason;
        /**
         * oprTime is kept as a String, unlike the outer class's Long publishTime, so this class
         * does no numeric conversion of it.
         */
        private String oprTime;
        private int oprType = 0;
        private String oprUser;
        private int publishCount = 0;
        private int state = 0;
        /**
         * tick, typeList and modifyList are plain Strings; this class does not parse or split
         * them.
         */
        private String tick;
        private String typeList;
        private String unitArea;
        private String unitBusinessLicenseId;
        private String unitBusinessLicensePhoto;
        private String unitName;
        private String unitPhone;
        public String getAccountName() {
            return accountName;
        }
        public int getAccountType() {
            return accountType;
        }
        public int getAuditState() {
            return auditState;
        }
        public int getBannedState() {
            return bannedState;
        }
        public int getBeExemptAudit() {
            return beExemptAudit;
        }
        public int getBeFocus() {
            return beFocus;
        }
        public int getBeRecommended() {
            return beRecommended;
        }
        public String getCreateFieldId() {
            return createFieldId;
        }
        public String getCreateFieldName() {
            return createFieldName;
        }
        public String getDescription() {
            return description;
        }
        public int getFansCount() {
            return fansCount;
        }
        public int getFocusCount() {
            return focusCount;
        }
        /**
         * Returns the field as stored, which is non-null only while no null has been set.
         */
        public String getHeadPhoto() {
            return headPhoto;
        }
        public String getIid() {
            return iid;
        }
        public String getModifyList() {
            return modifyList;
        }
        public String getOperatorEmail() {
            return operatorEmail;
        }
        public String getOperatorName() {
            return operatorName;
        }
        public String getOperatorPhone() {
            return operatorPhone;
        }
        public String getOprReason() {
            return oprReason;
        }
        public String getOprTime() {
            return oprTime;
        }
        public int getOprType() {
            return oprType;
        }
        public String getOprUser() {
            return oprUser;
        }
        public int getPublishCount() {
            return publishCount;
        }
        public int getState() {
            return state;
        }
        public String getTick() {
            return tick;
        }
        public String getTypeList() {
            return typeList;
        }
        public String getUnitArea() {
            return unitArea;
        }
        public String getUnitBusinessLicenseId() {
            return unitBusinessLicenseId;
        }
        public String getUnitBusinessLicensePhoto() {
            return unitBusinessLicensePhoto;
        }
        public String getUnitName() {
            return unitName;
        }
        public String getUnitPhone() {
            return unitPhone;
        }
        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }
        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }
        public void setBannedState(int bannedState) {
            this.bannedState = bannedState;
        }
        public void setBeExemptAudit(int beExemptAudit) {
            this.beExemptAudit = beExemptAudit;
        }
        public void setBeFocus(int beFocus) {
            this.beFocus = beFocus;
        }
        public void setBeRecommended(int beRecommended) {
            this.beRecommended = beRecommended;
        }
        public void setCreateFieldId(String createFieldId) {
            this.createFieldId = createFieldId;
        }
        public void setCreateFieldName(String createFieldName) {
            this.createFieldName = createFieldName;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }
        public void setFocusCount(int focusCount) {
            this.focusCount = focusCount;
        }
        /**
         * Stores null as given, which replaces the non-null starting value of headPhoto.
         */
        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }
        public void setIid(String iid) {
            this.iid = iid;
        }
        public void setModifyList(String modifyList) {
            this.modifyList = modifyList;
        }
        public void setOperatorEmail(String operatorEmail) {
            this.operatorEmail = operatorEmail;
        }
        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }
        public void setOperatorPhone(String operatorPhone) {
            this.operatorPhone = operatorPhone;
        }
        public void setOprReason(String oprReason) {
            this.oprReason = oprReason;
        }
        public void setOprTime(String oprTime) {
            this.oprTime = oprTime;
        }
        public void setOprType(int oprType) {
            this.oprType = oprType;
        }
        public void setOprUser(String oprUser) {
            this.oprUser = oprUser;
        }
        public void setPublishCount(int publishCount) {
            this.publishCount = publishCount;
        }
        public void setState(int state) {
            this.state = state;
        }
        public void setTick(String tick) {
            this.tick = tick;
        }
        public void setTypeList(String typeList) {
            this.typeList = typeList;
        }
        public void setUnitArea(String unitArea) {
            this.unitArea = unitArea;
        }
        /**
         * The license id and license photo are plain Strings stored as given; nothing here fetches
         * or checks what they refer to.
         */
        public void setUnitBusinessLicenseId(String unitBusinessLicenseId) {
            this.unitBusinessLicenseId = unitBusinessLicenseId;
        }
        public void setUnitBusinessLicensePhoto(String unitBusinessLicensePhoto) {
            this.unitBusinessLicensePhoto = unitBusinessLicensePhoto;
        }
        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
        /**
         * Last setter of the nested class; like the rest, it overwrites the previous value without
         * keeping it.
         */
        public void setUnitPhone(String unitPhone) {
            this.unitPhone = unitPhone;
        }
    }
}
