/*
 * Parses one bottom menu from JSON, reading its flags and texts directly and turning each element
 * of groups into a MenuEntity.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One bottom menu: what it opens (category and binding), whether it is on, the home menu and the
 * first screen, its layout, module type and type, its channels (groups) and the personal centre's
 * background.
 */
public class BottomNavigationBarItem implements Serializable {
    public String id;
    public String title;
    public String category;
    public String binding;
    public boolean isOpen;
    public boolean isHome;
    public boolean isHomeScreen;
    public String layout;
    public int moduleType;
    public String type;
    public String personalBackImg;
    /**
     * Starts empty and is never replaced, so the menu's channels can be iterated without a null
     * check.
     */
    public List<MenuEntity> groups = new ArrayList<>();

    public static BottomNavigationBarItem createBottomNavigationBarItemFromJson(JSONObject jsonObject) {
        BottomNavigationBarItem item = new BottomNavigationBarItem();
        // String keys that are missing leave their fields null.
        item.id = jsonObject.getString("id");
        item.title = jsonObject.getString("title");
        item.category = jsonObject.getString("category");
        item.binding = jsonObject.getString("binding");
        // The three flags read false and moduleType reads 0 when their keys are missing, so an
        // item without isOpen ends up with isOpen false.
        item.isOpen = jsonObject.getBooleanValue("isOpen");
        item.isHome = jsonObject.getBooleanValue("isHome");
        item.isHomeScreen = jsonObject.getBooleanValue("isHomeScreen");
        item.layout = jsonObject.getString("layout");
        item.moduleType = jsonObject.getIntValue("moduleType");
        item.type = jsonObject.getString("type");
        item.personalBackImg = jsonObject.getString("personalBackImg");
        JSONArray groups = jsonObject.getJSONArray("groups");
        // Groups keep the JSON order; a missing groups array leaves the list empty, and a null
        // element is passed on as null to MenuEntity.createMenuEntityFromJson.
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                item.groups.add(MenuEntity.createMenuEntityFromJson(groups.getJSONObject(i)));
            }
        }
        return item;
    }
}
