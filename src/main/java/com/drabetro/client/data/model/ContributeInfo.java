/*
 * Holds one contribution of the user, parsed from a server JSON object. The single factory copies
 * seven keys into public fields and does nothing else.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** One work of the signed-in user's blog as the server holds it: its texts, files and review state. */
public class ContributeInfo implements Serializable {
    public String postId;
    public String title;
    public String brief;
    public String thumb;
    public String videoUrl;
    public int status;
    public String reason;

    /**
     * jsonObject must be non-null, or the first getString throws NullPointerException; an absent
     * string key leaves its field null.
     */
    public static ContributeInfo createContributeInfoFromJson(JSONObject jsonObject) {
        ContributeInfo info = new ContributeInfo();
        info.postId = jsonObject.getString("post_id");
        info.title = jsonObject.getString("title");
        info.brief = jsonObject.getString("brief");
        info.thumb = jsonObject.getString("thumb");
        info.videoUrl = jsonObject.getString("video_url");
        // An absent or null "status" reads as 0, so 0 cannot be told apart from a missing value.
        info.status = jsonObject.getIntValue("status");
        info.reason = jsonObject.getString("reason");
        return info;
    }
}
