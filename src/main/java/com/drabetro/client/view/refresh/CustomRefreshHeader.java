/*
 * A TextView whose constructor centres its text horizontally and vertically; it sets no text of
 * its own.
 */
package com.drabetro.client.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The pull-to-refresh header of the blog pages: a line of text shown above the content. */
public class CustomRefreshHeader extends TextView {

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
