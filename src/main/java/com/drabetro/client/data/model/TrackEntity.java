/*
 * Plain Serializable holder with no logic; a non-null Style or PayLoad must itself be Serializable
 * for the whole track to serialize.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/** A track of the audio player; postUid names the post it plays, series its kind (audio, article, ...). */
public class TrackEntity implements Serializable {
    public boolean mp;
    public String postUid;
    public String title;
    public String series;
    public String contentType;
    public String brief;
    public String summary;
    public int readCount;
    public long publishAt;
    public Style style;
    public int duration;
    public String source;
    public PayLoad payload;
}
