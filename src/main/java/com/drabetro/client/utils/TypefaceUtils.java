/*
 * Supplies title typefaces. The medium one is created on first use and cached in a static field,
 * and neither method uses its context.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.graphics.Typeface;

/** The typefaces of titles and names: bold, and medium (sans-serif-medium). */
public class TypefaceUtils {
    private static Typeface mediumTypeface;

    public static Typeface getBoldTypeface(Context context) {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface getMediumTypeface(Context context) {
        if (mediumTypeface == null) {
            mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return mediumTypeface;
    }
}
