/*
 * Carries one light app between parsers, lists and screens as a Parcelable. Names and icons appear
 * in more than one field because different parsers fill different ones. CollectAppPresenter fills
 * icon and iconPath, HomePresenter fills icon and iconUrl, and both put the name into name,
 * appName and title.
 */
package com.eldero.android.product.component.lightapp;

import android.os.Parcel;
import android.os.Parcelable;

/** A light app (a service page) as a column or the search lists it: its id, names, address and icon. */
public class LightAppBean implements Parcelable {

    /**
     * The "" defaults hold only until a setter or the Parcel constructor runs, and either one can
     * store null.
     */
    private String appId = "";
    private String name = "";
    private String appName = "";
    private String title = "";
    private String url = "";
    private String icon = "";
    private String iconPath = "";
    private String iconUrl = "";

    public LightAppBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go in at
     * the same place in both methods.
     */
    protected LightAppBean(Parcel in) {
        appId = in.readString();
        name = in.readString();
        appName = in.readString();
        title = in.readString();
        url = in.readString();
        icon = in.readString();
        iconPath = in.readString();
        iconUrl = in.readString();
    }

    /**
     * Lets Android rebuild the bean from a Parcel, for example when it is passed in an Intent or a
     * Bundle.
     */
    public static final Creator<LightAppBean> CREATOR = new Creator<LightAppBean>() {
        @Override
        public LightAppBean createFromParcel(Parcel in) {
            return new LightAppBean(in);
        }

        @Override
        public LightAppBean[] newArray(int size) {
            return new LightAppBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(name);
        dest.writeString(appName);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(icon);
        dest.writeString(iconPath);
        dest.writeString(iconUrl);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
