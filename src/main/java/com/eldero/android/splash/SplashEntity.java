/*
 * Holds the splash response that SplashModel.requestSplash builds with Gson from JSON: four
 * strings and a list of PicsBean entries, filled by matching field names. @Keep stops shrinking
 * from renaming or removing them, which that name-based mapping relies on.
 */
package com.eldero.android.splash;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SplashEntity {

    private String flag;
    private String logintype;
    private String opengjr;
    private String overall;
    private List<PicsBean> pics;

    public String getFlag() {
        return flag;
    }

    public String getLogintype() {
        return logintype;
    }

    public String getOpengjr() {
        return opengjr;
    }

    public String getOverall() {
        return overall;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

    public void setOpengjr(String opengjr) {
        this.opengjr = opengjr;
    }

    public void setOverall(String overall) {
        this.overall = overall;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }
}
