/*
 * Holds one account row: id, head photo, name, a focus flag and a fans count, each with a getter
 * and setter. NumberPresenter builds one instance from each JSON list element it receives.
 */
package com.eldero.android.product.rgapp.number.mvp;

public class NumberEntity {

    private String accountId;
    private String headPhoto;
    private String accountName;
    private boolean isFocus;
    private int fansNum;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public boolean isIsFocus() {
        return isFocus;
    }

    public void setIsFocus(boolean isFocus) {
        this.isFocus = isFocus;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }
}
