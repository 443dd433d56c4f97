/*
 * Mutable holder for a response envelope: a success flag, code, message, role and permission text,
 * and a statistics payload split into three nested groups. The groups are visit, like and share
 * counts; message tallies and percentages; and play figures such as person counts and durations.
 * Every value is stored by its setter and read back unchanged by its getter, with no validation
 * and no derived fields, so nothing ties one field to another and any unset reference stays null.
 * @Keep stops code shrinking from removing or renaming the class and its members, which keeps
 * their names intact for any name-based mapping.
 */
package com.eldero.android.jlive.bean;

import androidx.annotation.Keep;

@Keep
public class JLiveLivingDataBean {
    /**
     * Primitive, so it reads false until set; a missing value cannot be told apart from an
     * explicit false.
     */
    private boolean success;
    /**
     * Kept as text rather than a number, so comparisons need equals, not ==.
     */
    private String code;
    private String message;
    /**
     * Statistics payload that stays null until set, so callers of getData must check it before
     * reaching into its nested groups.
     */
    private DataBean data;
    /**
     * Roles and permissions are single strings here, not lists; any splitting into parts is left
     * to callers.
     */
    private String roles;
    private String permissions;

    /**
     * The getter uses the is prefix, the bean convention for a primitive boolean property.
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

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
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

    /**
     * Groups three independent statistic blocks; any of them may be null when not set, and none is
     * created up front.
     */
    public static class DataBean {
        private CountStatVOBean countStatVO;
        private MessageStatVOBean messageStatVO;
        private PlayStatVOBean playStatVO;

        /**
         * Each getter here returns the held object directly with no default, so a chained call
         * such as getData().getCountStatVO().getVisitCount() throws NullPointerException if either
         * link is unset.
         */
        public CountStatVOBean getCountStatVO() {
            return countStatVO;
        }

        public void setCountStatVO(CountStatVOBean countStatVO) {
            this.countStatVO = countStatVO;
        }

        public MessageStatVOBean getMessageStatVO() {
            return messageStatVO;
        }

        public void setMessageStatVO(MessageStatVOBean messageStatVO) {
            this.messageStatVO = messageStatVO;
        }

        public PlayStatVOBean getPlayStatVO() {
            return playStatVO;
        }

        public void setPlayStatVO(PlayStatVOBean playStatVO) {
            this.playStatVO = playStatVO;
        }

        /**
         * Visit, like and share figures, every one stored as a String. Counts must be parsed
         * before arithmetic, and Integer.parseInt throws on a null or non-numeric value, so
         * callers should guard. Nothing here checks that the PC and mobile figures add up to the
         * total.
         */
        public static class CountStatVOBean {
            private String pcVisitCount;
            private String mobileVisitCount;
            private String visitCount;
            private String likeCount;
            /**
             * Percent values are text too, and their format (with or without a percent sign, with
             * or without decimals) is set by whatever fills them, not by this class.
             */
            private String pcVisitPercent;
            private String mobileVisitPercent;
            private String shareCount;
            /**
             * Stored apart from visitCount; the class derives neither one from the other.
             */
            private String liveVisitCount;

            public String getPcVisitCount() {
                return pcVisitCount;
            }

            public void setPcVisitCount(String pcVisitCount) {
                this.pcVisitCount = pcVisitCount;
            }

            public String getMobileVisitCount() {
                return mobileVisitCount;
            }

            public void setMobileVisitCount(String mobileVisitCount) {
                this.mobileVisitCount = mobileVisitCount;
            }

            public String getVisitCount() {
                return visitCount;
            }

            public void setVisitCount(String visitCount) {
                this.visitCount = visitCount;
            }

            public String getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }

            public String getPcVisitPercent() {
                return pcVisitPercent;
            }

            public void setPcVisitPercent(String pcVisitPercent) {
                this.pcVisitPercent = pcVisitPercent;
            }

            public String getMobileVisitPercent() {
                return mobileVisitPercent;
            }

            public void setMobileVisitPercent(String mobileVisitPercent) {
                this.mobileVisitPercent = mobileVisitPercent;
            }

            public String getShareCount() {
                return shareCount;
            }

            public void setShareCount(String shareCount) {
                this.shareCount = shareCount;
            }

            public String getLiveVisitCount() {
                return liveVisitCount;
            }

            public void setLiveVisitCount(String liveVisitCount) {
                this.liveVisitCount = liveVisitCount;
            }
        }

        /**
         * Message tallies and shares, kept as parallel count and percent strings. No setter
         * updates the matching percent when a count changes, so the two must be set together to
         * stay consistent.
         */
        public static class MessageStatVOBean {
            private String publicMessageCount;
            /**
             * replyCount and replyMessageCount are two distinct fields with separate accessors;
             * setting one leaves the other unchanged.
             */
            private String replyCount;
            private String replyMessagePercent;
            private String privateMessageCount;
            private String sensitiveMessageCount;
            /**
             * The total is held independently of the public, private and sensitive counts; no sum
             * is computed here.
             */
            private String messageCount;
            /**
             * Compare percent fields numerically only after parsing, since in string order "9"
             * sorts after "10".
             */
            private String noReplyMessagePercent;
            private String noReplyMessageCount;
            private String publicMessagePercent;
            private String privateMessagePercent;
            private String sensitiveMessagePercent;
            private String replyMessageCount;

