/*
 * Builds a SettingEntity from a settings JSON object, reading the share-channel, login and poster
 * flags as booleans that default to false when absent, and handing the nested hot_setting object
 * to HotSetting.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class SettingEntity implements Serializable {
    public boolean isWechat;
    public boolean isWeibo;
    public boolean isQQ;
    public boolean isLogin;

    public String recommendText;

    //海报分享
    public boolean isPoster;
    public HotSetting hot_setting;

    /**
     * Returns null only for a null argument; otherwise the entity is created before anything can
     * throw, so a parse failure still returns a non-null, partly filled instance.
     */
    public static SettingEntity createSettingEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        SettingEntity settingEntity = null;
        try {
            settingEntity = new SettingEntity();
            settingEntity.isQQ = jsonObject.getBooleanValue("isQQ");
            settingEntity.isWechat = jsonObject.getBooleanValue("isWechat");
            settingEntity.isWeibo = jsonObject.getBooleanValue("isWeibo");
            settingEntity.isLogin = jsonObject.getBooleanValue("isLogin");
            settingEntity.isPoster = jsonObject.getBooleanValue("isPoster");

            // The JSON key is recommendedText while the field is recommendText.
            settingEntity.recommendText = jsonObject.getString("recommendedText");
            JSONObject hot_setting = jsonObject.getJSONObject("hot_setting");
            HotSetting hotSetting = HotSetting.createHotSettingFromJson(hot_setting);
            settingEntity.hot_setting = hotSetting;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return settingEntity;
    }
}
