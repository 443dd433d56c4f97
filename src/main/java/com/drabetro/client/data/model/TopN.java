/*
 * Plain Serializable holder with public fields and no logic; whoever builds it sets each field
 * directly.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/** One title of a post's rolling list (its payload's topNS). */
public class TopN implements Serializable {
    public String postId;
    public String title;
    public String contentType;
    public String thumb;
    public String durationStr;
    public int albumStatus;
    public Style style;
}
