/*
 * Shows an icon as text: the string resource iconRes becomes the TextView's text, and colorRes is
 * resolved through the context to give its colour.
 */
package com.drabetro.common;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Icons drawn as text: the icon's glyph (a string resource) in the given colour. */
public class FontUtils {

    public static void setDefaultTextIcon(Context context, TextView textView, int colorRes, int iconRes) {
        textView.setText(iconRes);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
