/*
 * Reads the JmRoundView attributes once and returns the plain android:background, a single
 * GradientDrawable, or a StateListDrawable with a pressed shape and a normal one; each call builds
 * new drawables.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.eldero.android.widget.R;

/**
 * Builds the rounded background of the Jm round views from their attributes: jmRadius,
 * jmBackgroundColor, jmBackgroundPressedColor, jmStrokeWidth and jmStrokeColor; without them, the
 * background the layout gives.
 */
public class RoundBackgroundFactory {

    private RoundBackgroundFactory() {
    }

    public static Drawable create(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JmRoundView);
        // Only radius, background colour and stroke width count here: a view with only
        // jmBackgroundPressedColor or jmStrokeColor still gets the plain background.
        if (!a.hasValue(R.styleable.JmRoundView_jmRadius) && !a.hasValue(R.styleable.JmRoundView_jmBackgroundColor)
                && !a.hasValue(R.styleable.JmRoundView_jmStrokeWidth)) {
            // No round attributes: the view keeps the background its layout gives it.
            a.recycle();
            TypedArray plain = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
            // getDrawable returns null when android:background is not set.
            Drawable background = plain.getDrawable(0);
            plain.recycle();
            return background;
        }
        float radius = a.getDimension(R.styleable.JmRoundView_jmRadius, 0);
        int color = a.getColor(R.styleable.JmRoundView_jmBackgroundColor, Color.TRANSPARENT);
        // Defaults to the normal colour, which is what lets the check below skip the state list.
        int pressedColor = a.getColor(R.styleable.JmRoundView_jmBackgroundPressedColor, color);
        int strokeWidth = a.getDimensionPixelSize(R.styleable.JmRoundView_jmStrokeWidth, 0);
        // A stroke width without jmStrokeColor draws a transparent stroke.
        int strokeColor = a.getColor(R.styleable.JmRoundView_jmStrokeColor, Color.TRANSPARENT);
        a.recycle();
        Drawable normal = shape(radius, color, strokeWidth, strokeColor);
        // For example, white with no pressed colour returns one shape, while white with a grey
        // pressed colour returns a state list of two shapes that share radius and stroke.
        if (pressedColor == color) {
            return normal;
        }
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(radius, pressedColor, strokeWidth, strokeColor));
        // The empty state matches everything and StateListDrawable takes the first matching entry,
        // so this entry must come last.
        states.addState(new int[]{}, normal);
        return states;
    }

    private static GradientDrawable shape(float radius, int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
