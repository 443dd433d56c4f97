/*
 * Bean that holds one response's sort list next to its siteflag; neither field is checked, so
 * either may be null when the response leaves it out.
 */
package com.eldero.android.appsite.bean;

import java.util.List;

/**
 * The data of findAllSiteByMobileId: the site sorts and the flag under which the response is cached.
 */
public class SiteData {

    private String siteflag;
    private List<SiteSort> siteSortList;

    public String getSiteflag() {
        return siteflag;
    }

    public void setSiteflag(String siteflag) {
        this.siteflag = siteflag;
    }

    public List<SiteSort> getSiteSortList() {
        return siteSortList;
    }

    public void setSiteSortList(List<SiteSort> siteSortList) {
        this.siteSortList = siteSortList;
    }
}
