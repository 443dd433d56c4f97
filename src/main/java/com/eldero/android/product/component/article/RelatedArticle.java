/*
 * A plain holder of three strings that Android can write into a Parcel and rebuild from one.
 */
package com.eldero.android.product.component.article;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An article recommended under another one: its id, title and address. Kept in an ArticleEntity's
 * recommend list, which goes through a Parcel with it.
 */
public class RelatedArticle implements Parcelable {
    private String articleId;
    private String title;
    private String url;

    public RelatedArticle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (id, title, url). Changing one order without
     * the other would silently swap fields.
     */
    protected RelatedArticle(Parcel in) {
        articleId = in.readString();
        title = in.readString();
        url = in.readString();
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // There are no file descriptors among the fields, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleId);
        dest.writeString(title);
        dest.writeString(url);
    }

    /**
     * Parcel looks up this static CREATOR by name to rebuild each object, including every element
     * of a parcelled list of these.
     */
    public static final Creator<RelatedArticle> CREATOR = new Creator<RelatedArticle>() {
        @Override
        public RelatedArticle createFromParcel(Parcel in) {
            return new RelatedArticle(in);
        }

        @Override
        public RelatedArticle[] newArray(int size) {
            return new RelatedArticle[size];
        }
    };
}
