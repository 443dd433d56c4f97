/*
 * Parcelable holder for one article's detail values: mostly strings kept as the server sent them,
 * plus an int comment flag. ArticleParser fills it through its setters from a JSON response.
 * Android copies it through writeToParcel and the Parcel constructor, and those two must agree
 * field for field and in the same order.
 */
package com.eldero.android.article;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ArticleEntity implements Parcelable {

    private String message;
    private String titleId;
    private String title;
    private String titleSubText;
    private String time;
    private String source;
    private String content;
    private String url;
    private String downUrl;
    private String subtitle;
    /**
     * Counts are stored as text exactly as received; nothing here parses them as numbers.
     */
    private String commentnum;
    /**
     * ArticleParser fills this from the virtualread key, not from a readnum key.
     */
    private String readnum;

    private String address;
    private String poitype;
    private String poiLocation;
    /**
     * Stays 0 when the response has no iscomment value, because ArticleParser sets it only when
     * that value is present.
     */
    private int isComment;
    private String visitcount;


    public String getMessage() {
        return message;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleSubText() {
        return titleSubText;
    }

    public String getTime() {
        return time;
    }

    public String getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public String getReadnum() {
        return readnum;
    }
    public String getVisitcount() {
        return visitcount;
    }
    public String getAddress() {
        return address;
    }

    public String getPoitype() {
        return poitype;
    }

    public String getPoiLocation() {
        return poiLocation;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSubText(String titleSubText) {
        this.titleSubText = titleSubText;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public void setReadnum(String readnum) {
        this.readnum = readnum;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPoitype(String poitype) {
        this.poitype = poitype;
    }

    public void setPoiLocation(String poiLocation) {
        this.poiLocation = poiLocation;
    }
    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setVisitcount(String visitcount) {
        this.visitcount = visitcount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format. visitcount, poitype, poiLocation and address follow
        // readnum here, unlike their declaration order, and the Parcel constructor reads them back
        // in exactly this sequence. A string added after readnum in only one of the two methods
        // would shift every later value; for example, the constructor would read the new string as
        // visitcount.
        dest.writeString(this.message);
        dest.writeString(this.titleId);
        dest.writeString(this.title);
        dest.writeString(this.titleSubText);
        dest.writeString(this.time);
        dest.writeString(this.source);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.downUrl);
        dest.writeString(this.subtitle);
        dest.writeString(this.commentnum);
        dest.writeString(this.readnum);
        dest.writeString(this.visitcount);
        dest.writeString(this.poitype);
        dest.writeString(this.poiLocation);
        dest.writeString(this.address);
        // The int is written last. Reading it at any earlier position would interpret a string's
        // bytes as a number.
        dest.writeInt(this.isComment);
    }

    /**
     * Empty constructor used by ArticleParser, which then sets each field.
     */
    public ArticleEntity() {
    }

    /**
     * Mirrors writeToParcel line for line, so keep both methods in the same order.
     */
    public ArticleEntity(Parcel in) {
        this.message = in.readString();
        this.titleId = in.readString();
        this.title = in.readString();
        this.titleSubText = in.readString();
        this.time = in.readString();
        this.source = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.downUrl = in.readString();
        this.subtitle = in.readString();
        this.commentnum = in.readString();
        this.readnum = in.readString();
        this.visitcount = in.readString();
        this.poitype = in.readString();
        this.poiLocation = in.readString();
        this.address = in.readString();
        this.isComment = in.readInt();
    }

    /**
     * Android looks up this exact public static field name to rebuild an ArticleEntity from a
     * Parcel.
     */
    public static final Parcelable.Creator<ArticleEntity> CREATOR = new Parcelable.Creator<ArticleEntity>() {
        @Override
        public ArticleEntity createFromParcel(Parcel source) {
            return new ArticleEntity(source);
        }

        @Override
        public ArticleEntity[] newArray(int size) {
            // The array slots start out null; Android fills them when it reads an array back.
            return new ArticleEntity[size];
        }
    };
}
