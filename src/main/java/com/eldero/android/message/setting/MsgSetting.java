/*
 * Holds one message-subscription setting as five strings. Gson fills it from the server reply, and
 * as a Parcelable it can be passed between Android components.
 */
package com.eldero.android.message.setting;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 消息设置项
 */

@Keep
public class MsgSetting implements Parcelable {

    private String appcode;
    private String appName;
    private String account;
    /**
     * The settings screen treats "0" as one state and any other value as the other, toggling
     * between "0" and "1".
     */
    private String subscriptionState;
    private String description;

    public MsgSetting() {
    }

    public String getAccount() {
        return account;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppcode() {
        return appcode;
    }

    public String getDescription() {
        return description;
    }

    public String getSubscriptionState() {
        return subscriptionState;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSubscriptionState(String subscriptionState) {
        this.subscriptionState = subscriptionState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or values are
        // restored into the wrong fields.
        dest.writeString(this.appcode);
        dest.writeString(this.appName);
        dest.writeString(this.account);
        dest.writeString(this.subscriptionState);
        dest.writeString(this.description);
    }

    public MsgSetting(Parcel in) {
        this.appcode = in.readString();
        this.appName = in.readString();
        this.account = in.readString();
        this.subscriptionState = in.readString();
        this.description = in.readString();
    }

    /**
     * Required by the Parcelable contract; unparcelling goes through the Parcel constructor.
     */
    public static final Creator<MsgSetting> CREATOR = new Creator<MsgSetting>() {
        @Override
        public MsgSetting createFromParcel(Parcel source) {
            return new MsgSetting(source);
        }

        @Override
        public MsgSetting[] newArray(int size) {
            return new MsgSetting[size];
        }
    };
}
