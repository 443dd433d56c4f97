/*
 * Turns one post or work item from the JSON API into a flat entity. It covers text, counters,
 * approval info, source account and media. createBlogWorksEntityFromJson reads scalar keys first,
 * then the nested style, topic and next_pub_media objects. It then reads the payload, which may be
 * a single object (video thumb and URL) or an array (a gallery). thumb is derived: it is taken
 * from the first style data item if there is one, otherwise from the first gallery item. Several
 * accessor pairs expose one field under a second name, for example getLiveId for cid and
 * getUserTitle for sourceAlias.
 */
package com.drabetro.client.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogWorksEntity implements Serializable {
    /**
     * Set to -1 when the JSON has no "status" key. It stays 0 when the key holds a value that is
     * not an Integer.
     */
    public int status;
    public String reason;
    public String brief;
    public String title;
    public String author;
    public boolean top;
    public String durationStr;
    public String contentType;
    public String contentFormat;
    public String trackId;
    public long duration;
    /**
     * Filled from the JSON key "alias", not from a key with this name.
     */
    public String taskName;
    public String order;
    public long publishAt;
    public String publishAtStr;
    public String postId;
    public String userId;
    /**
     * Derived, not read directly. The first style data item's thumb wins. The first gallery item's
     * thumb is used only if that left thumb empty.
     */
    public String thumb;
    public boolean isLiked;
    public boolean origin;
    public boolean isCollect;
    public boolean enableComment;
    public String shareLink;
    /**
     * videoThumb and videoUrl are copied from an object-shaped payload. They stay null when the
     * payload is an array or absent.
     */
    public String videoThumb;
    public String videoUrl;
    public String firstApprover;
    public String finalApprover;
    public boolean workFlag;
    /**
     * Non-null only when the payload is a JSON array. It then holds one PayLoad per element, in
     * array order.
     */
    public List<PayLoad> gallery;

    /**
     * Read from the JSON key "is_follow".
     */
    public boolean isFollowed;
    /**
     * The three source fields are also reachable through getUserTitle, getUserDesc and
     * getUserAvatar and their setters.
     */
    public String sourceAlias;
    public String sourceDesc;
    public String sourceAvatar;

    public int commentCount;
    public int collectCount;
    public int likeCount;
    public String avatar;
    public int readCount;
    public int count;
    public int popupResult;
    public String cid;
    public String cAlias;
    public NextPubMediaEntity nextPubMedia;
    public int mpType;
    public BlogModifyEntity modifyEntity;
    public boolean mp;
    public boolean select;
    public Style style;
    public Topic topic;
    public PayLoad payLoad;
    public boolean delete;

    /**
     * Never returns null. Any exception is logged, and the entity is returned with whatever was
     * set before the failure. Later keys, such as payload and modify_info, then keep their
     * defaults. A null input throws on the first read, so every field keeps its default.
     */
    public static BlogWorksEntity createBlogWorksEntityFromJson(JSONObject jsonObject) {
        BlogWorksEntity entity = new BlogWorksEntity();
        try {
            entity.setFirstApprover(jsonObject.getString("first_approver"));
            entity.setFinalApprover(jsonObject.getString("final_approver"));
            entity.setWorkFlag(jsonObject.getBooleanValue("work_flag"));
            entity.setAvatar(jsonObject.getString("avatar"));
            entity.setTaskName(jsonObject.getString("alias"));
            entity.setUserId(jsonObject.getString("mp_user_id"));
            entity.setTitle(jsonObject.getString("title"));
            entity.setBrief(jsonObject.getString("brief"));
            entity.setAuthor(jsonObject.getString("author"));
            entity.setDurationStr(jsonObject.getString("duration_str"));
            entity.setContentType(jsonObject.getString("content_type"));
            entity.setContentFormat(jsonObject.getString("content_format"));
            entity.setPublishAtStr(jsonObject.getString("publish_at_str"));
            entity.setPostId(jsonObject.getString("post_id"));
            entity.setTrackId(jsonObject.getString("track_id"));
            entity.setOrder(jsonObject.getString("order"));
            entity.setTop(jsonObject.getBooleanValue("top"));
            entity.setSourceAvatar(jsonObject.getString("source_avatar"));
            entity.setSourceDesc(jsonObject.getString("source_desc"));
            entity.setSourceAlias(jsonObject.getString("source_alias"));
            entity.setMpType(jsonObject.getIntValue("mp_type"));
            entity.setMp(jsonObject.getBooleanValue("mp"));
            entity.setEnableComment(jsonObject.getBooleanValue("enable_comment"));
            // getOrDefault returns -1 for an absent key, which is an Integer, so status becomes
            // -1. A value stored as another type (for example a Long or a string) fails the
            // instanceof test and leaves status at 0.
            if (jsonObject.getOrDefault("status", -1) != null && jsonObject.getOrDefault("status", -1) instanceof Integer) {
                entity.setStatus((Integer) jsonObject.getOrDefault("status", -1));
            }
            entity.setCount(jsonObject.getIntValue("count"));
            entity.setReadCount(jsonObject.getIntValue("read_count"));
            entity.setLikeCount(jsonObject.getIntValue("like_count"));
            // isLiked and isFollowed are assigned directly; the other fields go through setters.
            entity.isLiked=jsonObject.getBooleanValue("is_liked");
            entity.isFollowed=jsonObject.getBooleanValue("is_follow");
            entity.setSelect(jsonObject.getBooleanValue("select"));
            entity.setShareLink(jsonObject.getString("share_link"));
            entity.setReason(jsonObject.getString("reason"));
            entity.setPopupResult(jsonObject.getIntValue("popup_result"));
            entity.setCid(jsonObject.getString("cid"));
            entity.setCAlias(jsonObject.getString("c_alias"));
            entity.setCommentCount(jsonObject.getIntValue("comment_count"));
            entity.setPublishAt(jsonObject.getLongValue("publish_at"));
            entity.setDuration(jsonObject.getLongValue("duration"));
            entity.setCollect(jsonObject.getBooleanValue("is_collect"));
            entity.setOrigin(jsonObject.getBooleanValue("origin"));
            entity.setCollectCount(jsonObject.getIntValue("collect_count"));
            JSONObject styleObject = jsonObject.getJSONObject("style");
            JSONObject topicObject = jsonObject.getJSONObject("topic");
            // createTopicFromJson returns an empty Topic for a null object, so topic is set even
            // when the JSON has no "topic".
            entity.setTopic(Topic.createTopicFromJson(topicObject));
            Style style = Style.createStyleFromJson(styleObject);
            entity.setStyle(style);
            // Guards null style, null data and empty data before reading index 0. In any of those
            // cases thumb stays null here.
            if (entity.getStyle() != null && entity.getStyle().data != null && entity.getStyle().data.size() != 0) {
                entity.setThumb(entity.getStyle().data.get(0).thumb);
            }
            JSONObject nextMp = jsonObject.getJSONObject("next_pub_media");
            entity.setNextPubMedia(NextPubMediaEntity.createFromJson(nextMp));
            // The payload is read as a string first so its shape can be checked before it is
            // parsed into a typed object.
            String payloadStr = jsonObject.getString("payload");
            if (!TextUtils.isEmpty(payloadStr)) {
                // JSON.parse decides the branch. An object gives a single PayLoad and an array
                // gives a gallery. Any other value, such as a bare string or number, takes neither
                // branch.
                Object obj = JSON.parse(payloadStr);
                if (obj instanceof JSONObject) {
                    // The object is re-read from the parent JSON rather than taken from the parsed
                    // obj. The video fields are copied only when a PayLoad comes back.
                    PayLoad pay = PayLoad.createPayLoadFromJson(jsonObject.getJSONObject("payload"));
                    entity.setPayLoad(pay);
                    if (pay != null) {
                        entity.setVideoThumb(entity.getPayLoad().thumb);
                        entity.setVideoUrl(entity.getPayLoad().url);
                    }
                } else if (obj instanceof JSONArray) {
                    // The gallery list is created before the loop, so an empty array still leaves
                    // a non-null, empty gallery.
                    entity.setGallery(new ArrayList<PayLoad>());
                    JSONArray payloadAry = JSON.parseArray(payloadStr);
                    for (int i = 0; i < payloadAry.size(); i++) {
                        JSONObject item = payloadAry.getJSONObject(i);
                        PayLoad pay = PayLoad.createPayLoadFromJson(item);
                        entity.getGallery().add(pay);
                    }
                    // With an empty payload array, thumb is left as it is.
                    if (TextUtils.isEmpty(entity.getThumb()) && !entity.getGallery().isEmpty()) {
                        // Example: if the style data is empty and the payload is
                        // [{thumb:"a"},{thumb:"b"}], thumb ends up "a".
                        entity.setThumb(entity.getGallery().get(0).thumb);
                    }
                }
            }
            // modifyEntity stays null unless the JSON has a "modify_info" object.
            JSONObject modifyEntity = jsonObject.getJSONObject("modify_info");
            if (jsonObject.getJSONObject("modify_info") != null) {
                entity.setModifyEntity(BlogModifyEntity.createBlogModifyEntityFromJson(modifyEntity));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }

    public String getAuthor() {
        return author;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentFormat() {
        return contentFormat;
    }

    public void setContentFormat(String contentFormat) {
        this.contentFormat = contentFormat;
    }

    public String getPublishAtStr() {
        return publishAtStr;
    }

    public String getPostId() {
        return postId;
    }

    public String getTrackId() {
        return trackId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public void setPublishAtStr(String publishAtStr) {
        this.publishAtStr = publishAtStr;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public long getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(long publishAt) {
        this.publishAt = publishAt;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public Style getStyle() {
        return style;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public boolean isEnableComment() {
        return enableComment;
    }

    public void setEnableComment(boolean enableComment) {
        this.enableComment = enableComment;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<PayLoad> getGallery() {
        return gallery;
    }

    public void setGallery(List<PayLoad> gallery) {
        this.gallery = gallery;
    }

    public boolean isWorkFlag() {
        return workFlag;
    }

    public void setWorkFlag(boolean workFlag) {
        this.workFlag = workFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public BlogModifyEntity getModifyEntity() {
        return modifyEntity;
    }

    public void setModifyEntity(BlogModifyEntity modifyEntity) {
        this.modifyEntity = modifyEntity;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the same cid field as getCid.
     */
    public String getLiveId() {
        return cid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCAlias() {
        return cAlias;
    }

    public void setCAlias(String cAlias) {
        this.cAlias = cAlias;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFirstApprover() {
        return firstApprover;
    }

    public void setFirstApprover(String firstApprover) {
        this.firstApprover = firstApprover;
    }

    public String getFinalApprover() {
        return finalApprover;
    }

    public void setFinalApprover(String finalApprover) {
        this.finalApprover = finalApprover;
    }

    /**
     * Reads sourceAvatar. setUserAvatar and setSourceAvatar both write that field.
     */
    public String getUserAvatar() {
        return sourceAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.sourceAvatar = userAvatar;
    }

    /**
     * Reads sourceAlias, which setUserTitle and setSourceAlias both write.
     */
    public String getUserTitle() {
        return sourceAlias;
    }

    public void setUserTitle(String userTitle) {
        this.sourceAlias = userTitle;
    }

    /**
     * Reads sourceDesc, which setUserDesc and setSourceDesc both write.
     */
    public String getUserDesc() {
        return sourceDesc;
    }

    public void setUserDesc(String userDesc) {
        this.sourceDesc = userDesc;
    }

    public void setSourceAvatar(String sourceAvatar) {
        this.sourceAvatar = sourceAvatar;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public void setSourceAlias(String sourceAlias) {
        this.sourceAlias = sourceAlias;
    }

    public int getMpType() {
        return mpType;
    }

    public void setMpType(int mpType) {
        this.mpType = mpType;
    }

    public boolean isMp() {
        return mp;
    }

    public void setMp(boolean mp) {
        this.mp = mp;
    }

    public boolean isOrigin() {
        return origin;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }

    public PayLoad getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(PayLoad payLoad) {
        this.payLoad = payLoad;
    }

    public NextPubMediaEntity getNextPubMedia() {
        return nextPubMedia;
    }

    public void setNextPubMedia(NextPubMediaEntity nextPubMedia) {
        this.nextPubMedia = nextPubMedia;
    }

    public boolean isIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getPopupResult() {
        return popupResult;
    }

    public void setPopupResult(int popupResult) {
        this.popupResult = popupResult;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    /**
     * Topic the post belongs to, read from the nested "topic" object.
     */
    public static class Topic implements Serializable {
        public String topicId;
        public String topicName;

        public String alias;

        /**
         * Creates the Topic before checking the input, so a null object yields an empty Topic
         * instead of null.
         */
        public static Topic createTopicFromJson(JSONObject jsonObject) {
            Topic topic = null;
            try {
                topic = new Topic();
                if (jsonObject == null) {
                    return topic;
                }
                topic.setTopicId(jsonObject.getString("topic_id"));
                topic.setTopicName(jsonObject.getString("topic_name"));
                topic.setAlias(jsonObject.getString("alias"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return topic;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }
    }
}
