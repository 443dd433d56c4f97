/*
 * Groups a channel page's top-level settings (background colour, version flag, recommendation
 * toggle, logo) with its list of ChannelBean entries; each accessor passes its value through
 * unchanged.
 */
package com.eldero.android.channel.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FirstEntity {

    private String bgcolor;
    private String flag;//频道版本 1.老版 2.8个按钮版 3.带背景色版,订阅首页 4.资讯首页 5.9宫格频道版 6.图片链接 7.magv 8.Weex开启
    private String openRecommend;//1显示，2隐藏
    private String logoicon;
    /**
     * Stays null until set. Unlike ChannelBean, this class is not Parcelable, so it cannot be
     * written to a Parcel directly.
     */
    private List<ChannelBean> channels;


    public String getBgcolor() {
        return bgcolor;
    }

    public List<ChannelBean> getChannels() {
        return channels;
    }

    public String getFlag() {
        return flag;
    }

    public String getLogoicon() {
        return logoicon;
    }

    public String getOpenRecommend() {
        return openRecommend;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setChannels(List<ChannelBean> channels) {
        this.channels = channels;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLogoicon(String logoicon) {
        this.logoicon = logoicon;
    }

    public void setOpenRecommend(String openRecommend) {
        this.openRecommend = openRecommend;
    }
}
