/*
 * Holds one banner entry's URL string and title, read through the getters that XBanner's
 * BaseBannerInfo interface asks for; values come from the two-argument constructor or the setters,
 * otherwise both stay null.
 */
package com.eldero.android.jlive.bean;

import androidx.annotation.Keep;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

@Keep
public class BannerDataBean implements BaseBannerInfo {
    private String xBannerUrl;
    private String xBannerTitle;

    public  BannerDataBean(){

    }
    public String getXBannerTitle() {
        return xBannerTitle;
    }

    public Object getXBannerUrl() {
        return xBannerUrl;
    }



    public void setxBannerTitle(String xBannerTitle) {
        this.xBannerTitle = xBannerTitle;
    }

    public void setxBannerUrl(String xBannerUrl) {
        this.xBannerUrl = xBannerUrl;
    }
    public BannerDataBean(String xBannerUrl, String xBannerTitle) {
        this.xBannerUrl = xBannerUrl;
        this.xBannerTitle = xBannerTitle;
    }
}
