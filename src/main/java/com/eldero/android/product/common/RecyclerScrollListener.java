/*
 * Reports a top-bar alpha to onAlphaChanged on every scroll step, using its own running sum of
 * vertical scroll.
 */
package com.eldero.android.product.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a list's scroll into an alpha (0 at the top, 255 once the list has scrolled the given
 * distance in px), e.g. for a top bar that fades in as the page scrolls.
 */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    private final float distance;
    private int scrolled;

    public RecyclerScrollListener(float distance) {
        this.distance = distance;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // The sum never drops below 0, so scrolling past the top keeps alpha at 0.
        scrolled = Math.max(0, scrolled + dy);
        // With distance 300 and 150 px scrolled, alpha is 0.5 × 255 = 127.
        onAlphaChanged((int) (Math.min(1F, scrolled / distance) * 255));
    }

    public abstract void onAlphaChanged(int alpha);
}
