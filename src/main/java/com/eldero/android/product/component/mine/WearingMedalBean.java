/*
 * Holds one medal worn by the user so it can cross Android component boundaries as a Parcelable;
 * outside this class, only the name and image URL can be read. writeToParcel and the Parcel
 * constructor must keep the same field order and types, because the stream carries no field names.
 */
package com.eldero.android.product.component.mine;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户佩戴的勋章
 */

public class WearingMedalBean implements Parcelable {

    private String medalId;

    private boolean isWorn;

    private long startTime;

    private long endTime;

    private int level;

    private String medalType;

    private String medalName;

    private int score;

    private int sort;

    private String imageUrl;

    private int width;

    private int height;

    public WearingMedalBean() {
    }

    public String getMedalName() {
        return medalName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.medalId);
        // The boolean travels as one byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.isWorn ? (byte) 1 : (byte) 0);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.level);
        dest.writeString(this.medalType);
        dest.writeString(this.medalName);
        dest.writeInt(this.score);
        dest.writeInt(this.sort);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a new field must be added at
     * the same position in both methods.
     */
    protected WearingMedalBean(Parcel in) {
        this.medalId = in.readString();
        this.isWorn = in.readByte() != 0;
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.level = in.readInt();
        this.medalType = in.readString();
        this.medalName = in.readString();
        this.score = in.readInt();
        this.sort = in.readInt();
        this.imageUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances, and typed arrays of them, from a Parcel.
     */
    public static final Creator<WearingMedalBean> CREATOR = new Creator<WearingMedalBean>() {
        @Override
        public WearingMedalBean createFromParcel(Parcel source) {
            return new WearingMedalBean(source);
        }

        @Override
        public WearingMedalBean[] newArray(int size) {
            return new WearingMedalBean[size];
        }
    };
}
