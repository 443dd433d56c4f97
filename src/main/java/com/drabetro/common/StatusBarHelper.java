/*
 * Looks up the platform's status_bar_height dimension by name and converts it to pixels;
 * getIdentifier returns 0 for an unknown name, which gives a height of 0.
 */
package com.drabetro.common;

import android.content.Context;

/** The status bar of the client's pages. */
public class StatusBarHelper {

    /** The status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
