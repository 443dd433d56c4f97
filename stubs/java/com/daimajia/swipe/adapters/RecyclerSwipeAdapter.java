/* AndroidX form of daimajia swipelayout 1.2.0 (served, but its AAR is built on the old support library's
 * RecyclerView, which this build replaces with AndroidX; the compiled class takes the AAR's place): a
 * RecyclerView adapter whose rows are SwipeLayouts; in Mode.Single opening one row closes the others. */
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private Attributes.Mode mode = Attributes.Mode.Single;

    /** The id of the SwipeLayout in the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * Only stored here; no rows are closed, as the library's item manager does.
     */
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public Attributes.Mode getMode() {
        return mode;
    }
}
