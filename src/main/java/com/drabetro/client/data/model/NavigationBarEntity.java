/*
 * Parses the navigation bar JSON. Plain keys are copied directly, and each of the three nested
 * blocks is handed to its own parser only when present, so an absent block leaves its field null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** The top navigation bar: logos and backgrounds (light and dark), status bar colour, tabs, search box, application entry. */
public class NavigationBarEntity implements Serializable {
    public String logo;
    public String logoDark;
    public String backgroundImg;
    public String backgroundImgDark;
    /**
     * Read with getIntValue, so an absent key gives 0.
     */
    public int statusBarColor;
    public boolean personalShow;
    public TabBarEntity tabBar;
    public SearchBarEntity searchBar;
    public ApplicationEntity application;

    /**
     * jsonObject must be non-null, or the first getString throws NullPointerException.
     */
    public static NavigationBarEntity createNavigationBarEntityFromJson(JSONObject jsonObject) {
        NavigationBarEntity entity = new NavigationBarEntity();
        entity.logo = jsonObject.getString("logo");
        entity.logoDark = jsonObject.getString("logoDark");
        entity.backgroundImg = jsonObject.getString("backgroundImg");
        entity.backgroundImgDark = jsonObject.getString("backgroundImgDark");
        entity.statusBarColor = jsonObject.getIntValue("statusBarColor");
        entity.personalShow = jsonObject.getBooleanValue("personalShow");
        // The check is needed because the TabBarEntity and SearchBarEntity factories read keys
        // from their argument without a null test, so passing a missing block would throw.
        if (jsonObject.getJSONObject("tabBar") != null) {
            entity.tabBar = TabBarEntity.createTabBarEntityFromJson(jsonObject.getJSONObject("tabBar"));
        }
        if (jsonObject.getJSONObject("searchBar") != null) {
            entity.searchBar = SearchBarEntity.createSearchBarEntityFromJson(jsonObject.getJSONObject("searchBar"));
        }
        if (jsonObject.getJSONObject("application") != null) {
            entity.application = ApplicationEntity.createApplicationEntityFromJson(jsonObject.getJSONObject("application"));
        }
        return entity;
    }
}
