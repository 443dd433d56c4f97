/*
 * Represents one list item and also serves as a banner entry through BaseBannerInfo.
 * createNewsItemEntityFromJson is the single entry point. It copies flat keys and builds the style
 * before the thumb so the thumb fallback can use it. It parses nested blocks only when present and
 * recurses for a card's extra posts. The banner getters read the parsed style and thumb.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a news list (an article, audio, video, live, album or a component card holding
 * posts of its own in extra.posts), as the lists, cards and search results show it.
 */
public class NewsItemEntity implements Serializable, BaseBannerInfo {
    public String postId;
    public String recId;
    public String trackId;
    public String title;
    public String brief;
    public String summary;
    public String thumb;
    public String contentType;
    public String contentFormat;
    public String type;
    public String source;
    public String sourceAlias;
    public String sourceAvatar;
    public String author;
    public String mpUserId;
    public String shareLink;
    public String shareImageUrl;
    public String durationStr;
    public String publishAtStr;
    /**
     * publishAt and duration use getLongValue, so an absent value gives 0; durationStr and
     * publishAtStr are kept as sent.
     */
    public long publishAt;
    public long duration;
    public int status;
    public int albumStatus;
    public int readCount;
    public int viewCount;
    public int likeCount;
    public int collectCount;
    public int popupResult;
    public int userNumber;
    public List<String> userAvatars;
    /**
     * order_status, entry_status, is_pay, userNumber, userAvatars and isSelected are not read by
     * the parser and keep their Java defaults after it.
     */
    public int order_status;
    public int entry_status;
    public boolean is_pay;
    public boolean mp;
    public boolean isLiked;
    public boolean isCollect;
    public boolean isFollow;
    public boolean isBooked;
    public boolean enableComment;
    public boolean workFlag;
    public boolean isSelected;
    /** Position in an audio album to play from; -1 for the album itself. */
    public int cposition;
    /**
     * The parser leaves cposition at 0.
     */
    public Style style;
    public PayLoad payload;
    public List<PayLoad> gallery;
    public BlogWorksEntity.Topic topic;
    public TTsAudio tTsAudio;
    public Poster poster;
    public Extra extra;
    public Component component;
    public MpRegionGroup mpRegionGroup;
    /** The article and audio items around this one, handed to the detail screen to play on. */
    public List<NewsItemEntity> voiceList;

    /** The banner picture: the first picture of style, else the item's thumb. */
    public String getXBannerUrl() {
        // Size is checked before get(0), so an empty picture list falls back to thumb. The first
        // style picture wins even when thumb is set. Example: style.data [{thumb "a"}] with thumb
        // "b" gives "a", and no style gives "b".
        if (style != null && style.data != null && style.data.size() > 0) {
            return style.data.get(0).thumb;
        }
        return thumb;
    }

    /** The banner title: the item's title. */
    public String getXBannerTitle() {
        return title;
    }

    /** A card's own posts. */
    public static class Extra implements Serializable {
        /**
         * Null when "extra" has no "posts" array; each element is a full NewsItemEntity parsed
         * recursively.
         */
        public List<NewsItemEntity> posts;
    }

    /** The component a card stands for: id, icon, how many posts it shows and its "more" mode ("none": no more). */
    public static class Component implements Serializable {
        public String id;
        public String icon;
        public String title;
        /**
         * Copied from "show_count"; an absent key gives 0.
         */
        public int show_count;
        /**
         * Read from the "more_model" key.
         */
        public String moreModel;
    }

    /** The poster of a banner item. */
    public static class Poster implements Serializable {
        public String thumb;
        public String frontTitle;
    }

    /** A group of regional accounts (matrix card): its icon, type and regions. */
    public static class MpRegionGroup implements Serializable {
        public String icon;
        public String type;
        /**
         * Always a list, possibly empty, once the group exists, even when "mp_region_list" is
         * missing.
         */
        public List<MpRegion> mpRegionList;
    }

    public static class MpRegion implements Serializable {
        public String id;
        public String name;
        public String icon;
    }

