/*
 * Turns one JSON object into a TaskEntity by copying five keys into public fields, with the
 * server's "name" key landing in taskName.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** A topic (task) that a blog post can join: its id, name, picture, post count and whether it is pinned. */
public class TaskEntity implements Serializable {
    public String id;
    public String taskName;
    public String thumb;
    public int count;
    public boolean top;

    /**
     * jsonObject must not be null, since the first get on it would throw; a missing key leaves a
     * string null, count 0 and top false.
     */
    public static TaskEntity createTaskEntityFromJson(JSONObject jsonObject) {
        TaskEntity entity = new TaskEntity();
        entity.id = jsonObject.getString("id");
        entity.taskName = jsonObject.getString("name");
        entity.thumb = jsonObject.getString("thumb");
        entity.count = jsonObject.getIntValue("count");
        entity.top = jsonObject.getBooleanValue("top");
        return entity;
    }
}
