/*
 * A RecyclerView that installs its own horizontal, non-reversed LinearLayoutManager, so any
 * adapter given to it lays items left to right in one scrollable row.
 */
package com.drabetro.client.view.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The row of more channels under an article. */
public class DetailMoreChannelView extends RecyclerView {

    public DetailMoreChannelView(Context context) {
        this(context, null);
    }

    public DetailMoreChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
