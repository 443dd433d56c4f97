/*
 * Parses a menu page into the total count and the page's blog accounts, each built by BlogEntity's
 * parser.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of a menu's list: the blog accounts of the page ("mps") and how many there are in all ("count"). */
public class MenuNewsEntity implements Serializable {
    /**
     * Empty, not null, when "mps" is absent; its size covers this page only, while count is the
     * server's total.
     */
    public List<BlogEntity> mps = new ArrayList<>();
    public int count;

    /**
     * jsonObject must be non-null; a missing "count" reads as 0.
     */
    public static MenuNewsEntity createMenuNewsEntityFromJson(JSONObject jsonObject) {
        MenuNewsEntity entity = new MenuNewsEntity();
        entity.count = jsonObject.getIntValue("count");
        JSONArray mps = jsonObject.getJSONArray("mps");
        if (mps != null) {
            for (int i = 0; i < mps.size(); i++) {
                entity.mps.add(BlogEntity.createBlogInfoFromJson(mps.getJSONObject(i)));
            }
        }
        return entity;
    }
}
