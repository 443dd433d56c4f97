/*
 * Builds a fresh fastjson object holding the device id from DeviceUtils, the Build.MODEL string
 * and the fixed platform "android"; callers add their own fields to the returned object.
 */
package com.drabetro.ctmediacloud.config;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.common.DeviceUtils;

/**
 * The fields every sign-in request to the API server starts with: the device (its id, which the
 * anonymous session is bound to), its model and the platform.
 */
public class APIUtils {

    public static JSONObject createBaseJsonObject(Context context) {
        JSONObject params = new JSONObject();
        params.put("device_id", DeviceUtils.getDeviceId(context));
        params.put("device_model", Build.MODEL);
        params.put("platform", "android");
        return params;
    }
}
