/*
 * Mutable record describing one site entry: identifiers and names, domain and alias, grouping and
 * district references, a few integer codes, and a nested block of application details with contact
 * and audit fields. Each setter stores its argument as given and each getter hands it back, with
 * no checks or conversions, so the object is only as complete as whatever filled it. @Keep keeps
 * the class and its members from being stripped or renamed during shrinking.
 */
package com.eldero.android.jlive.bean;

import androidx.annotation.Keep;

@Keep
public class JLiveSiteId {

    /**
     * A text flag, not a boolean; callers compare its string value themselves.
     */
    private String delFlag;
    private String position;
    private String webAlias;
    private String groupLevel;
    /**
     * A reference by id only; the linked district is not loaded or resolved here.
     */
    private String districtId;
    private String opinions;
    /**
     * Used as given; the class does not check it for presence or uniqueness.
     */
    private String iid;
    private String manageGroupId;
    /**
     * webName, webAlias and webApplyName are kept separately, and no fallback picks one when
     * another is empty.
     */
    private String webName;
    private String onlineTime;
    /**
     * Stored separately from iid; neither is derived from the other.
     */
    private String siteIdCode;
    /**
     * The domain is text as given, with no scheme or format enforced.
     */
    private String webDomain;
    /**
     * groupId, manageGroupId and groupName are stored independently, so a name can disagree with
     * an id if they come from different sources.
     */
    private String groupId;
    private String webApplyName;
    private String tradeId;
    /**
     * state, businessLine and webType are primitives, so an unset value reads as 0 and cannot be
     * told apart from a real 0. This class does not define what each number means.
     */
    private int state;
    private String webLable;
    private int businessLine;
    /**
     * This parentId belongs to the site itself; the nested bean has a field of the same name that
     * is stored independently.
     */
    private String parentId;
    private String publishDir;
    private int webType;
    private String groupName;
    /**
     * Held as an id alongside the full nested object below; nothing ties this id to that object's
     * fields.
     */
    private String webApplyInfoId;
    /**
     * Null until set, so read it through the getter and check it before using its fields.
     */
    private WebsiteApplyInfomationVoBean websiteApplyInfomationVo;

    /**
     * Accessors in this class read and write fields directly with no side effects, so the order of
     * calls does not matter.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getWebAlias() {
        return webAlias;
    }

    public void setWebAlias(String webAlias) {
        this.webAlias = webAlias;
    }

    public Object getGroupLevel() {
        return groupLevel;
    }

    public void setGroupLevel(String groupLevel) {
        this.groupLevel = groupLevel;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public Object getOpinions() {
        return opinions;
    }

    public void setOpinions(String opinions) {
        this.opinions = opinions;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getManageGroupId() {
        return manageGroupId;
    }

    public void setManageGroupId(String manageGroupId) {
        this.manageGroupId = manageGroupId;
    }

    public String getWebName() {
        return webName;
    }

    public void setWebName(String webName) {
        this.webName = webName;
    }

    public Object getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getSiteIdCode() {
        return siteIdCode;
    }

    public void setSiteIdCode(String siteIdCode) {
        this.siteIdCode = siteIdCode;
    }

    public String getWebDomain() {
        return webDomain;
    }

    public void setWebDomain(String webDomain) {
        this.webDomain = webDomain;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Object getWebApplyName() {
        return webApplyName;
    }

    public void setWebApplyName(String webApplyName) {
        this.webApplyName = webApplyName;
    }

    public Object getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getWebLable() {
        return webLable;
    }

    public void setWebLable(String webLable) {
        this.webLable = webLable;
    }

    public int getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(int businessLine) {
        this.businessLine = businessLine;
    }

    public Object getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public Object getPublishDir() {
        return publishDir;
    }

    public void setPublishDir(String publishDir) {
        this.publishDir = publishDir;
    }

    public int getWebType() {
        return webType;
    }

    public void setWebType(int webType) {
        this.webType = webType;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getWebApplyInfoId() {
        return webApplyInfoId;
    }

    public void setWebApplyInfoId(String webApplyInfoId) {
        this.webApplyInfoId = webApplyInfoId;
    }

    /**
     * Returns the held nested object, not a copy, so edits made through it change this site's
     * data.
     */
    public WebsiteApplyInfomationVoBean getWebsiteApplyInfomationVo() {
        return websiteApplyInfomationVo;
    }

