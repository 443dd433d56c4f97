/*
 * Builds a fresh form on every call from the device's ANDROID_ID, the current time in ms and the
 * weex bundle version kept by SPUtils.
 */
package com.eldero.android.product.component.versionupdate;

import android.provider.Settings;

import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.UtilsInit;

import java.util.HashMap;
import java.util.Map;

/** The form of the "versionupdate" request: who asks, when, and which weex bundle it holds. */
public class VersionUpdateParams {

    public Map<String, String> getParams() {
        String uuid = Settings.Secure.getString(UtilsInit.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        long time = System.currentTimeMillis();
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("uniquecode", String.valueOf(time));
        // The token hashes the time, a fixed text and the uuid in that order; e.g. time 1000 and
        // uuid "abc" hash "1000", the text, then "abc".
        params.put("tokenuuid", EncryptUtils.encryptMD5ToString(time + "YOUR_TOKEN_SALT" + uuid));
        // Before any bundle version is stored, "1.0.0" is sent.
        params.put("weeksVersion", SPUtils.init().getString("weeksVersion", "1.0.0"));
        return params;
    }
}
