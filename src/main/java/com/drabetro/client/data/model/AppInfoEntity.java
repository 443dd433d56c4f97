/*
 * Builds the app-wide display configuration from a fastjson object: silence mode, mourn level,
 * style, primary color and three nested sections. Each nested section is handed to its own entity
 * factory only when the JSON holds that object.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class AppInfoEntity implements Serializable {

    public boolean isSilenceModeEnabled;

    public String mournLevel;

    public String style;

    public String primaryColor;

    public BrandIconEntity brandIconEntity;

    public NavigationBarEntity topNavigationBar;

    public BottomNavigationBarEntity bottomNavigationBar;

    /**
     * Returns null only when the input is null. Otherwise it returns an entity, which may be only
     * partly filled if an exception is thrown part-way through.
     */
    public static AppInfoEntity createAppInfoEntityFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AppInfoEntity appInfoEntity = null;
        try {
            appInfoEntity = new AppInfoEntity();
            // getBooleanValue gives false when the key is absent, so a missing flag reads as
            // disabled.
            appInfoEntity.isSilenceModeEnabled = jsonObject.getBooleanValue("isSilenceModeEnabled");
            appInfoEntity.mournLevel = jsonObject.getString("mournLevel");
            appInfoEntity.style = jsonObject.getString("style");
            appInfoEntity.primaryColor = jsonObject.getString("primaryColor");
            // When a nested object is absent its field stays null, and callers must check for
            // that.
            JSONObject brandIcon = jsonObject.getJSONObject("brandIcon");
            if (brandIcon != null) {
                appInfoEntity.brandIconEntity = BrandIconEntity.createBrandIconEntityFromJson(brandIcon);
            }
            JSONObject topNavigationBar = jsonObject.getJSONObject("topNavigationBar");
            if (topNavigationBar != null) {
                appInfoEntity.topNavigationBar = NavigationBarEntity.createNavigationBarEntityFromJson(topNavigationBar);
            }
            JSONObject bottomNavigationBar = jsonObject.getJSONObject("bottomNavigationBar");
            if (bottomNavigationBar != null) {
                appInfoEntity.bottomNavigationBar = BottomNavigationBarEntity.createBottomNavigationBarEntityFromJson(bottomNavigationBar);
            }
        } catch (Exception e) {
            // The error is only logged. Fields set before the failure are kept, and those after it
            // keep their defaults.
            e.printStackTrace();
        }
        return appInfoEntity;
    }
}
