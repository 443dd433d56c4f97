/*
 * Plain holder of one banner slide's title, picture address and target address, filled through its
 * setters.
 */
package com.eldero.android.product.data.banner.model;

/**
 * One slide of a banner: its title, picture and the address it opens.
 */
public class BannerBean {
    /**
     * The fields start as "", so a getter gives null only after a setter was given null.
     */
    private String title = "";
    private String imgUrl = "";
    private String url = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
