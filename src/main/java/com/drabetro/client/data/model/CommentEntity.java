/*
 * Parses one comment record and its author's account summary from fastjson objects into
 * serializable fields. createCommentDetailEntityFromJson copies the scalar keys through setters.
 * It then hands the nested "user" object, when present, to User.createUserFromJson. Both factories
 * log and swallow exceptions and return whatever they managed to fill.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class CommentEntity implements Serializable {

    public String gid;
    public String ownerUserId;
    public String targetUserId;
    public String avatar;
    public String alias;
    public String parentId;
    public int commentType;
    public String mediaId;
    public int replyCount;
    public String content;
    public int state;
    public int starCount;
    public boolean star;
    /**
     * The parser does not fill isMp, liveId, trackId, contentId or type; they keep their defaults
     * unless set elsewhere.
     */
    public boolean isMp;
    /**
     * Read from the JSON key "is_hot".
     */
    public boolean isHot;
    public String replyAlias;
    public long createdAt;
    public String createdAtStr;
    /**
     * null when the comment JSON has no "user" object.
     */
    public User user;
    public String ipLocation;
    public String liveId;
    public String trackId;
    public String contentId;
    public int type;

    /**
     * Account summary of the comment's author, read from "mp_"-prefixed keys.
     */
    public static class User implements Serializable {
        public String mpUserId;
        public String mpLogo;
        public String mpName;
        public int mpType;
        public String mpRemark;
        public String mpIntroduce;

        /**
         * Expects a non-null object. The caller checks for null before calling. With a null input
         * the first read throws, and an empty User is returned.
         */
        public static User createUserFromJson(JSONObject jsonObject) {
            User user = null;
            try {
                user = new User();
                // Missing string keys become null and a missing mp_type becomes 0.
                user.setMpUserId(jsonObject.getString("mp_user_id"));
                user.setMpLogo(jsonObject.getString("mp_logo"));
                user.setMpName(jsonObject.getString("mp_name"));
                user.setMpType(jsonObject.getIntValue("mp_type"));
                user.setMpRemark(jsonObject.getString("mp_remark"));
                user.setMpIntroduce(jsonObject.getString("mp_introduce"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return user;
        }

        public void setMpUserId(String mpUserId) {
            this.mpUserId = mpUserId;
        }

        public void setMpLogo(String mpLogo) {
            this.mpLogo = mpLogo;
        }

        public void setMpName(String mpName) {
            this.mpName = mpName;
        }

        public void setMpType(int mpType) {
            this.mpType = mpType;
        }

        public void setMpRemark(String mpRemark) {
            this.mpRemark = mpRemark;
        }

        public void setMpIntroduce(String mpIntroduce) {
            this.mpIntroduce = mpIntroduce;
        }
    }

    /**
     * Returns null only if the constructor itself throws. With a null input the first getString
     * throws, and an all-default entity is returned.
     */
    public static CommentEntity createCommentDetailEntityFromJson(JSONObject jsonObject) {
        CommentEntity detailEntity = null;
        try {
            detailEntity = new CommentEntity();
            detailEntity.setGid(jsonObject.getString("gid"));
            detailEntity.setOwnerUserId(jsonObject.getString("owner_user_id"));
            detailEntity.setTargetUserId(jsonObject.getString("target_user_id"));
            detailEntity.setAvatar(jsonObject.getString("avatar"));
            detailEntity.setAlias(jsonObject.getString("alias"));
            detailEntity.setParentId(jsonObject.getString("parent_id"));
            // getIntValue and getLongValue give 0 when the key is absent, so counts and created_at
            // default to 0.
            detailEntity.setCommentType(jsonObject.getIntValue("comment_type"));
            detailEntity.setMediaId(jsonObject.getString("media_id"));
            detailEntity.setReplyCount(jsonObject.getIntValue("reply_count"));
            detailEntity.setContent(jsonObject.getString("content"));
            detailEntity.setState(jsonObject.getIntValue("state"));
            detailEntity.setStarCount(jsonObject.getIntValue("star_count"));
            detailEntity.setStar(jsonObject.getBooleanValue("star"));
            detailEntity.setHot(jsonObject.getBooleanValue("is_hot"));
            detailEntity.setReplyAlias(jsonObject.getString("reply_alias"));
            // createdAt and createdAtStr are read separately and not derived from each other.
            detailEntity.setCreatedAt(jsonObject.getLongValue("created_at"));
            detailEntity.setCreatedAtStr(jsonObject.getString("created_at_str"));
            detailEntity.setIpLocation(jsonObject.getString("ip_location"));

            // The user is parsed only when present, so the nested factory never sees null from
            // this call.
            JSONObject userJson = jsonObject.getJSONObject("user");
            if (userJson != null) {
                detailEntity.setUser(User.createUserFromJson(userJson));
            }
        } catch (Exception e) {
            // The error is only logged. Fields set before the failure are kept, and user stays
            // null if the failure came earlier.
            e.printStackTrace();
        }
        return detailEntity;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setReplyAlias(String replyAlias) {
        this.replyAlias = replyAlias;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedAtStr(String createdAtStr) {
        this.createdAtStr = createdAtStr;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setIpLocation(String ipLocation) {
        this.ipLocation = ipLocation;
    }

}
