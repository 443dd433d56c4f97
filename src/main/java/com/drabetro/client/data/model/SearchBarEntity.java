/*
 * Copies four search box style values from JSON as strings.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** The top bar's search box: its colours and corner radius. */
public class SearchBarEntity implements Serializable {
    public String backgroundColor;
    /**
     * The corner radius is kept as text, not as a number.
     */
    public String borderRadius;
    public String iconColor;
    public String textColor;

    /**
     * jsonObject must be non-null, which NavigationBarEntity ensures before calling; any missing
     * key leaves its field null.
     */
    public static SearchBarEntity createSearchBarEntityFromJson(JSONObject jsonObject) {
        SearchBarEntity entity = new SearchBarEntity();
        entity.backgroundColor = jsonObject.getString("backgroundColor");
        entity.borderRadius = jsonObject.getString("borderRadius");
        entity.iconColor = jsonObject.getString("iconColor");
        entity.textColor = jsonObject.getString("textColor");
        return entity;
    }
}
