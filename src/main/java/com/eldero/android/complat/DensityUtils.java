package com.eldero.android.complat;

import android.content.res.Resources;

/**
 * Converts between dp and pixels on this screen.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Pixels to weex view units, where the page is 750 units wide. */
    public static int px2vp(int px) {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        return width == 0 ? px : (int) (px * 750f / width + 0.5f);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }
}
