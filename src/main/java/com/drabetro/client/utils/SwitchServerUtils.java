/*
 * Picks the local, H5 and upload domains for the server set stored in private preferences. Every
 * domain getter reads server_type afresh through choose, so after setServerType the next call
 * returns the new set's domain. Unknown values fall back to the release domain, just as 0 does.
 */
package com.drabetro.client.utils;

import android.content.Context;

import com.drabetro.client.config.APPConfig;

/**
 * The servers the app talks to. The chosen server set is kept in the preferences ("server_type":
 * 0 the release servers, 1 pre-release, 2 demo, 3 experience); the domains are those of APPConfig.
 */
public class SwitchServerUtils {
    private static final String PREFERENCES = "switch_server";
    private static final String KEY_SERVER_TYPE = "server_type";

    public static int getServerType(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(KEY_SERVER_TYPE, 0);
    }

    public static void setServerType(Context context, int serverType) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // getServerType right after already sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(KEY_SERVER_TYPE, serverType).apply();
    }

    private static String choose(Context context, String release, String preRelease, String demo, String experience) {
        // A stored 2, for example, makes getH5Domain return H5_DOMAIN_DEMO, while 7 or -1 give
        // H5_DOMAIN.
        switch (getServerType(context)) {
            case 1:
                return preRelease;
            case 2:
                return demo;
            case 3:
                return experience;
            default:
                return release;
        }
    }

    public static String getLocalDomain(Context context) {
        return choose(context, APPConfig.LOCAL_DOMAIN, APPConfig.LOCAL_DOMAIN_PRE_RELEASE, APPConfig.LOCAL_DOMAIN_DEMO, APPConfig.LOCAL_DOMAIN_EXPERIENCE);
    }

    public static String getH5Domain(Context context) {
        return choose(context, APPConfig.H5_DOMAIN, APPConfig.H5_DOMAIN_PRE_RELEASE, APPConfig.H5_DOMAIN_DEMO, APPConfig.H5_DOMAIN_EXPERIENCE);
    }

    public static String getUploadDomain(Context context) {
        return choose(context, APPConfig.UPLOAD_DOMAIN, APPConfig.UPLOAD_DOMAIN_PRE_RELEASE, APPConfig.UPLOAD_DOMAIN_DEMO, APPConfig.UPLOAD_DOMAIN_EXPERIENCE);
    }
}
