/*
 * Static helpers that turn dp into pixels with the display density, and return the screen width
 * and two fixed bar heights.
 */
package com.drabetro.client.widget.gridmagicindicator.buildins;

import android.content.Context;

/** Sizes of the client's top bars in pixels: the title header, the two-row tab navigation. */
public final class UIUtil {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 7dp at
        // density 1.5 is 10.5, which becomes 11.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeaderViewHeight(Context context) {
        return dip2px(context, 48);
    }

    public static int getTwoRowNavigationHeight(Context context) {
        return dip2px(context, 80);
    }
}
