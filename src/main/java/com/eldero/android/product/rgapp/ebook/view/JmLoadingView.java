/*
 * Builds its content in code: a vertical, centred LinearLayout with a ProgressBar above a text
 * label.
 */
package com.eldero.android.product.rgapp.ebook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中: a spinner with the word "加载中", shown while a page loads.
 */
public class JmLoadingView extends LinearLayout {

    public JmLoadingView(Context context) {
        // Delegates to the two-argument constructor, so views made in code and from layout XML get
        // the same children.
        this(context, null);
    }

    public JmLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中");
        addView(text);
    }
}
