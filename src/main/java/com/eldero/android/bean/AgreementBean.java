/*
 * A Serializable holder of agreement and popup texts, with one plain getter and setter per field
 * and no logic. Every field is a String that stays null until set.
 */
package com.eldero.android.bean;

import java.io.Serializable;

/**
 * The agreement texts the app shows before first use: the popup, the user agreement, the privacy policy (secretConfig) and the app agreement; secretflag changes when they change.
 */
public class AgreementBean implements Serializable {

    /**
     * With no declared serialVersionUID, Java derives one from the class shape, so adding,
     * removing or retyping a field makes copies serialized before unreadable.
     */
    private String popupContent;
    private String clientPopupTitle;
    private String userAgreementName;
    private String userAgreementContent;
    private String secretAgreementName;
    private String secretConfig;
    /**
     * appAgreementContent and appAgreementTips have no name field, unlike the user and privacy
     * pairs above.
     */
    private String appAgreementContent;
    private String appAgreementTips;
    /**
     * Kept as a String like the others, so two flags are equal only if their texts match exactly.
     */
    private String secretflag;

    public String getPopupContent() {
        return popupContent;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    public String getClientPopupTitle() {
        return clientPopupTitle;
    }

    public void setClientPopupTitle(String clientPopupTitle) {
        this.clientPopupTitle = clientPopupTitle;
    }

    public String getUserAgreementName() {
        return userAgreementName;
    }

    public void setUserAgreementName(String userAgreementName) {
        this.userAgreementName = userAgreementName;
    }

    public String getUserAgreementContent() {
        return userAgreementContent;
    }

    public void setUserAgreementContent(String userAgreementContent) {
        this.userAgreementContent = userAgreementContent;
    }

    public String getSecretAgreementName() {
        return secretAgreementName;
    }

    public void setSecretAgreementName(String secretAgreementName) {
        this.secretAgreementName = secretAgreementName;
    }

    public String getSecretConfig() {
        return secretConfig;
    }

    public void setSecretConfig(String secretConfig) {
        this.secretConfig = secretConfig;
    }

    public String getAppAgreementContent() {
        return appAgreementContent;
    }

    public void setAppAgreementContent(String appAgreementContent) {
        this.appAgreementContent = appAgreementContent;
    }

    public String getAppAgreementTips() {
        return appAgreementTips;
    }

    public void setAppAgreementTips(String appAgreementTips) {
        this.appAgreementTips = appAgreementTips;
    }

    public String getSecretflag() {
        return secretflag;
    }

    public void setSecretflag(String secretflag) {
        this.secretflag = secretflag;
    }

}