    /** Never returns null; a null argument gives an empty item, missing keys keep their defaults. */
    public static NewsItemEntity createNewsItemEntityFromJson(JSONObject jsonObject) {
        NewsItemEntity entity = new NewsItemEntity();
        if (jsonObject == null) {
            return entity;
        }
        entity.postId = jsonObject.getString("post_id");
        entity.recId = jsonObject.getString("rec_id");
        entity.trackId = jsonObject.getString("track_id");
        entity.title = jsonObject.getString("title");
        entity.brief = jsonObject.getString("brief");
        entity.summary = jsonObject.getString("summary");
        entity.contentType = jsonObject.getString("content_type");
        entity.contentFormat = jsonObject.getString("content_format");
        entity.type = jsonObject.getString("type");
        entity.source = jsonObject.getString("source");
        entity.sourceAlias = jsonObject.getString("source_alias");
        entity.sourceAvatar = jsonObject.getString("source_avatar");
        entity.author = jsonObject.getString("author");
        entity.mpUserId = jsonObject.getString("mp_user_id");
        entity.shareLink = jsonObject.getString("share_link");
        entity.shareImageUrl = jsonObject.getString("share_image_url");
        entity.durationStr = jsonObject.getString("duration_str");
        entity.publishAtStr = jsonObject.getString("publish_at_str");
        entity.publishAt = jsonObject.getLongValue("publish_at");
        entity.duration = jsonObject.getLongValue("duration");
        entity.status = jsonObject.getIntValue("status");
        entity.albumStatus = jsonObject.getIntValue("album_status");
        entity.readCount = jsonObject.getIntValue("read_count");
        entity.viewCount = jsonObject.getIntValue("view_count");
        entity.likeCount = jsonObject.getIntValue("like_count");
        entity.collectCount = jsonObject.getIntValue("collect_count");
        entity.popupResult = jsonObject.getIntValue("popup_result");
        entity.mp = jsonObject.getBooleanValue("mp");
        entity.isLiked = jsonObject.getBooleanValue("is_liked");
        entity.isCollect = jsonObject.getBooleanValue("is_collect");
        entity.isFollow = jsonObject.getBooleanValue("is_follow");
        entity.isBooked = jsonObject.getBooleanValue("is_booked");
        entity.enableComment = jsonObject.getBooleanValue("enable_comment");
        entity.workFlag = jsonObject.getBooleanValue("work_flag");
        // Style is parsed before thumb because the fallback two lines down reads style.data.
        entity.style = Style.createStyleFromJson(jsonObject.getJSONObject("style"));
        entity.thumb = jsonObject.getString("thumb");
        // Only an absent or null thumb triggers the fallback. Example: no "thumb" and style.data
        // [{thumb "p1"},{thumb "p2"}] gives thumb "p1".
        if (entity.thumb == null && entity.style != null && entity.style.data != null && entity.style.data.size() > 0) {
            entity.thumb = entity.style.data.get(0).thumb;
        }
        // Parsed only when present, so topic stays null otherwise.
        if (jsonObject.getJSONObject("topic") != null) {
            entity.topic = BlogWorksEntity.Topic.createTopicFromJson(jsonObject.getJSONObject("topic"));
        }
        // The payload is one object (audio, video, live) or an array (a gallery).
        Object payload = jsonObject.get("payload");
        // Any other type, or an absent key, leaves both payload and gallery null; otherwise
        // exactly one of them is set.
        if (payload instanceof JSONObject) {
            entity.payload = PayLoad.createPayLoadFromJson((JSONObject) payload);
        } else if (payload instanceof JSONArray) {
            JSONArray array = (JSONArray) payload;
            entity.gallery = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                // A null array element adds a null entry to gallery, because createPayLoadFromJson
                // returns null for null.
                entity.gallery.add(PayLoad.createPayLoadFromJson(array.getJSONObject(i)));
            }
        }
        // Built inline with no factory; url and duration come straight from "tts_audio", with an
        // absent duration giving 0.
        JSONObject tts = jsonObject.getJSONObject("tts_audio");
        if (tts != null) {
            entity.tTsAudio = new TTsAudio();
            entity.tTsAudio.url = tts.getString("url");
            entity.tTsAudio.duration = tts.getLongValue("duration");
        }
        JSONObject poster = jsonObject.getJSONObject("poster");
        if (poster != null) {
            entity.poster = new Poster();
            entity.poster.thumb = poster.getString("thumb");
            entity.poster.frontTitle = poster.getString("front_title");
        }
        // An "extra" object without "posts" gives a non-null extra whose posts is null.
        JSONObject extra = jsonObject.getJSONObject("extra");
        if (extra != null) {
            entity.extra = new Extra();
            JSONArray posts = extra.getJSONArray("posts");
            if (posts != null) {
                entity.extra.posts = new ArrayList<>();
                for (int i = 0; i < posts.size(); i++) {
                    // The recursion parses nested cards fully, including their own extra, and has
                    // no depth limit.
                    entity.extra.posts.add(createNewsItemEntityFromJson(posts.getJSONObject(i)));
                }
            }
        }
        // "show_count" keeps its snake-case field name, while "more_model" maps to moreModel.
        JSONObject component = jsonObject.getJSONObject("component");
        if (component != null) {
            entity.component = new Component();
            entity.component.id = component.getString("id");
            entity.component.icon = component.getString("icon");
            entity.component.title = component.getString("title");
            entity.component.show_count = component.getIntValue("show_count");
            entity.component.moreModel = component.getString("more_model");
        }
        JSONObject group = jsonObject.getJSONObject("mp_region_group");
        if (group != null) {
            entity.mpRegionGroup = new MpRegionGroup();
            entity.mpRegionGroup.icon = group.getString("icon");
            entity.mpRegionGroup.type = group.getString("type");
            JSONArray regions = group.getJSONArray("mp_region_list");
            entity.mpRegionGroup.mpRegionList = new ArrayList<>();
            // The null test sits in the loop condition, so a missing list still leaves
            // mpRegionList empty rather than null; a null region element throws
            // NullPointerException at getString.
            for (int i = 0; regions != null && i < regions.size(); i++) {
                MpRegion region = new MpRegion();
                // getJSONObject(i) is looked up again for each key; all three reads use the same
                // element.
                region.id = regions.getJSONObject(i).getString("id");
                region.name = regions.getJSONObject(i).getString("name");
                region.icon = regions.getJSONObject(i).getString("icon");
                entity.mpRegionGroup.mpRegionList.add(region);
            }
        }
        return entity;
    }
}
