/*
 * Styles a Chronometer in code with its own GradientDrawable background and white text; the timing
 * itself stays with the Chronometer's methods.
 */
package com.eldero.android.jlive.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * The live timer of the push screen: a Chronometer on a rounded, half-transparent badge.
 */
public class JmRoundChronometer extends Chronometer {

    public JmRoundChronometer(Context context) {
        this(context, null);
    }

    public JmRoundChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#66000000"));
        // The radius is in pixels. Any radius of at least half the view's height gives fully round
        // ends.
        background.setCornerRadius(100f);
        setBackground(background);
        setTextColor(Color.WHITE);
    }
}
