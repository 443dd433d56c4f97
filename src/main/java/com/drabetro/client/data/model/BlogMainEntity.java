/*
 * Parses a page of blog works from JSON, turning each element of contents, in order, into a
 * BlogWorksEntity.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of blog works ("contents") and the number of works in all ("content_count"). */
public class BlogMainEntity implements Serializable {
    /**
     * Starts empty, so callers can iterate it even when the JSON had no contents.
     */
    public List<BlogWorksEntity> contents = new ArrayList<>();
    public int contentCount;

    public static BlogMainEntity createBlogMainEntityFromJson(JSONObject jsonObject) {
        BlogMainEntity entity = new BlogMainEntity();
        // getIntValue gives 0 when content_count is missing, and a missing contents array leaves
        // the list empty rather than null.
        entity.contentCount = jsonObject.getIntValue("content_count");
        JSONArray contents = jsonObject.getJSONArray("contents");
        if (contents != null) {
            for (int i = 0; i < contents.size(); i++) {
                entity.contents.add(BlogWorksEntity.createBlogWorksEntityFromJson(contents.getJSONObject(i)));
            }
        }
        return entity;
    }
}
