/*
 * Parses booked lives into news items in the same way as the learning centre parser, but reads the
 * "posts" key.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The user's booked lives ("posts"), each a news item. */
public class LiveBookingEntity implements Serializable {
    public List<NewsItemEntity> posts;

    /** An absent "posts" leaves posts null. */
    public static LiveBookingEntity createEntityFromJson(JSONObject jsonObject) {
        LiveBookingEntity entity = new LiveBookingEntity();
        // Null input gives a non-null entity with posts null, while an empty array gives an empty
        // list, so callers must check posts for null before iterating.
        JSONArray posts = jsonObject == null ? null : jsonObject.getJSONArray("posts");
        if (posts != null) {
            entity.posts = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                entity.posts.add(NewsItemEntity.createNewsItemEntityFromJson(posts.getJSONObject(i)));
            }
        }
        return entity;
    }
}
