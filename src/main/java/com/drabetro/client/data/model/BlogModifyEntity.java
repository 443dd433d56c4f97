/*
 * Parses the review result of a post's modification from JSON.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** The review of a post's modification ("modify_info"): its status and the reason given. */
public class BlogModifyEntity implements Serializable {
    public int status;
    public String reason;

    public static BlogModifyEntity createBlogModifyEntityFromJson(JSONObject jsonObject) {
        BlogModifyEntity entity = new BlogModifyEntity();
        // A missing status reads as 0 through getIntValue, and a missing reason reads as null.
        entity.status = jsonObject.getIntValue("status");
        entity.reason = jsonObject.getString("reason");
        return entity;
    }
}
