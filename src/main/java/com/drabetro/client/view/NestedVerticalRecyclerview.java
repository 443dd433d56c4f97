/*
 * Makes a RecyclerView that never takes part in nested scrolling, so inside a scrolling parent its
 * drags are not shared through the nested-scrolling protocol.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A list inside a scrolling page: it scrolls with its parent (no nested scrolling of its own). */
public class NestedVerticalRecyclerview extends RecyclerView {

    public NestedVerticalRecyclerview(Context context) {
        this(context, null);
    }

    public NestedVerticalRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This is set in the constructor so it holds from the first layout.
        setNestedScrollingEnabled(false);
    }
}
