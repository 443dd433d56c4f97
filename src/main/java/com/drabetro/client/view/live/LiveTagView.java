/*
 * A horizontal LinearLayout that centres its children vertically, so children of different heights
 * share one vertical centre line.
 */
package com.drabetro.client.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** The tag over a live item's picture (its state). */
public class LiveTagView extends LinearLayout {

    public LiveTagView(Context context) {
        this(context, null);
    }

    public LiveTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
