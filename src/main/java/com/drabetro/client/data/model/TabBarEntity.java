/*
 * Copies the tab bar's style id, three colours and the all-menus icon from JSON as strings.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** The top bar's tabs: their style (componentId), label and indicator colours, the "all menus" icon. */
public class TabBarEntity implements Serializable {
    public String componentId;
    public String selectedLabelColor;
    public String unselectedLabelColor;
    public String indicatorColor;
    /**
     * A string holding the icon as the JSON gives it, not a boolean flag.
     */
    public String showAllMenuOptionsIcon;

    /**
     * jsonObject must be non-null, which NavigationBarEntity checks before calling; absent keys
     * leave their field null, so each colour may be null.
     */
    public static TabBarEntity createTabBarEntityFromJson(JSONObject jsonObject) {
        TabBarEntity entity = new TabBarEntity();
        entity.componentId = jsonObject.getString("componentId");
        entity.selectedLabelColor = jsonObject.getString("selectedLabelColor");
        entity.unselectedLabelColor = jsonObject.getString("unselectedLabelColor");
        entity.indicatorColor = jsonObject.getString("indicatorColor");
        entity.showAllMenuOptionsIcon = jsonObject.getString("showAllMenuOptionsIcon");
        return entity;
    }
}
