/*
 * Exposes site information to uni-app JavaScript through one asynchronous and one synchronous
 * method. Both build the same fixed JSON with a site_id of 1, a site name and an API URL.
 */
package com.drabetro.client.data.model;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class ConfigModule extends UniModule {
    /**
     * Runs on the UI thread and delivers its result through the callback. Nothing happens when the
     * callback is null.
     */
    @UniJSMethod(
            uiThread = true
    )
    public void asyncSiteInfo(JSONObject options, UniJSCallback callback) {
        Log.d("devtag", "asyncSiteInfo: ");
        if (callback != null) {
            JSONObject json = new JSONObject();
            json.put("site_id", 1);
            json.put("site_name", "智媒管家");
            json.put("api_url", "https://api.site.example");
            callback.invoke(json);
        }
    }

    /**
     * Runs off the UI thread and returns the JSON directly to the JavaScript caller.
     */
    @UniJSMethod(
            uiThread = false
    )
    public JSONObject syncSiteInfo() {
        Log.d("devtag", "syncSiteInfo: ");
        JSONObject json = new JSONObject();
        json.put("site_id", 1);
        json.put("site_name", "智媒管家");
        json.put("api_url", "https://api.site.example");
        return json;
    }
}
