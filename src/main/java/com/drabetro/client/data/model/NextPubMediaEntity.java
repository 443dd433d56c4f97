/*
 * Parses the next post block into id, title and url, and returns null when the block is absent.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** The blog account's next post ("next_pub_media"): its id, title and link. */
public class NextPubMediaEntity implements Serializable {
    public String id;
    public String title;
    public String url;

    /** Null for null input. */
    public static NextPubMediaEntity createFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        // Missing keys leave their field null, so a non-null entity may still lack a url.
        NextPubMediaEntity entity = new NextPubMediaEntity();
        entity.id = jsonObject.getString("id");
        entity.title = jsonObject.getString("title");
        entity.url = jsonObject.getString("url");
        return entity;
    }
}
