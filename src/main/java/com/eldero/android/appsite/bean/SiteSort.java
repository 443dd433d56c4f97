/*
 * Bean for a sort and its nested sites: like Site, with an added type and siteList, and no logic
 * of its own.
 */
package com.eldero.android.appsite.bean;

import java.util.List;

/**
 * A sort (group) of sites; only sorts of type 0 are listed for selection.
 */
public class SiteSort {

    private String iid;
    private String name;
    private int type;
    /**
     * Selection state of the sort itself, separate from the selected flags of its sites.
     */
    private boolean selected;
    /**
     * May be null when a sort arrives without sites.
     */
    private List<Site> siteList;

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<Site> getSiteList() {
        return siteList;
    }

    public void setSiteList(List<Site> siteList) {
        this.siteList = siteList;
    }
}
