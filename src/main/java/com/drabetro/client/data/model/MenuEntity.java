package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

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

    public static MenuEntity createMenuEntityFromJson(JSONObject jsonObject) {
        MenuEntity entity = new MenuEntity();
        entity.id = jsonObject.getString("id");
        entity.name = jsonObject.getString("name");
        entity.location = jsonObject.getIntValue("location");
        entity.type = jsonObject.getString("type");
        entity.appType = jsonObject.getString("appType");
        entity.layout = jsonObject.getString("layout");
        entity.notShowHome = jsonObject.getBooleanValue("notShowHome");
        return entity;
    }
}
