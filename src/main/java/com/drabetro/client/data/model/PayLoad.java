/*
 * Parses a post's payload object. NewsItemEntity calls it once for an object payload, or once per
 * element of a gallery array.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/** The "payload" of a post: its live type, live status and start, and its media link. */
public class PayLoad implements Serializable {
    public int type;
    /**
     * status is text while type is an int, matching how they are read (getString versus
     * getIntValue).
     */
    public String status;
    /**
     * begin is read with getLongValue, so an absent value gives 0.
     */
    public long begin;
    public String url;
    public String thumb;
    /** Length of the media in seconds (audio). */
    public long length;
    /**
     * covers and topNS are not read by createPayLoadFromJson and stay null after it.
     */
    public List<String> covers;
    /** The titles a rolling list shows for the post. */
    public List<TopN> topNS;

    /** Returns null for null input; missing keys give null strings and 0 numbers. */
    public static PayLoad createPayLoadFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        PayLoad payLoad = new PayLoad();
        payLoad.type = jsonObject.getIntValue("type");
        payLoad.status = jsonObject.getString("status");
        payLoad.begin = jsonObject.getLongValue("begin");
        payLoad.url = jsonObject.getString("url");
        payLoad.thumb = jsonObject.getString("thumb");
        payLoad.length = jsonObject.getLongValue("length");
        return payLoad;
    }
}
