/*
 * Builds the whole empty-state view in code: a vertical LinearLayout that centers its content
 * holds one grey TextView showing the base_status_empty string at 14sp, so no layout file is
 * needed.
 */
package com.eldero.android.expection;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldero.android.widget.R;

/**
 * The "no data" view a list shows in its place when it is empty.
 */
public class EmptyExpection extends LinearLayout {

    /**
     * The shorter constructors pass null attributes and style 0 down the chain, so every path,
     * whether from code or from XML inflation, adds the same text.
     */
    public EmptyExpection(Context context) {
        this(context, null);
    }

    public EmptyExpection(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyExpection(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tipText = new TextView(context);
        tipText.setText(R.string.base_status_empty);
        tipText.setTextColor(Color.parseColor("#999999"));
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
