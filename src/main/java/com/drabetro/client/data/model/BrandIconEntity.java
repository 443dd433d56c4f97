/*
 * Converts the app's brand icon settings to and from JSON; createBrandIconEntityFromJson and
 * toJsonObject use the same five keys, so the five string fields survive a round trip.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** The app's own icons: pull-down and pull-up refresh, page and video loading, default avatar. */
public class BrandIconEntity implements Serializable {
    public String pullDownIcon;
    public String pullUpIcon;
    public String pageLoadingIcon;
    public String videoLoadingIcon;
    public String defaultAvatarIcon;

    public static BrandIconEntity createBrandIconEntityFromJson(JSONObject jsonObject) {
        BrandIconEntity entity = new BrandIconEntity();
        // A missing key leaves its icon null.
        entity.pullDownIcon = jsonObject.getString("pullDownIcon");
        entity.pullUpIcon = jsonObject.getString("pullUpIcon");
        entity.pageLoadingIcon = jsonObject.getString("pageLoadingIcon");
        entity.videoLoadingIcon = jsonObject.getString("videoLoadingIcon");
        entity.defaultAvatarIcon = jsonObject.getString("defaultAvatarIcon");
        return entity;
    }

    public JSONObject toJsonObject() {
        // Null icons are still put under their keys, so the object always holds all five, though
        // fastjson's toJSONString leaves null values out by default.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pullDownIcon", pullDownIcon);
        jsonObject.put("pullUpIcon", pullUpIcon);
        jsonObject.put("pageLoadingIcon", pageLoadingIcon);
        jsonObject.put("videoLoadingIcon", videoLoadingIcon);
        jsonObject.put("defaultAvatarIcon", defaultAvatarIcon);
        return jsonObject;
    }
}
