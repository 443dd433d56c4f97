/*
 * Plain data holder for one media item of an interview, filled by fastjson's toJavaList from the
 * JSON array that InterviewViewModel receives. @Keep prevents code shrinking from removing or
 * renaming the fields and accessors that this reflective mapping relies on.
 */
package com.eldero.android.jlive.interviewview;

import androidx.annotation.Keep;

@Keep
public class InterviewView {

    /**
     * 创建时间
     */
    private long ctime;
    /**
     * 文件地址
     */
    private String filePath;
    /**
     * 文件类型，0为视频，1为图片
     */
    private int fileType;
    /**
     * 主键
     */
    private String iid;
    /**
     * 说明
     */
    private String mediaDesc;
    /**
     * 新文件名称
     */
    private String newFileName;
    /**
     * 原文件名称
     */
    private String oldFileName;

    public long getCtime() {
        return ctime;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * The adapter branches on this value. Type 0 is drawn with a play icon and opens the player on
     * click. Type 1 is also collected into the photo-browser list. Any other value is drawn as an
     * image but is left out of that list.
     */
    public int getFileType() {
        return fileType;
    }

    public String getIid() {
        return iid;
    }

    public String getMediaDesc() {
        return mediaDesc;
    }

    public String getNewFileName() {
        return newFileName;
    }

    public String getOldFileName() {
        return oldFileName;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public void setMediaDesc(String mediaDesc) {
        this.mediaDesc = mediaDesc;
    }

    public void setNewFileName(String newFileName) {
        this.newFileName = newFileName;
    }

    public void setOldFileName(String oldFileName) {
        this.oldFileName = oldFileName;
    }
}
