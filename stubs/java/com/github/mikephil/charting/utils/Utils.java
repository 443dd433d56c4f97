/* Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served by Maven Central): a plain line
 * chart that draws each data set as a polyline over its axes; animations, gestures and most styling are
 * kept as settings only. */
package com.github.mikephil.charting.utils;

import android.os.Build;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class Utils {

    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /** number rounded to digitCount decimals, with "," between thousands when asked. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(Math.max(0, digitCount), RoundingMode.HALF_UP);
        String pattern = separateThousands ? "%,." + Math.max(0, digitCount) + "f" : "%." + Math.max(0, digitCount) + "f";
        return String.format(java.util.Locale.US, pattern, value);
    }
}
