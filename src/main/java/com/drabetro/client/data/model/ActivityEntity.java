/*
 * Holds one activity as public fields with no parser of its own; until they are set, the numbers
 * read 0, is_pay reads false and the lists are null.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;
import java.util.List;

/** An activity (a cloud form): its title, covers, link, sign-ups and states. */
public class ActivityEntity implements Serializable {
    public String title;
    public String url;
    public String type;
    public String updated_at;
    public int submitCount;
    public List<String> submitAvatar;
    public List<String> covers;
    public int order_status;
    public int entry_status;
    public boolean is_pay;
}
