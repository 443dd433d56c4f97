/*
 * Carries one blog post through its release as public fields; BlogRequest.releaseBody reads the
 * content fields, and update reads blogWorksEntity for the post id.
 */
package com.drabetro.client.data.model;

import java.io.Serializable;

/**
 * A blog post on its way to the server (BlogReleaseService): the local cover and video files until
 * they are uploaded, then the keys the upload returned; progress and the outcome of the run.
 * blogWorksEntity is the post being edited, null for a new one.
 */
public class BlogReleaseEntity implements Serializable {
    public String title;
    public String brief;
    public String thumbnail;
    public String videoUrl;
    public TaskEntity taskEntity;
    public ChannelEntity channelEntity;
    public BlogWorksEntity blogWorksEntity;

    /**
     * progress and the flags below start at 0 and false; nothing in this class sets them.
     */
    public int progress;
    public boolean coverUploadSuccess;
    public boolean videoUploadSuccess;
    public boolean failed;
    public boolean published;
}
