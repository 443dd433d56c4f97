/*
 * Takes the client's statistics events (a click or a share, with the page's track id) and only
 * writes them to the debug log under the tag StatisticalUtils; nothing is sent anywhere.
 */
package com.drabetro.client.matomo;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the client's Matomo statistics (an analytics service is not rebuilt here): each event
 * (its kind and the page's track id) is written to the log and sent nowhere.
 */
public class StatisticalUtils {
    public static final String STATISTICAL_CLICK = "click";
    public static final String STATISTICAL_SHARE = "share";
    private static final StatisticalUtils INSTANCE = new StatisticalUtils();

    public static StatisticalUtils getInstance() {
        return INSTANCE;
    }

    public void StatisticalTJ(Context context, String kind, String trackId) {
        Log.d("StatisticalUtils", kind + " " + trackId);
    }
}
