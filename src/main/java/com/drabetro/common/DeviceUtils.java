package com.drabetro.common;

import android.content.Context;

/** Sizes of the device's screen. */
public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
