/*
 * Moves one agreement between components as a Parcelable. writeToParcel writes the name and then
 * the content, and CREATOR rebuilds the object through the Parcel constructor in that same order.
 */
package com.eldero.android.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One agreement (name and HTML content) that the agreement screen shows.
 */
public class Agreement implements Parcelable {

    private String agreementName;
    private String agreementContent;

    public Agreement() {
    }

    public Agreement(String agreementName, String agreementContent) {
        this.agreementName = agreementName;
        this.agreementContent = agreementContent;
    }

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getAgreementContent() {
        return agreementContent;
    }

    public void setAgreementContent(String agreementContent) {
        this.agreementContent = agreementContent;
    }

    /**
     * Reads must follow the write order; swapping them would put the content into the name.
     * readString returns null for a null written value, so null fields survive the round trip.
     */
    protected Agreement(Parcel in) {
        agreementName = in.readString();
        agreementContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agreementName);
        dest.writeString(agreementContent);
    }

    /**
     * 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Agreement> CREATOR = new Creator<Agreement>() {
        @Override
        public Agreement createFromParcel(Parcel in) {
            return new Agreement(in);
        }

        @Override
        public Agreement[] newArray(int size) {
            return new Agreement[size];
        }
    };

}
