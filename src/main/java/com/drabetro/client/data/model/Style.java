/*
 * Parses how a post shows: banner values are copied, and each element of "data" becomes a Picture
 * holding only its thumb. NewsItemEntity uses the first picture as its thumb fallback and banner
 * url.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** How a post shows in a list: its pictures (data, each with its thumb) and, in a banner, the banner image and theme colour. */
public class Style implements Serializable {
    /**
     * Null when "data" is absent and empty when it is an empty array, so readers check both.
     */
    public List<Picture> data;
    public String bannerUrl;
    public String bannerThemeColor;

    public static class Picture implements Serializable {
        public String thumb;
    }

    /** Null for null input. */
    public static Style createStyleFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        Style style = new Style();
        style.bannerUrl = jsonObject.getString("banner_url");
        style.bannerThemeColor = jsonObject.getString("banner_theme_color");
        JSONArray pictures = jsonObject.getJSONArray("data");
        if (pictures != null) {
            style.data = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                Picture picture = new Picture();
                // A null element in "data" throws NullPointerException here, because
                // getJSONObject(i) returns null for it.
                picture.thumb = pictures.getJSONObject(i).getString("thumb");
                style.data.add(picture);
            }
        }
        return style;
    }
}
