/*
 * Builds a horizontal strip whose only child is one horizontal-style progress bar spanning the
 * view's width.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** The bar over the blog pages that shows how far the blog being released has uploaded. */
public class BlogReleaseProgressView extends LinearLayout {

    public BlogReleaseProgressView(Context context) {
        this(context, null);
    }

    public BlogReleaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar runs from 0 to 100, so its progress reads as a percentage; the bar is held in no
        // field.
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
