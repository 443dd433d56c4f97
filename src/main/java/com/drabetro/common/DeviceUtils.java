/*
 * Static helpers that read the display metrics and the secure settings of the given context.
 */
package com.drabetro.common;

import android.content.Context;
import android.provider.Settings;

/** Sizes of the device's screen, and the device's id. */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int px2dip(Context context, float px) {
        // This divides by density and rounds to nearest: 301px at density 2.0 is 150.5, plus 0.5
        // gives 151.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The device's id (Settings.Secure.ANDROID_ID). */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
