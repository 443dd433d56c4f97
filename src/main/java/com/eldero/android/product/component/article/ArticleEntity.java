/*
 * Carries an article's text, media, share and category strings plus a list of related articles,
 * and can move between components as a Parcelable. Values come in through the setters or the
 * Parcel constructor. writeToParcel and that constructor must handle the fields in the same order
 * and with matching types, because a Parcel stores no field names.
 */
package com.eldero.android.product.component.article;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ArticleEntity implements Parcelable {
    private String articleId;
    private String title;
    private String author;
    private String source;
    private String publishTime;
    private String summary;
    private String url;
    private String imagePath;
    private String videoUrl;
    private String infoType;
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    private String imageUrls;
    private String category;
    /**
     * Related articles. After a Parcel round trip this is never null, because the constructor
     * always starts from a new list.
     */
    private ArrayList<RelatedArticle> recommendList;
    private String tag;




    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ArticleEntity() {

    }

    /**
     * Returns articleId, which only the Parcel constructor sets.
     */
    public String getArticleId() {
        return articleId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSummary() {
        return summary;
    }


    public String getPublishTime() {
        return publishTime;
    }

    public String getAuthor() {
        return author;
    }

    public String getSource() {
        return source;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Zero tells the framework that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen strings, then the recommend list, then tag. Moving or adding a field here
     * needs the same change in the Parcel constructor, or every later field is read shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.articleId);
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.source);
        dest.writeString(this.publishTime);
        dest.writeString(this.summary);
        dest.writeString(this.url);
        dest.writeString(this.imagePath);
        dest.writeString(this.videoUrl);
        dest.writeString(this.infoType);
        dest.writeString(this.shareTitle);
        dest.writeString(this.shareText);
        dest.writeString(this.shareUrl);
        dest.writeString(this.imageUrls);
        dest.writeString(this.category);
        // writeList records each element with its type. A null list is written as a negative
        // length, which readList turns into an empty list.
        dest.writeList(this.recommendList);
        dest.writeString(this.tag);
    }

    /**
     * Restores the fields in writeToParcel's order; null strings come back as null.
     */
    protected ArticleEntity(Parcel in) {
        this.articleId = in.readString();
        this.title = in.readString();
        this.author = in.readString();
        this.source = in.readString();
        this.publishTime = in.readString();
        this.summary = in.readString();
        this.url = in.readString();
        this.imagePath = in.readString();
        this.videoUrl = in.readString();
        this.infoType = in.readString();
        this.shareTitle = in.readString();
        this.shareText = in.readString();
        this.shareUrl = in.readString();
        this.imageUrls = in.readString();
        this.category = in.readString();
        this.recommendList = new ArrayList<RelatedArticle>();
        // The RelatedArticle class loader lets readList rebuild elements of that type, which are
        // appended to the fresh list.
        in.readList(this.recommendList, RelatedArticle.class.getClassLoader());
        this.tag = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild ArticleEntity instances from a
     * Parcel, for example when an Intent extra is read back. newArray serves typed arrays.
     */
    public static final Parcelable.Creator<ArticleEntity> CREATOR = new Parcelable.Creator<ArticleEntity>() {
        @Override
        public ArticleEntity createFromParcel(Parcel source) {
            return new ArticleEntity(source);
        }

        @Override
        public ArticleEntity[] newArray(int size) {
            return new ArticleEntity[size];
        }
    };
    public void setCategory(String category) {
        this.category = category;
    }


    /**
     * Returns the title setTitle keeps.
     */
    public String getTitle() {
        return title;

    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }
}
