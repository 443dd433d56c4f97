/*
 * A centred TextView with the same 12dp padding on every side.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The footer that a SingleLayoutListView shows while it loads more. */
public class LoadMoreView extends TextView {

    public LoadMoreView(Context context) {
        super(context);
        // dp are turned into pixels by the display density, e.g. 24 px at density 2. The cast
        // truncates.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
    }
}
