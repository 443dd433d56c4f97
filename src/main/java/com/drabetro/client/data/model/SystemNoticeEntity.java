/*
 * Parses a notice page into the server's total count and a list of notices, each built by
 * SystemNoticeInfo. Unlike the other models it does not implement Serializable.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A page of system notices and the count of all notices on the server. */
public class SystemNoticeEntity {
    public int count;
    public List<SystemNoticeInfo> notices_info;

    /**
     * jsonObject must be non-null; a missing "count" reads as 0.
     */
    public static SystemNoticeEntity createSystemNoticeEntityFromJson(JSONObject jsonObject) {
        SystemNoticeEntity entity = new SystemNoticeEntity();
        entity.count = jsonObject.getIntValue("count");
        // Created before the array is read, so notices_info is empty, not null, when the key is
        // missing.
        entity.notices_info = new ArrayList<>();
        JSONArray notices = jsonObject.getJSONArray("notices_info");
        if (notices != null) {
            for (int i = 0; i < notices.size(); i++) {
                entity.notices_info.add(SystemNoticeInfo.createSystemNoticeInfoFromJson(notices.getJSONObject(i)));
            }
        }
        return entity;
    }
}
