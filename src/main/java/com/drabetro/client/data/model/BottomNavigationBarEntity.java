/*
 * Parses the bottom navigation bar from JSON: the style fields are read directly, and each element
 * of navigationItems becomes a BottomNavigationBarItem, which in turn parses its own menus.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The bottom navigation bar: its style, label colours, backgrounds (light and dark) and its menus. */
public class BottomNavigationBarEntity implements Serializable {
    public String componentId;
    public String selectedLabelColor;
    public String unselectedLabelColor;
    public String backgroundImg;
    public String darkBackgroundImg;
    public boolean isFrostedGlass;
    public List<BottomNavigationBarItem> navigationItems = new ArrayList<>();

    public static BottomNavigationBarEntity createBottomNavigationBarEntityFromJson(JSONObject jsonObject) {
        BottomNavigationBarEntity entity = new BottomNavigationBarEntity();
        // Missing string keys leave their fields null; these keys are camelCase, unlike the
        // snake_case keys of the blog answers.
        entity.componentId = jsonObject.getString("componentId");
        entity.selectedLabelColor = jsonObject.getString("selectedLabelColor");
        entity.unselectedLabelColor = jsonObject.getString("unselectedLabelColor");
        entity.backgroundImg = jsonObject.getString("backgroundImg");
        entity.darkBackgroundImg = jsonObject.getString("darkBackgroundImg");
        // getBooleanValue reads a missing isFrostedGlass as false.
        entity.isFrostedGlass = jsonObject.getBooleanValue("isFrostedGlass");
        JSONArray items = jsonObject.getJSONArray("navigationItems");
        // A missing navigationItems array keeps the list empty; the JSON order is kept, so item i
        // is the i-th menu of the bar.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                entity.navigationItems.add(BottomNavigationBarItem.createBottomNavigationBarItemFromJson(items.getJSONObject(i)));
            }
        }
        return entity;
    }
}
