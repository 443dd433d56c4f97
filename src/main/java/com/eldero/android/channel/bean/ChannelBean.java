/*
 * Carries one channel's configuration as string fields with getters and setters, and moves it
 * between components through an Android Parcel. writeToParcel and the Parcel constructor must
 * handle fields in the same order, because a Parcel holds values by position, not by name. The
 * platform calls CREATOR to rebuild single instances and arrays. HomeMoreDialog reads name,
 * firstpic and compoundPic to draw its grid cells, and hands the whole bean to the routed factory
 * service to get a page URL.
 */
package com.eldero.android.channel.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from renaming or removing this class and its members, so their
 * declared names stay valid for anything that looks them up by name.
 */
@Keep
public class ChannelBean implements Parcelable {
    /**
     * Every code here is held as a String, even numeric ones, so comparisons must be textual, e.g.
     * "10" rather than 10.
     */
    private String coltype;//栏目类型 1.文章列表 2.信息删选列表 3.互动交流 4.直播 5.自媒体 7.问卷调查 8.站内链接 9.vr 10. 站外链接 11.镇街切换 12.招标报名 13.组件号 14.pdf 15.电子政务 16.多城市切换 17.数据服务 18.原生列表 19 城市切换二级 magv 原生推荐 20 轻应用 21 图集 22订阅  23 测试网页
    private String channeltype;//颜色 1.#0072ff风格1 颜色 2.#e54439风格2 颜色 3.#0072ff风格1 类表3 4.#0072ff风格1 类表4 5.默认线图 6.#1a62ff风格6 列表5  7.默认图风格1 列表6  8.#1a62ff风格6 列表7 10.#0058b8 风格4 图集没有跳转和调研等物件  12默认风格九列表图标 13 magv 频道列表 24 风格二
    private String type;//频道分类 1.首页顶部菜单 2.八个图标 3.工作台 4.订阅 5.单独入口  首页显示栏目 1.9宫格栏目 7.一行2个 8.一行6个 9分界栏目

    private String islogin;//是否开通权限 1.所有用户可访问 2.登陆后可访问 3.3.认证后可访问
    private String id;
    private String havenew;//标记新 true 1  false 0
    /**
     * HomeMoreDialog shows this image for a grid cell's selected and pressed states; an empty
     * value leaves those states without an image.
     */
    private String firstpic;//选中的图标
    /**
     * HomeMoreDialog uses this as the image for every other state of a cell.
     */
    private String compoundPic;// 未选中的图标
    private String name;
    private String orderid;//顺序

    private String hudongtype; //互动回复为空表 固定回复咨询cz 固定回复投诉cs 固定回复建议cj
    private String hudongurl; //互动交流地址 调研跳转类型
    private String inventtype;  //调研类型
    private String hudongname;
    private String remark;
    private String cateimgurl; //图集栏目图片
    private String lightappurl; //轻应用地址
    private String issearch; //启动全文搜索  首页搜索引导页
    private String bannerid; //图集栏目轮播id  多城市切换 显示
    private String weibotype; //微博类型
    private String commontype;//0活动报名，1视频点播，2问卷调查（最新几个），3安全出行，4直播，5视频列表，6vr
    private String weexurl;//原生地址转为weex
    private String weexOffline;//微应用虚拟url 代表离线微应用包名

    /**
     * Leaves every field null until setters or the Parcel constructor fill them.
     */
    public ChannelBean() {
    }

    /**
     * The accessors from here on return the stored value unchanged, null included; none of them
     * validates or converts it.
     */
    public String getBannerid() {
        return bannerid;
    }

    public String getCateimgurl() {
        return cateimgurl;
    }

    public String getChanneltype() {
        return channeltype;
    }

    public String getColtype() {
        return coltype;
    }

    public String getCommontype() {
        return commontype;
    }

    public String getCompoundPic() {
        return compoundPic;
    }

    public String getFirstpic() {
        return firstpic;
    }

    public String getHavenew() {
        return havenew;
    }

    public String getHudongname() {
        return hudongname;
    }

    public String getHudongtype() {
        return hudongtype;
    }

    public String getHudongurl() {
        return hudongurl;
    }

    public String getId() {
        return id;
    }

    public String getInventtype() {
        return inventtype;
    }

    public String getIslogin() {
        return islogin;
    }

