/*
 * Parses one release channel from JSON; BlogRequest.releaseBody sends its id as category_id.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** A channel that a blog post can be released to: its id and name. */
public class ChannelEntity implements Serializable {
    public String id;
    public String name;

    public static ChannelEntity createChannelEntityFromJson(JSONObject jsonObject) {
        ChannelEntity entity = new ChannelEntity();
        // Missing keys leave id or name null.
        entity.id = jsonObject.getString("id");
        entity.name = jsonObject.getString("name");
        return entity;
    }
}
