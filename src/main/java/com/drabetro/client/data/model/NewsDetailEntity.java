/*
 * Holds a post's detail in public fields with no parser of its own. style, payload and gallery
 * reuse the types that list items use.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;
import java.util.List;

/** The detail of a post. */
public class NewsDetailEntity implements Serializable {
    public boolean mp;
    public String postId;
    public String title;
    public String contentType;
    public String brief;
    public String summary;
    public String thumb;
    public int status;
    public String author;
    public String sourceAlias;
    public String sourceAvatar;
    public String mpUserId;
    public String shareLink;
    public String publishAtStr;
    public String durationStr;
    /**
     * publishAt is a number and publishAtStr is display text; nothing here derives one from the
     * other.
     */
    public long publishAt;
    public int readCount;
    public int likeCount;
    public boolean isLiked;
    public boolean isCollection;
    public boolean enableComment;
    public Style style;
    public PayLoad payload;
    public List<PayLoad> gallery;
}
