/*
 * Maps a media-account profile from its snake_case JSON keys into public fields, including the
 * account's recent posts. Each element of the posts array goes through BlogWorksEntity's factory,
 * in order. Entities are compared by id alone.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlogEntity implements Serializable {

    public String id;
    public String name;
    public String mark;
    public String avatar;
    public String introduce;
    public String sign;
    public String alias;
    public int works;
    public int contentCount;
    public int fans;
    public String integral;
    public int type;
    /**
     * null when the JSON has no "posts" array. An empty array gives an empty list.
     */
    public List<BlogWorksEntity> blogWorks;
    public boolean isFollow;
    public boolean canSkipReporter;

    /**
     * Expects a non-null JSONObject. Missing int and boolean keys become 0 and false, and missing
     * strings become null.
     */
    public static BlogEntity createBlogInfoFromJson(JSONObject jsonObject) {
        BlogEntity entity = new BlogEntity();
        try {
            // The profile id comes from "mp_user_id", and the display fields come from the other
            // "mp_"-prefixed keys.
            entity.id = jsonObject.getString("mp_user_id");
            entity.name = jsonObject.getString("mp_name");
            entity.avatar = jsonObject.getString("mp_logo");
            entity.mark = jsonObject.getString("mp_remark");
            entity.introduce = jsonObject.getString("mp_introduce");
            entity.alias = jsonObject.getString("alias");
            entity.works = jsonObject.getIntValue("works");
            entity.contentCount = jsonObject.getIntValue("content_count");
            entity.fans = jsonObject.getIntValue("fans");
            entity.type = jsonObject.getIntValue("mp_type");
            entity.isFollow = jsonObject.getBooleanValue("is_follow");
            entity.canFocus = jsonObject.getBooleanValue("can_focus");
            entity.canSkipReporter = jsonObject.getBooleanValue("can_skip_reporter");
            entity.integral = jsonObject.getString("integral");
            JSONArray blogWorkJsonArray = jsonObject.getJSONArray("posts");
            if (blogWorkJsonArray != null) {
                List<BlogWorksEntity> blogWorks = new ArrayList<>();
                // Keeps the array order. Each element is parsed by BlogWorksEntity, which returns
                // an entity even when parsing fails part-way.
                for (int i = 0; i < blogWorkJsonArray.size(); i++) {
                    BlogWorksEntity blogWorksEntity = BlogWorksEntity.createBlogWorksEntityFromJson(blogWorkJsonArray.getJSONObject(i));
                    blogWorks.add(blogWorksEntity);
                }
                // The list is assigned only after the loop finishes, so an exception inside the
                // loop leaves blogWorks null.
                entity.blogWorks = blogWorks;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Two entities are equal when their id strings match; every other field is ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof BlogEntity) {
            BlogEntity another = (BlogEntity) obj;
            return another.id.equals(id);
        }
        return false;
    }

    /**
     * Filled from "can_focus" by createBlogInfoFromJson.
     */
    public boolean canFocus;
}