            public String getPublicMessageCount() {
                return publicMessageCount;
            }

            public void setPublicMessageCount(String publicMessageCount) {
                this.publicMessageCount = publicMessageCount;
            }

            public String getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(String replyCount) {
                this.replyCount = replyCount;
            }

            public String getReplyMessagePercent() {
                return replyMessagePercent;
            }

            public void setReplyMessagePercent(String replyMessagePercent) {
                this.replyMessagePercent = replyMessagePercent;
            }

            public String getPrivateMessageCount() {
                return privateMessageCount;
            }

            public void setPrivateMessageCount(String privateMessageCount) {
                this.privateMessageCount = privateMessageCount;
            }

            public String getSensitiveMessageCount() {
                return sensitiveMessageCount;
            }

            public void setSensitiveMessageCount(String sensitiveMessageCount) {
                this.sensitiveMessageCount = sensitiveMessageCount;
            }

            public String getMessageCount() {
                return messageCount;
            }

            public void setMessageCount(String messageCount) {
                this.messageCount = messageCount;
            }

            public String getNoReplyMessagePercent() {
                return noReplyMessagePercent;
            }

            public void setNoReplyMessagePercent(String noReplyMessagePercent) {
                this.noReplyMessagePercent = noReplyMessagePercent;
            }

            public String getNoReplyMessageCount() {
                return noReplyMessageCount;
            }

            public void setNoReplyMessageCount(String noReplyMessageCount) {
                this.noReplyMessageCount = noReplyMessageCount;
            }

            public String getPublicMessagePercent() {
                return publicMessagePercent;
            }

            public void setPublicMessagePercent(String publicMessagePercent) {
                this.publicMessagePercent = publicMessagePercent;
            }

            public String getPrivateMessagePercent() {
                return privateMessagePercent;
            }

            public void setPrivateMessagePercent(String privateMessagePercent) {
                this.privateMessagePercent = privateMessagePercent;
            }

            public String getSensitiveMessagePercent() {
                return sensitiveMessagePercent;
            }

            public void setSensitiveMessagePercent(String sensitiveMessagePercent) {
                this.sensitiveMessagePercent = sensitiveMessagePercent;
            }

            public String getReplyMessageCount() {
                return replyMessageCount;
            }

            public void setReplyMessageCount(String replyMessageCount) {
                this.replyMessageCount = replyMessageCount;
            }
        }

        /**
         * Audience and duration figures, all held as Strings; this class does not fix the unit of
         * any duration, so parsing code must take it from the data source.
         */
        public static class PlayStatVOBean {
            private String mobilePersonCount;
            private String pcPersonCount;
            /**
             * Average watch time for the live part, kept apart from perWatchDuration and
             * replayPerWatchDuration; the three sit side by side with no relation enforced.
             */
            private String livePerWatchDuration;
            private String collectCount;
            private String livePersonCount;
            /**
             * Overall person count, independent of the mobile, PC and live person counts.
             */
            private String personCount;
            /**
             * Duration as text; handle an empty or null string before any conversion.
             */
            private String liveDuration;
            private String perWatchDuration;
            private String replayPerWatchDuration;

            public String getMobilePersonCount() {
                return mobilePersonCount;
            }

            public void setMobilePersonCount(String mobilePersonCount) {
                this.mobilePersonCount = mobilePersonCount;
            }

            public String getPcPersonCount() {
                return pcPersonCount;
            }

            public void setPcPersonCount(String pcPersonCount) {
                this.pcPersonCount = pcPersonCount;
            }

            public String getLivePerWatchDuration() {
                return livePerWatchDuration;
            }

            public void setLivePerWatchDuration(String livePerWatchDuration) {
                this.livePerWatchDuration = livePerWatchDuration;
            }

            public String getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(String collectCount) {
                this.collectCount = collectCount;
            }

            public String getLivePersonCount() {
                return livePersonCount;
            }

            public void setLivePersonCount(String livePersonCount) {
                this.livePersonCount = livePersonCount;
            }

            public String getPersonCount() {
                return personCount;
            }

            public void setPersonCount(String personCount) {
                this.personCount = personCount;
            }

            public String getLiveDuration() {
                return liveDuration;
            }

            public void setLiveDuration(String liveDuration) {
                this.liveDuration = liveDuration;
            }

            public String getPerWatchDuration() {
                return perWatchDuration;
            }

            public void setPerWatchDuration(String perWatchDuration) {
                this.perWatchDuration = perWatchDuration;
            }

            public String getReplayPerWatchDuration() {
                return replayPerWatchDuration;
            }

            public void setReplayPerWatchDuration(String replayPerWatchDuration) {
                this.replayPerWatchDuration = replayPerWatchDuration;
            }
        }
    }
}
