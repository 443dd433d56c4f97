/*
 * Food card company record that can pass between Android components as a Parcelable. writeToParcel
 * writes its five strings in a fixed order. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order. RgMineContract.View.showFoodCardData receives lists of these.
 */
package com.eldero.android.product.rgapp.user.mvp;

import android.os.Parcel;
import android.os.Parcelable;

public class FoodCorpEntity implements Parcelable {

    private String balance;
    private String corp_code;
    private String corp_id;
    private String corp_name;
    private String version;

    /**
     * Reads must follow the exact order used by writeToParcel: id, name, code, version, balance.
     * Swapping two lines would silently put values into the wrong fields.
     */
    public FoodCorpEntity(Parcel in) {
        corp_id = in.readString();
        corp_name = in.readString();
        corp_code = in.readString();
        version = in.readString();
        balance = in.readString();
    }

    /**
     * Used by the platform to rebuild single instances and typed arrays when unparcelling.
     */
    public static final Creator<FoodCorpEntity> CREATOR = new Creator<FoodCorpEntity>() {
        @Override
        public FoodCorpEntity createFromParcel(Parcel in) {
            return new FoodCorpEntity(in);
        }

        @Override
        public FoodCorpEntity[] newArray(int size) {
            return new FoodCorpEntity[size];
        }
    };

    public String getBalance() {
        return balance;
    }

    public String getCorp_code() {
        return corp_code;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public String getVersion() {
        return version;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCorp_code(String corp_code) {
        this.corp_code = corp_code;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(corp_id);
        dest.writeString(corp_name);
        dest.writeString(corp_code);
        dest.writeString(version);
        dest.writeString(balance);
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
