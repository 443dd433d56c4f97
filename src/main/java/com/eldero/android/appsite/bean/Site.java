/*
 * Mutable bean with no logic; its getter and setter pairs let a response map onto iid and name,
 * while selected is list state set on the client.
 */
package com.eldero.android.appsite.bean;

/**
 * A site of a site sort, as the server's findAllSiteByMobileId lists it; selected marks the chosen one in the list.
 */
public class Site {

    private String iid;
    private String name;
    private boolean selected;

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
