/*
 * Builds a LightAppBean from one fastjson object. mark is always set to "f", and eight string
 * fields are copied by key, each left null when its key is absent.
 */
package com.eldero.android.lightapp;

import com.alibaba.fastjson.JSONObject;

public class LightAppParser {
    public static LightAppBean parserLightApp(JSONObject object) {
        LightAppBean bean = new LightAppBean();
        bean.setMark("f");
        bean.setAppid(object.getString("appid"));
        bean.setAppname(object.getString("appname"));
        bean.setUrl(object.getString("url"));
        bean.setIconpath(object.getString("iconpath"));
        bean.setLightapptype(object.getString("lightapptype"));
        bean.setHudongtype(object.getString("hudongtype"));
        bean.setIsshowtopview(object.getString("isshowtopview"));
        bean.setIsopen(object.getString("isopen"));
        return bean;
    }
}
