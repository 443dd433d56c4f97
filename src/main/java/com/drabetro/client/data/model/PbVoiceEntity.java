/*
 * Holds one voice list entry in public fields with no parser; it reuses Style and PayLoad for its
 * pictures and media.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/** An item of the voice (listen) list. */
public class PbVoiceEntity implements Serializable {
    public boolean mp;
    public String postId;
    public String title;
    public String contentType;
    public String brief;
    public String summary;
    public int readCount;
    public long publishAt;
    public Style style;
    /**
     * duration is an int here, while NewsItemEntity holds it as a long.
     */
    public int duration;
    public String source;
    public PayLoad payload;
}