    public void setWebsiteApplyInfomationVo(WebsiteApplyInfomationVoBean websiteApplyInfomationVo) {
        this.websiteApplyInfomationVo = websiteApplyInfomationVo;
    }

    /**
     * Application details as plain strings: applicant and duty contacts, auditor entries, memo and
     * web info. Values are stored verbatim, with no format check on phone numbers or email
     * addresses.
     */
    public static class WebsiteApplyInfomationVoBean {
        private String applyMobilePhone;
        private String applyName;
        private String applyOfficePhone;
        private String applyUserName;
        /**
         * auditor, auditorName and auditorShow are three independent strings; none is computed
         * from another.
         */
        private String auditor;
        /**
         * delFlag, parentId and iid repeat names from the outer class but are separate fields;
         * setting one on the outer object does not change the nested one.
         */
        private String delFlag;
        private String dutyEmail;
        private String parentId;
        /**
         * The duty contact fields parallel the apply contact fields above, and each is set on its
         * own.
         */
        private String dutyUserName;
        private String auditorName;
        private String dutyMobilePhone;
        private String applyEmail;
        private String iid;
        private String dutyOfficePhone;
        private String auditorShow;
        private String functionality;
        /**
         * Free text that may be null or empty, so display code should handle both.
         */
        private String memo;
        private String webInfo;
        private String applyAddress;

        /**
         * The accessors below pass values through unchanged, so any trimming or validation belongs
         * to the caller.
         */
        public String getApplyMobilePhone() {
            return applyMobilePhone;
        }

        public void setApplyMobilePhone(String applyMobilePhone) {
            this.applyMobilePhone = applyMobilePhone;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getApplyOfficePhone() {
            return applyOfficePhone;
        }

        public void setApplyOfficePhone(String applyOfficePhone) {
            this.applyOfficePhone = applyOfficePhone;
        }

        public String getApplyUserName() {
            return applyUserName;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public String getAuditor() {
            return auditor;
        }

        public void setAuditor(String auditor) {
            this.auditor = auditor;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDutyEmail() {
            return dutyEmail;
        }

        public void setDutyEmail(String dutyEmail) {
            this.dutyEmail = dutyEmail;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getDutyUserName() {
            return dutyUserName;
        }

        public void setDutyUserName(String dutyUserName) {
            this.dutyUserName = dutyUserName;
        }

        public String getAuditorName() {
            return auditorName;
        }

        public void setAuditorName(String auditorName) {
            this.auditorName = auditorName;
        }

        public String getDutyMobilePhone() {
            return dutyMobilePhone;
        }

        public void setDutyMobilePhone(String dutyMobilePhone) {
            this.dutyMobilePhone = dutyMobilePhone;
        }

        public String getApplyEmail() {
            return applyEmail;
        }

        public void setApplyEmail(String applyEmail) {
            this.applyEmail = applyEmail;
        }

        public String getIid() {
            return iid;
        }

        public void setIid(String iid) {
            this.iid = iid;
        }

        public String getDutyOfficePhone() {
            return dutyOfficePhone;
        }

        public void setDutyOfficePhone(String dutyOfficePhone) {
            this.dutyOfficePhone = dutyOfficePhone;
        }

        public String getAuditorShow() {
            return auditorShow;
        }

        public void setAuditorShow(String auditorShow) {
            this.auditorShow = auditorShow;
        }

        public String getFunctionality() {
            return functionality;
        }

        public void setFunctionality(String functionality) {
            this.functionality = functionality;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getWebInfo() {
            return webInfo;
        }

        public void setWebInfo(String webInfo) {
            this.webInfo = webInfo;
        }

        public String getApplyAddress() {
            return applyAddress;
        }

        public void setApplyAddress(String applyAddress) {
            this.applyAddress = applyAddress;
        }

    }
}
