/*
 * Builds GradientDrawable backgrounds and sets them on views. The resource-colour overloads narrow
 * down to the one with four corner radii, which expands them into the eight-value array, and all
 * of them reach the private drawable builder. The string, theme and gradient variants build their
 * drawables directly.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drabetro.client.R;
import com.drabetro.client.config.AppData;

/**
 * Backgrounds drawn in code: a rounded rectangle of one colour (colour resources), another while
 * pressed, with a stroke of strokeColor (0 or transparent: none). Radii and widths are in pixels.
 */
public class ViewUtils {

    /**
     * strokeWidth 0 is passed on, so no stroke is drawn whatever strokeColor is.
     */
    public static void setBackground(Context context, View view, int strokeColor, int normalColorRes, int pressedColorRes, int radius) {
        setBackground(context, view, strokeColor, normalColorRes, pressedColorRes, radius, 0);
    }

    public static void setBackground(Context context, View view, int strokeColor, int normalColorRes, int pressedColorRes, int radius, int strokeWidth) {
        // One radius serves all four corners, so 8 gives radii {8,8,8,8,8,8,8,8}.
        setBackground(context, view, strokeColor, normalColorRes, pressedColorRes, radius, radius, radius, radius, strokeWidth);
    }

    /** Corner radii in the order top left, top right, bottom right, bottom left. */
    public static void setBackground(Context context, View view, int strokeColor, int normalColorRes, int pressedColorRes,
                                     int topLeft, int topRight, int bottomRight, int bottomLeft, int strokeWidth) {
        // GradientDrawable takes an x and a y radius per corner, so each corner's value appears
        // twice, clockwise from the top left.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        view.setBackground(drawable(context, strokeColor, normalColorRes, pressedColorRes, radii, strokeWidth));
    }

    /** radii as GradientDrawable.setCornerRadii takes them (x, y of each corner from the top left). */
    public static void setBackground(Context context, View view, int strokeColor, int normalColorRes, int pressedColorRes, float[] radii) {
        view.setBackground(drawable(context, strokeColor, normalColorRes, pressedColorRes, radii, 0));
    }

    /** As above with colours given as strings ("#AARRGGBB" or "#RRGGBB"). */
    public static void setBackground(Context context, View view, int strokeColor, String normalColor, String pressedColor, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        // The pressed colour is listed first because a ColorStateList takes the first matching
        // state set and the empty set matches anything. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read.
        drawable.setColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{Color.parseColor(pressedColor), Color.parseColor(normalColor)}));
        view.setBackground(drawable);
    }

    /** A tag's background: the theme colour (AppData) with rounded corners of radius. */
    public static void setBackground(Context context, View view, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        // The theme colour string from AppData is parsed as it is, and a malformed value throws
        // IllegalArgumentException.
        drawable.setColor(Color.parseColor(AppData.getThemeColor(context)));
        view.setBackground(drawable);
    }

    /** The background of a news card: the primary background with rounded corners. */
    public static void setNewsItemCardStyleBackground(Context context, View view) {
        // Normal and pressed are the same colour, so the card shows no pressed change; the radius
        // is read in pixels from client_card_radius.
        setBackground(context, view, 0, R.color.primaryBackground, R.color.primaryBackground,
                context.getResources().getDimensionPixelSize(R.dimen.client_card_radius));
    }

    /** A top-to-bottom gradient of colors with the corner radii top left, top right, bottom right, bottom left. */
    public static void setLinearGradientCornerOrientationBackground(Context context, View view, int[] colors,
                                                                    int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // colors run from the first at the top to the last at the bottom, and the corner values
        // are doubled as in the other overloads.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(drawable);
    }

    private static GradientDrawable drawable(Context context, int strokeColor, int normalColorRes, int pressedColorRes, float[] radii, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radii);
        // Both ids are colour resources resolved against the context's theme, whereas strokeColor
        // is already a colour value.
        int normal = ContextCompat.getColor(context, normalColorRes);
        int pressed = ContextCompat.getColor(context, pressedColorRes);
        drawable.setColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressed, normal}));
        // The stroke is set only when both a non-zero colour and a positive width are given, so
        // fully transparent black, 0, counts as no stroke.
        if (strokeColor != 0 && strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
