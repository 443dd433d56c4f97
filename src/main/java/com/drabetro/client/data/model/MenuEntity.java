/*
 * Builds a menu tree from JSON. Each node copies its scalar keys and then recurses into
 * "subMenus", so nested menus of any depth become MenuEntity children. Each child's parent link is
 * set from the tree during parsing.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A channel (menu group) of a bottom menu: its id and name, where it shows (location 1: on the
 * home page), its type and app type, and whether the home page leaves it out.
 */
public class MenuEntity implements Serializable {
    public String id;
    public String name;
    public int location;
    public String type;
    public String appType;
    public String layout;
    public boolean notShowHome;
    /** The menu this one lies under, its statistics id, how its page shows the top bars (0 none, 1 header only), its tabs. */
    public String parentId;
    public String trackId;
    public int isShowMain;
    /**
     * Initialised here so it is empty, never null, when "subMenus" is absent.
     */
    public List<MenuEntity> subMenus = new ArrayList<>();

    /**
     * jsonObject must be non-null; missing numeric keys read as 0 and missing flags as false.
     */
    public static MenuEntity createMenuEntityFromJson(JSONObject jsonObject) {
        MenuEntity entity = new MenuEntity();
        entity.id = jsonObject.getString("id");
        entity.name = jsonObject.getString("name");
        entity.location = jsonObject.getIntValue("location");
        entity.type = jsonObject.getString("type");
        entity.appType = jsonObject.getString("appType");
        entity.layout = jsonObject.getString("layout");
        entity.notShowHome = jsonObject.getBooleanValue("notShowHome");
        entity.parentId = jsonObject.getString("parentId");
        entity.trackId = jsonObject.getString("trackId");
        entity.isShowMain = jsonObject.getIntValue("isShowMain");
        // Recursion has no depth limit, so each nesting level adds one stack frame, and a null
        // element in "subMenus" throws NullPointerException in the recursive call.
        JSONArray subMenus = jsonObject.getJSONArray("subMenus");
        if (subMenus != null) {
            for (int i = 0; i < subMenus.size(); i++) {
                MenuEntity subMenu = createMenuEntityFromJson(subMenus.getJSONObject(i));
                // This overrides any "parentId" read from the child's own JSON with this node's
                // id. A top-level menu keeps whatever its JSON held, possibly null. Example: a
                // root with id "7" gives each direct child parentId "7", and their children get
                // that child's id.
                subMenu.parentId = entity.id;
                entity.subMenus.add(subMenu);
            }
        }
        return entity;
    }
}
