/*
 * Holds one channel entry as twenty-two strings, any of which may be null, and lets it move
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * fields in one fixed sequence, and CREATOR rebuilds instances through that constructor, so the
 * two lists must always match. Plain getters and setters read and replace each string without
 * parsing or checking it. HomeCenterFragment reads the name and icon URL from these beans to build
 * its tabs and passes them on to create channel fragments.
 */
package com.eldero.android.product.component.channel;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;

@Keep
public class ChannelBean implements Parcelable {
    /**
     * Every field is a String, so values that look numeric, such as orderid, stay as text and are
     * never converted here.
     */
    private String id ,havenew ,channeltype ,firstpic ,name ,orderid ,coltype, type ,
            islogin ,hudongtype ,hudongurl ,inventtype ,hudongname ,remark ,cateimgurl ,lightappurl ,issearch ;
    /**
     * These five fields come last in both parcel methods, so a new field must go at the same
     * position in both the Parcel constructor and writeToParcel.
     */
    private String bannerid,weibotype,commontype,weexOffline,weexurl;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Parcel strings carry no
     * names, so swapping two reads would silently put the name value into orderid, for example.
     */
    protected ChannelBean(Parcel in) {
        id = in.readString();
        havenew = in.readString();
        channeltype = in.readString();
        firstpic = in.readString();
        name = in.readString();
        orderid = in.readString();
        coltype = in.readString();
        type = in.readString();
        islogin = in.readString();
        hudongtype = in.readString();
        hudongurl = in.readString();
        inventtype = in.readString();
        hudongname = in.readString();
        remark = in.readString();
        cateimgurl = in.readString();
        lightappurl = in.readString();
        issearch = in.readString();
        bannerid = in.readString();
        weibotype = in.readString();
        commontype = in.readString();
        weexOffline = in.readString();
        weexurl = in.readString();
    }

    /**
     * Getters return the stored reference as it is, including null when the field was never set or
     * was parceled as null.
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
     * Setters overwrite a single field with no validation; another component sees the change only
     * if the bean is parceled again afterwards.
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

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds because only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and the matching readString returns null, so unset fields
        // survive a round trip unchanged.
        dest.writeString(id);
        dest.writeString(havenew);
        dest.writeString(channeltype);
        dest.writeString(firstpic);
        dest.writeString(name);
        dest.writeString(orderid);
        dest.writeString(coltype);
        dest.writeString(type);
        dest.writeString(islogin);
        dest.writeString(hudongtype);
        dest.writeString(hudongurl);
        dest.writeString(inventtype);
        dest.writeString(hudongname);
        dest.writeString(remark);
        dest.writeString(cateimgurl);
        dest.writeString(lightappurl);
        dest.writeString(issearch);
        dest.writeString(bannerid);
        dest.writeString(weibotype);
        dest.writeString(commontype);
        dest.writeString(weexOffline);
        dest.writeString(weexurl);
    }

    /**
     * Android reads this static field to rebuild beans from a parcel. createFromParcel delegates
     * to the protected constructor, and newArray returns a typed array whose elements all start as
     * null.
     */
    public static final Creator<ChannelBean> CREATOR = new Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel in) {
            return new ChannelBean(in);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };

    /**
     * Sets all twenty-two fields at once; the parameter order follows the field declarations,
     * which is also the parcel order.
     */
    public ChannelBean(String id, String havenew, String channeltype, String firstpic, String name, String orderid, String coltype, String type, String islogin, String hudongtype, String hudongurl, String inventtype, String hudongname, String remark, String cateimgurl, String lightappurl, String issearch, String bannerid, String weibotype, String commontype, String weexOffline, String weexurl) {
        this.id = id;
        this.havenew = havenew;
        this.channeltype = channeltype;
        this.firstpic = firstpic;
        this.name = name;
        this.orderid = orderid;
        this.coltype = coltype;
        this.type = type;
        this.islogin = islogin;
        this.hudongtype = hudongtype;
        this.hudongurl = hudongurl;
        this.inventtype = inventtype;
        this.hudongname = hudongname;
        this.remark = remark;
        this.cateimgurl = cateimgurl;
        this.lightappurl = lightappurl;
        this.issearch = issearch;
        this.bannerid = bannerid;
        this.weibotype = weibotype;
        this.commontype = commontype;
        this.weexOffline = weexOffline;
        this.weexurl = weexurl;
    }

    /**
     * Leaves every field null; values can then be filled through the setters.
     */
    public ChannelBean() {
    }
}
