/*
 * Keeps GridLayoutManager's constructor and layout but turns auto-measure on and vertical
 * scrolling off.
 */
package com.eldero.android.product.rgapp.ssp.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that measures to all its rows, so a grid inside a scrolling page shows every item
 * instead of scrolling on its own.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // With auto-measure on, a wrap_content size is measured by laying out the items.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // Refusing vertical scrolling leaves vertical drags to the scrolling parent.
        return false;
    }
}
