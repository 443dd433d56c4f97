/*
 * A Serializable picture set: top-level title fields and a download url, plus a list of PicsBean
 * entries that each carry their own id, texts and picture url.
 */
package com.eldero.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A picture set: its title and its pictures.
 */
public class PhotoEntity implements Serializable {

    private String titleid;
    private String titletext;
    private String downurl;
    /**
     * Serializing a PhotoEntity also serializes each list element, so PicsBean must stay
     * Serializable or writing fails with NotSerializableException.
     */
    private List<PicsBean> pics;

    public String getTitleid() {
        return titleid;
    }

    public void setTitleid(String titleid) {
        this.titleid = titleid;
    }

    public String getTitletext() {
        return titletext;
    }

    public void setTitletext(String titletext) {
        this.titletext = titletext;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    /**
     * Returns the stored list itself, or null if never set; changing that list changes this set.
     */
    public List<PicsBean> getPics() {
        return pics;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * One picture of the set and its caption.
     */
    public static class PicsBean implements Serializable {

        /**
         * PicsBean is a static nested class, so a picture holds no hidden reference to its
         * enclosing set and can be serialized on its own.
         */
        private String titleid;
        private String titletext;
        private String titlesubtext;
        private String picurl;

        public String getTitleid() {
            return titleid;
        }

        public void setTitleid(String titleid) {
            this.titleid = titleid;
        }

        public String getTitletext() {
            return titletext;
        }

        public void setTitletext(String titletext) {
            this.titletext = titletext;
        }

        public String getTitlesubtext() {
            return titlesubtext;
        }

        public void setTitlesubtext(String titlesubtext) {
            this.titlesubtext = titlesubtext;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

    }
}
