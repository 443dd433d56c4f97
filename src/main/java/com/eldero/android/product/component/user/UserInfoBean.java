/*
 * Holds the profile returned after a user logs in and lets it travel between Android components as
 * a Parcelable. Values are set in one go through the long constructor, one at a time through the
 * setters, or rebuilt from a Parcel by CREATOR, which calls the protected Parcel constructor.
 * writeToParcel and that constructor must move the same fields in the same order, because a Parcel
 * stores values by position only, not by name.
 */
package com.eldero.android.product.component.user;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.Keep;

/**
 * 这个类存放用户登陆后返回的用户基本信息。
 */
@Keep
public class UserInfoBean implements Parcelable{
    /**
     * 用户登录名
     */
    private String loginname = "";
    /**
     * 用户昵称
     */
    private String name = "";
    /**
     * 用户头像
     */
    private String headurl = "";
    /**
     * 用户手机号
     */
    private String mobile = "";
    /**
     * 用户邮箱
     */
    private String email = "";
    /**
     * 用户唯一标示
     */
    private String uuid = "";
    /**
     * 用户登录标示
     */
    private String token = "";
    /**
     * 用户身份
     */
    private int usertype =1;
    /**
     * 用户所有注册用户类型
     */
    private String type = "";

    /**
     * 用户是否已验证
     */
    private String isauthuser = "";
    /**
     * 实名认证级别
     */
    private String authlevel = "";
    /**
     * 证件号
     */
    private String papersnumber = "";
    /**
     * 证件类型
     */
    private String paperstype = "";

    /**
     * 用户性别
     */
    private String sex="";

    /**
     * 工商类型
     */
    private String cortype ="";
    /**
     * 工商角色
     */
    private String corrole;
    /**
     * 社会信用代码
     */
    private String cornumber;
    /**
     * 企业名称
     */
    private String corname;
    /**
     * 工商用户证件号
     */
    private String corusercardid = "";
    /**
     * 	工商用户姓名
     */
    private String corusername = "";
    /**
     * 工商用户手机号
     */
    private String corusermobile = "";
    /**
     * 企业安全码
     */
    private String cardid;



    /**
     * Getters return the stored reference as it is, with no copying or null substitution, so what
     * a caller sees depends on which constructor or setter filled the field last.
     */
    public String getAuthlevel() {
        return authlevel;
    }

    /**
     * Returns null for a bean built with the no-argument constructor and never set, because
     * cardid, like corrole, cornumber and corname, has no initial value, while most other String
     * fields start as "".
     */
    public String getCardid() {
        return cardid;
    }

    public String getCorname() {
        return corname;
    }

    public String getCornumber() {
        return cornumber;
    }

    public String getCorrole() {
        return corrole;
    }

    public String getCortype() {
        return cortype;
    }

    public String getCorusercardid() {
        return corusercardid;
    }

    public String getCorusermobile() {
        return corusermobile;
    }

