/*
 * Sets its background once in the constructor from RoundBackgroundFactory. That is a rounded shape
 * built from the Jm round attributes or, without them, android:background as declared, or null
 * when there is none.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout with the rounded background of the Jm round views.
 */
public class JmRoundLinearLayout extends LinearLayout {

    public JmRoundLinearLayout(Context context) {
        this(context, null);
    }

    public JmRoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JmRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(RoundBackgroundFactory.create(context, attrs));
    }
}
