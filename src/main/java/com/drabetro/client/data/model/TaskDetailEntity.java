/*
 * Builds a page object from a JSON object by handing each element of its "data" array to
 * BlogWorksEntity's parser and copying "count" as given.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of a channel's (task's) works: {"data":[works],"count":n}. */
public class TaskDetailEntity implements Serializable {
    public List<BlogWorksEntity> data;
    public int count;

    /** Never returns null; a missing "data" gives an empty list. */
    public static TaskDetailEntity createTaskDetailEntityFromJson(JSONObject jsonObject) {
        // The list is created before the null check, so a null argument also gives an empty list,
        // with count left at 0.
        TaskDetailEntity entity = new TaskDetailEntity();
        entity.data = new ArrayList<>();
        if (jsonObject == null) {
            return entity;
        }
        JSONArray works = jsonObject.getJSONArray("data");
        // The null test sits in the loop condition, so {"count":5} with no "data" skips the loop
        // and yields an empty list with count 5.
        for (int i = 0; works != null && i < works.size(); i++) {
            entity.data.add(BlogWorksEntity.createBlogWorksEntityFromJson(works.getJSONObject(i)));
        }
        // count is read as sent, not taken from data.size(), so it can differ from the list's
        // length; fastjson's getIntValue gives 0 when the key is missing.
        entity.count = jsonObject.getIntValue("count");
        return entity;
    }
}
