/*
 * Carries a contribution's fields in private state behind plain getters and setters. Unlike the
 * other models it has no JSON factory, and payLoad and style are held as strings rather than as
 * parsed PayLoad and Style objects.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/** A contribution as it is released again: payLoad and style are JSON strings. */
public class ContributeReleaseEntity implements Serializable {
    private String id;
    /**
     * id and post_id are separate values; each is set only through its own setter, and neither is
     * derived from the other.
     */
    private String post_id;
    private String title;
    private String series;
    private String brief;
    private String topic_id;
    private String topic_alias;
    /**
     * Held as raw text, so a caller that needs PayLoad or Style fields must parse it first; the
     * setters do no checking and accept null.
     */
    private String payLoad;
    private String style;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPost_id() { return post_id; }
    public void setPost_id(String post_id) { this.post_id = post_id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSeries() { return series; }
    public void setSeries(String series) { this.series = series; }
    public String getBrief() { return brief; }
    public void setBrief(String brief) { this.brief = brief; }
    public String getTopic_id() { return topic_id; }
    public void setTopic_id(String topic_id) { this.topic_id = topic_id; }
    public String getTopic_alias() { return topic_alias; }
    public void setTopic_alias(String topic_alias) { this.topic_alias = topic_alias; }
    public String getPayLoad() { return payLoad; }
    public void setPayLoad(String payLoad) { this.payLoad = payLoad; }
    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
}
