/*
 * Parses an entry's title, icon, type and an optional nested Payload from fastjson objects. The
 * entry's type is copied as given. Payload holds one set of fields each for mini-program, H5,
 * channel, post and app targets. Both factories swallow exceptions without logging and return the
 * partly filled object.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class KongoEntity implements Serializable {
    /**
     * Fixed type strings. The parser copies the "type" key verbatim and does not check it against
     * these.
     */
    public static final String TYPE_LIST = "list";
    public static final String TYPE_H5 = "h5";
    public static final String TYPE_MP = "mp";
    public static final String TYPE_APP = "app";
    public static final String TYPE_DOC = "doc";
    public static final String TYPE_POLITICAL = "political";

    public String title;
    public String icon;
    public String type;

    public Payload payload;

    /**
     * Returns a non-null entity unless construction fails. With a null input the first read throws
     * silently, and an empty entity is returned.
     */
    public static KongoEntity createDataFromJson(JSONObject jsonObject) {
        KongoEntity entity = null;
        try {
            entity = new KongoEntity();
            entity.setTitle(jsonObject.getString("title"));
            entity.setIcon(jsonObject.getString("icon"));
            entity.setType(jsonObject.getString("type"));
            // payload stays null when the JSON has no "payload" object.
            JSONObject payloadJson = jsonObject.getJSONObject("payload");
            if (payloadJson != null) {
                entity.setPayload(Payload.createDataFromJson(payloadJson));
            }
        } catch (Exception e) {
        }
        return entity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Target details for an entry. Which fields are meaningful depends on the type key, but the
     * parser fills all of them regardless.
     */
    public static class Payload implements Serializable {
        public String type;
        public String miniapp_id;
        public String miniAppOriginId;
        public String miniAppUrl;
        public String h5Url;
        public String channelId;
        public String channelType;
        public String channelLayout;
        public String channelUrl;
        public String postId;
        public String postContentType;
        public String postContentLink;
        public String appType;
        public boolean isSufuban;

        /**
         * Reads every key unconditionally; missing string keys become null.
         */
        public static Payload createDataFromJson(JSONObject jsonObject) {
            Payload payload = null;
            try {
                payload = new Payload();
                payload.setType(jsonObject.getString("type"));
                payload.setMiniapp_id(jsonObject.getString("miniapp_id"));
                payload.setMiniAppOriginId(jsonObject.getString("miniapp_origin_id"));
                payload.setMiniAppUrl(jsonObject.getString("miniapp_url"));
                payload.setH5Url(jsonObject.getString("h5_url"));
                payload.setChannelId(jsonObject.getString("channel_id"));
                payload.setChannelType(jsonObject.getString("channel_type"));
                payload.setChannelLayout(jsonObject.getString("channel_layout"));
                payload.setChannelUrl(jsonObject.getString("channel_url"));
                payload.setPostId(jsonObject.getString("post_id"));
                payload.setPostContentType(jsonObject.getString("post_content_type"));
                payload.setPostContentLink(jsonObject.getString("post_content_link"));
                payload.setAppType(jsonObject.getString("app_type"));
                // getBoolean returns a Boolean that is unboxed into setSufuban. A missing key
                // therefore throws, and the empty catch absorbs it. Because this is the last call,
                // every other field is already set and isSufuban stays false.
                payload.setSufuban(jsonObject.getBoolean("is_sufuban"));
            } catch (Exception e) {
            }
            // The exception is swallowed without logging, so a failed parse shows up only as null
            // fields.
            return payload;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setSufuban(boolean sufuban) {
            isSufuban = sufuban;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMiniapp_id(String miniapp_id) {
            this.miniapp_id = miniapp_id;
        }

        public void setMiniAppOriginId(String miniAppOriginId) {
            this.miniAppOriginId = miniAppOriginId;
        }

        public void setMiniAppUrl(String miniAppUrl) {
            this.miniAppUrl = miniAppUrl;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public void setChannelLayout(String channelLayout) {
            this.channelLayout = channelLayout;
        }

        public void setChannelUrl(String channelUrl) {
            this.channelUrl = channelUrl;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setPostContentType(String postContentType) {
            this.postContentType = postContentType;
        }

        public void setPostContentLink(String postContentLink) {
            this.postContentLink = postContentLink;
        }
    }
}
