/*
 * Plain Serializable holder with public fields and no logic; when filled in, its list elements and
 * dataType must also be Serializable for the whole object to serialize.
 */
package com.drabetro.client.data.model;

import com.drabetro.client.ui.shotvideo.DataType;

import java.io.Serializable;
import java.util.List;

/** Parameters for opening a blog video: the post's id and whether it is an mp (media account) post. */
public class VideoParams implements Serializable {
    public String blogId;
    public boolean isMp;
    /** The list shown on the detail page (type 2: the works of one blog), the one at pos first. */
    public int type;
    public List<BlogWorksEntity> list;
    /**
     * pos is an index into list, so it should lie between 0 and list.size() - 1.
     */
    public int pos;
    public DataType dataType;
    /** Paging and the filters of the list asked for: the works' status, the search's content type and keyword, the channel (taskId, cType) and the feed's cursors. */
    public int pageNo;
    public int pageSize;
    public String status;
    public String contentType;
    public String keyword;
    public String taskId;
    public int cType;
    public String lastId;
    public String maxId;
}
