/*
 * Holds one top-bar application entry, built from JSON by createApplicationEntityFromJson.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** The application entry of the top bar: its title, icon and link. */
public class ApplicationEntity implements Serializable {
    public String title;
    public String icon;
    public String link;

    public static ApplicationEntity createApplicationEntityFromJson(JSONObject jsonObject) {
        ApplicationEntity entity = new ApplicationEntity();
        // Each missing key leaves its field null, and fastjson's getString turns a non-string
        // value into its text; a null jsonObject throws NullPointerException.
        entity.title = jsonObject.getString("title");
        entity.icon = jsonObject.getString("icon");
        entity.link = jsonObject.getString("link");
        return entity;
    }
}