    public String getCorusername() {
        return corusername;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getIsauthuser() {
        return isauthuser;
    }

    public String getLoginname() {
        return loginname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPapersnumber() {
        return papersnumber;
    }

    public String getPaperstype() {
        return paperstype;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    /**
     * Gives 1 when the bean was built with the no-argument constructor and setUsertype was never
     * called.
     */
    public int getUsertype() {
        return usertype;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Copies each argument straight into its field with no null check or trimming, so a null
     * passed here replaces the "" default; callers must keep the exact parameter order, with the
     * int usertype eighth, since almost all parameters are Strings and a swap still compiles.
     */
    public UserInfoBean(String loginname, String name, String headurl, String mobile, String email,
                        String uuid, String token,int usertype,String type,String isauthuser,String authlevel,
                        String papersnumber,String paperstype,String sex,String cortype,String corrole,String cornumber,
                        String corname,String corusercardid,String corusername,String corusermobile,String cardid) {
        this.loginname = loginname;
        this.name = name;
        this.headurl = headurl;
        this.mobile = mobile;
        this.email = email;
        this.uuid = uuid;
        this.token = token;
        this.usertype=usertype;
        this.type=type;
        this.isauthuser=isauthuser;
        this.authlevel=authlevel;
        this.papersnumber=papersnumber;
        this.paperstype= paperstype;
        this.sex=sex;
        this.cortype=cortype;
        this.corrole=corrole;
        this.cornumber=cornumber;
        this.corname=corname;
        this.corusercardid=corusercardid;
        this.corusername=corusername;
        this.corusermobile=corusermobile;
        this.cardid=cardid;
    }

    /**
     * Setters store the value unchanged and validate nothing; a bean already written to a Parcel
     * keeps the old value there, so it must be written again for a change to reach another
     * component.
     */
    public void setAuthlevel(String authlevel) {
        this.authlevel = authlevel;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public void setCorname(String corname) {
        this.corname = corname;
    }

    public void setCornumber(String cornumber) {
        this.cornumber = cornumber;
    }

    public void setCorrole(String corrole) {
        this.corrole = corrole;
    }

    public void setCortype(String cortype) {
        this.cortype = cortype;
    }

    public void setCorusercardid(String corusercardid) {
        this.corusercardid = corusercardid;
    }

    public void setCorusermobile(String corusermobile) {
        this.corusermobile = corusermobile;
    }

    public void setCorusername(String corusername) {
        this.corusername = corusername;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setIsauthuser(String isauthuser) {
        this.isauthuser = isauthuser;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPapersnumber(String papersnumber) {
        this.papersnumber = papersnumber;
    }

    public void setPaperstype(String paperstype) {
        this.paperstype = paperstype;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Returns 0 because the written contents hold only strings and one int, with no file
     * descriptors that would call for the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a fixed sequence: six strings from loginname to uuid, then usertype as an int, then
     * fourteen strings ending with cardid; flags is not used. writeString accepts null, and
     * readString later returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginname);
        dest.writeString(name);
        dest.writeString(headurl);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(uuid);
        // usertype is the only int in the sequence; moving this write without moving readInt in
        // the Parcel constructor would make every later read take the wrong slot.
        dest.writeInt(usertype);
        dest.writeString(type);
        dest.writeString(isauthuser);
        dest.writeString(authlevel);
        dest.writeString(papersnumber);
        dest.writeString(paperstype);
        dest.writeString(sex);
        dest.writeString(cortype);
        dest.writeString(corrole);
        dest.writeString(cornumber);
        dest.writeString(corname);
        dest.writeString(corusercardid);
        dest.writeString(corusername);
        dest.writeString(corusermobile);
        dest.writeString(cardid);
    }
    /**
     * Reads back in exactly the order writeToParcel wrote, and any field added to one of the two
     * methods must go at the same position in the other. Values read here replace the initial
     * ones, so a null string that was written comes back as null rather than "".
     */
    protected UserInfoBean(Parcel in) {
        loginname = in.readString();
        name = in.readString();
        headurl = in.readString();
        mobile = in.readString();
        email = in.readString();
        uuid = in.readString();
        usertype=in.readInt();
        type = in.readString();
        isauthuser=in.readString();
        authlevel=in.readString();
        papersnumber = in.readString();
        paperstype = in.readString();
        sex = in.readString();
        cortype = in.readString();
        corrole = in.readString();
        cornumber = in.readString();
        corname = in.readString();
        corusercardid = in.readString();
        corusername = in.readString();
        corusermobile = in.readString();
        cardid=in.readString();
    }

    /**
     * Leaves every field at its initial value: "" for most strings, null for corrole, cornumber,
     * corname and cardid, and 1 for usertype.
     */
    public UserInfoBean() {

    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the bean from a Parcel;
     * newArray only allocates an array of the requested size, filled with nulls.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }
        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
