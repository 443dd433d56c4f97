/*
 * Reads the hot list switch and title from a JSON object; the factory copes with an absent object
 * by returning null.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** The hot list settings of the login settings: whether it shows and its title. */
public class HotSetting implements Serializable {
    public boolean isShow;
    public String title;

    /** Null for null input. */
    public static HotSetting createHotSettingFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        HotSetting hotSetting = new HotSetting();
        // getBooleanValue turns an absent or null "isShow" into false, so the list stays hidden
        // unless the server sets it.
        hotSetting.isShow = jsonObject.getBooleanValue("isShow");
        hotSetting.title = jsonObject.getString("title");
        return hotSetting;
    }
}
