/*
 * Holds one user's profile, identity-document, corporate and session-token fields as mutable
 * strings plus an int user type, and carries them between Android components through Parcelable.
 * writeToParcel and the Parcel constructor are a pair that must list the same fields in the same
 * order. CREATOR is how the framework reaches that constructor when unmarshalling. A bean is
 * filled by the all-fields constructor, by the no-argument constructor followed by setters, or
 * from a Parcel.
 */
package com.eldero.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class UserInfoBean implements Parcelable {

    /**
     * Most string fields start as an empty string, so a bean built with the no-argument
     * constructor gives a non-null value from their getters; corrole, cornumber, corname and
     * cardid have no initializer and start as null.
     */
    private String uuid="";
    private String loginname="";
    private String name="";
    private String headurl="";
    private String mobile="";
    private String email="";
    /**
     * usertype starts at 1 rather than 0 in an empty bean; it is the only primitive field and
     * travels through the Parcel as an int.
     */
    private int usertype=1;
    private String token="";
    private String isauthuser="";

    private String authlevel="";
    private String papersnumber="";
    private String paperstype="";
    private String sex="";
    private String post="";     //岗位信息
    private String areacode="";     //行政区域代码

    private String cardsafecode="";

    private String cortype="";      //法人证件类型

    /**
     * corrole, cornumber and corname can be null, so callers reading them must handle null;
     * Parcel.writeString accepts null and readString returns it, so null survives a round trip
     * through a Parcel.
     */
    private String corrole;

    private String cornumber;

    private String corname;

    private String corusercardid ="";

    private String corusername ="";

    private String corusermobile ="";

    private String cardid;

    /**
     * Assigns every field directly, so any null argument replaces the empty-string default. token
     * is the eighth argument here but is parceled after cardid, so the constructor's argument
     * order is no guide to the Parcel order.
     */
    public UserInfoBean(String uuid, String loginname, String name, String headurl, String mobile, String email,
                        int usertype, String token, String isauthuser, String authlevel,
                        String papersnumber, String paperstype, String sex, String post,String areacode, String cardsafecode,
                        String cortype, String corrole, String cornumber, String corname, String corusercardid,String corusername,String corusermobile,
                        String cardid) {
        this.uuid = uuid;
        this.loginname = loginname;
        this.name = name;
        this.headurl = headurl;
        this.mobile = mobile;
        this.email = email;
        this.usertype = usertype;
        this.token = token;

        this.isauthuser = isauthuser;
        this.authlevel = authlevel;
        this.papersnumber = papersnumber;
        this.paperstype = paperstype;
        this.sex = sex;
        this.post = post;
        this.areacode = areacode;
        this.cardsafecode = cardsafecode;

        this.cortype = cortype;
        this.corrole = corrole;
        this.cornumber = cornumber;
        this.corname = corname;
        this.corusercardid = corusercardid;
        this.corusername = corusername;
        this.corusermobile = corusermobile;
        this.cardid = cardid;
    }

    /**
     * Leaves every field at its initializer value, for callers that fill the bean through setters.
     */
    public UserInfoBean() {

    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Any drift shifts every
     * later string into the wrong field. sex is written and read last.
     */
    public UserInfoBean(Parcel in) {
        uuid = in.readString();
        loginname = in.readString();
        name = in.readString();
        headurl = in.readString();
        mobile = in.readString();
        email = in.readString();
        usertype = in.readInt();
        isauthuser = in.readString();
        authlevel = in.readString();
        papersnumber = in.readString();
        paperstype = in.readString();

        cortype = in.readString();
        corrole = in.readString();
        cornumber = in.readString();
        corname = in.readString();
        corusercardid = in.readString();
        corusername = in.readString();
        corusermobile = in.readString();
        cardid = in.readString();

        // token is read after cardid, matching its position in writeToParcel rather than its place
        // among the field declarations.
        token = in.readString();
        post = in.readString();
        areacode = in.readString();
        cardsafecode = in.readString();
        sex = in.readString();
    }

    /**
     * The framework finds this Creator through the static field named CREATOR when unmarshalling,
     * so renaming the field breaks reading a UserInfoBean from a Parcel or from Intent extras.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when a typed array of beans
            // is unmarshalled.
            return new UserInfoBean[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getIsauthuser() {
        return isauthuser;
    }

    public void setIsauthuser(String isauthuser) {
        this.isauthuser = isauthuser;
    }

    public String getAuthlevel() {
        return authlevel;
    }

    public void setAuthlevel(String authlevel) {
        this.authlevel = authlevel;
    }

    public String getPapersnumber() {
        return papersnumber;
    }

    public void setPapersnumber(String papersnumber) {
        this.papersnumber = papersnumber;
    }

    public String getPaperstype() {
        return paperstype;
    }

    public void setPaperstype(String paperstype) {
        this.paperstype = paperstype;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getCardsafecode() {
        return cardsafecode;
    }

    public void setCardsafecode(String cardsafecode) {
        this.cardsafecode = cardsafecode;
    }

    public String getCortype() {
        return cortype;
    }

    public void setCortype(String cortype) {
        this.cortype = cortype;
    }

    public String getCorrole() {
        return corrole;
    }

    public void setCorrole(String corrole) {
        this.corrole = corrole;
    }

    public String getCornumber() {
        return cornumber;
    }

    public void setCornumber(String cornumber) {
        this.cornumber = cornumber;
    }

    public String getCorname() {
        return corname;
    }

    public void setCorname(String corname) {
        this.corname = corname;
    }

    public String getCorusercardid() {
        return corusercardid;
    }

    public void setCorusercardid(String corusercardid) {
        this.corusercardid = corusercardid;
    }




    public String getCorusername() {
        return corusername;
    }

    public void setCorusername(String corusername) {
        this.corusername = corusername;
    }

    public String getCorusermobile() {
        return corusermobile;
    }

    public void setCorusermobile(String corusermobile) {
        this.corusermobile = corusermobile;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and an int, with no file descriptors to
        // flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order the Parcel constructor reads them; flags is ignored
        // because no field is itself Parcelable. A new field must go at the same position in both
        // methods, for example appended after sex in each.
        dest.writeString(uuid);
        dest.writeString(loginname);
        dest.writeString(name);
        dest.writeString(headurl);
        dest.writeString(mobile);
        dest.writeString(email);
        // This writeInt must stay paired with the readInt at the same position; reading usertype
        // as a string instead would misalign every later field.
        dest.writeInt(usertype);
        dest.writeString(isauthuser);
        dest.writeString(authlevel);
        dest.writeString(papersnumber);
        dest.writeString(paperstype);

        dest.writeString(cortype);
        dest.writeString(corrole);
        dest.writeString(cornumber);
        dest.writeString(corname);
        dest.writeString(corusercardid);
        dest.writeString(corusername);
        dest.writeString(corusermobile);
        dest.writeString(cardid);
        dest.writeString(token);

        dest.writeString(post);
        dest.writeString(areacode);
        dest.writeString(cardsafecode);
        dest.writeString(sex);
    }
}
