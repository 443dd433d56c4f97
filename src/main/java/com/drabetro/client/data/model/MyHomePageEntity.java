/*
 * Maps an account's home page JSON onto public fields, renaming the mp_ keys to short names and
 * parsing each entry of "posts" through BlogWorksEntity. The contents list is created with the
 * object, so callers can iterate it without a null check.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A blog account's home page: the account (same keys as BlogEntity), its counts and its works
 * ("posts"). overdueCode is set by the caller when the server answers that the account expired.
 */
public class MyHomePageEntity implements Serializable {
    public String mpUserId;
    public String name;
    public String avatar;
    public String remark;
    public String introduce;
    public String alias;
    public int fans;
    public int likeCount;
    /**
     * Read with getString, so a numeric value arrives as its text while the other counts are ints.
     */
    public String integral;
    public int contentCount;
    public int mpType;
    public boolean isFollow;
    public List<BlogWorksEntity> contents = new ArrayList<>();
    /**
     * The parser never sets it, so it is 0 right after parsing.
     */
    public int overdueCode;

    /**
     * jsonObject must be non-null; absent counts read as 0 and absent flags as false.
     */
    public static MyHomePageEntity createMyHomePageEntityFromJson(JSONObject jsonObject) {
        MyHomePageEntity entity = new MyHomePageEntity();
        entity.mpUserId = jsonObject.getString("mp_user_id");
        entity.name = jsonObject.getString("mp_name");
        entity.avatar = jsonObject.getString("mp_logo");
        entity.remark = jsonObject.getString("mp_remark");
        entity.introduce = jsonObject.getString("mp_introduce");
        entity.alias = jsonObject.getString("alias");
        entity.fans = jsonObject.getIntValue("fans");
        entity.likeCount = jsonObject.getIntValue("like_count");
        entity.integral = jsonObject.getString("integral");
        entity.contentCount = jsonObject.getIntValue("content_count");
        entity.mpType = jsonObject.getIntValue("mp_type");
        entity.isFollow = jsonObject.getBooleanValue("is_follow");
        // The JSON key is "posts" but the entries go into contents; a missing array leaves
        // contents empty.
        JSONArray posts = jsonObject.getJSONArray("posts");
        if (posts != null) {
            for (int i = 0; i < posts.size(); i++) {
                entity.contents.add(BlogWorksEntity.createBlogWorksEntityFromJson(posts.getJSONObject(i)));
            }
        }
        return entity;
    }
}
