/*
 * Loads a drawable resource and sizes it in dp, so it can sit beside a TextView's text at a fixed
 * size.
 */
package com.eldero.android.product.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Drawables for TextView.setCompoundDrawables, which draws a drawable with its own bounds.
 */
public class DrawableUtils {

    /** The drawable with bounds of the given width and height in dp. */
    public static Drawable getSizedDrawable(Resources resources, int resId, int widthDp, int heightDp) {
        Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
        if (drawable != null) {
            // dp are converted with the screen's density and cut to whole pixels: 24 dp at density
            // 2.0 gives 48.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, resources.getDisplayMetrics());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, resources.getDisplayMetrics());
            drawable.setBounds(0, 0, width, height);
        }
        // Null when the resource gives no drawable; nothing is sized then.
        return drawable;
    }
}