    public String getIssearch() {
        return issearch;
    }

    public String getLightappurl() {
        return lightappurl;
    }

    public String getName() {
        return name;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }

    public String getWeexOffline() {
        return weexOffline;
    }

    public String getWeexurl() {
        return weexurl;
    }

    public String getWeibotype() {
        return weibotype;
    }

    /**
     * Each setter stores its argument exactly as given, with no trimming, null check or format
     * check.
     */
    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public void setCateimgurl(String cateimgurl) {
        this.cateimgurl = cateimgurl;
    }

    public void setChanneltype(String channeltype) {
        this.channeltype = channeltype;
    }

    public void setColtype(String coltype) {
        this.coltype = coltype;
    }

    public void setCommontype(String commontype) {
        this.commontype = commontype;
    }

    public void setCompoundPic(String compoundPic) {
        this.compoundPic = compoundPic;
    }

    public void setFirstpic(String firstpic) {
        this.firstpic = firstpic;
    }

    public void setHavenew(String havenew) {
        this.havenew = havenew;
    }

    public void setHudongname(String hudongname) {
        this.hudongname = hudongname;
    }

    public void setHudongtype(String hudongtype) {
        this.hudongtype = hudongtype;
    }

    public void setHudongurl(String hudongurl) {
        this.hudongurl = hudongurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventtype(String inventtype) {
        this.inventtype = inventtype;
    }

    public void setIslogin(String islogin) {
        this.islogin = islogin;
    }

    public void setIssearch(String issearch) {
        this.issearch = issearch;
    }

    public void setLightappurl(String lightappurl) {
        this.lightappurl = lightappurl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWeexOffline(String weexOffline) {
        this.weexOffline = weexOffline;
    }

    public void setWeexurl(String weexurl) {
        this.weexurl = weexurl;
    }

    public void setWeibotype(String weibotype) {
        this.weibotype = weibotype;
    }

    /**
     * Zero, because every field is a plain string and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Writes all 23 fields as strings, nulls included. The wire format is this order, not the
     * declaration order: id comes first and weexOffline precedes weexurl. A new field must be
     * appended both here and in the Parcel constructor, at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.havenew);
        dest.writeString(this.channeltype);
        dest.writeString(this.firstpic);
        dest.writeString(this.compoundPic);
        dest.writeString(this.name);
        dest.writeString(this.orderid);
        dest.writeString(this.coltype);
        dest.writeString(this.type);
        dest.writeString(this.islogin);
        dest.writeString(this.hudongtype);
        dest.writeString(this.hudongurl);
        dest.writeString(this.inventtype);
        dest.writeString(this.hudongname);
        dest.writeString(this.remark);
        dest.writeString(this.cateimgurl);
        dest.writeString(this.lightappurl);
        dest.writeString(this.issearch);
        dest.writeString(this.bannerid);
        dest.writeString(this.weibotype);
        dest.writeString(this.commontype);
        dest.writeString(this.weexOffline);
        dest.writeString(this.weexurl);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads silently puts one string
     * in the other's field, e.g. weexurl and weexOffline would trade values.
     */
    public ChannelBean(Parcel in) {
        this.id = in.readString();
        this.havenew = in.readString();
        this.channeltype = in.readString();
        this.firstpic = in.readString();
        this.compoundPic = in.readString();
        this.name = in.readString();
        this.orderid = in.readString();
        this.coltype = in.readString();
        this.type = in.readString();
        this.islogin = in.readString();
        this.hudongtype = in.readString();
        this.hudongurl = in.readString();
        this.inventtype = in.readString();
        this.hudongname = in.readString();
        this.remark = in.readString();
        this.cateimgurl = in.readString();
        this.lightappurl = in.readString();
        this.issearch = in.readString();
        this.bannerid = in.readString();
        this.weibotype = in.readString();
        this.commontype = in.readString();
        this.weexOffline = in.readString();
        this.weexurl = in.readString();
    }

    /**
     * Required by Parcelable; the platform looks up this static field by name to rebuild beans
     * from a Parcel.
     */
    public static final Parcelable.Creator<ChannelBean> CREATOR = new Parcelable.Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            // Only allocates an array of the requested size with null elements; the caller fills
            // them.
            return new ChannelBean[size];
        }
    };

}
