/*
 * Copies one notice's id, article fields and time from JSON into public fields.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** One system notice: the article it announces (title, thumbnail, link) and its time in seconds. */
public class SystemNoticeInfo implements Serializable {
    public String id;
    public String systemArticleTitle;
    public String systemArticleThumb;
    public String systemArticleLink;
    /**
     * Read with getLongValue, so an absent time gives 0.
     */
    public long noticeTime;

    /**
     * jsonObject must be non-null; SystemNoticeEntity passes each array element as is, so a null
     * element throws NullPointerException here.
     */
    public static SystemNoticeInfo createSystemNoticeInfoFromJson(JSONObject jsonObject) {
        SystemNoticeInfo info = new SystemNoticeInfo();
        info.id = jsonObject.getString("id");
        info.systemArticleTitle = jsonObject.getString("system_article_title");
        info.systemArticleThumb = jsonObject.getString("system_article_thumb");
        info.systemArticleLink = jsonObject.getString("system_article_link");
        info.noticeTime = jsonObject.getLongValue("notice_time");
        return info;
    }
}
