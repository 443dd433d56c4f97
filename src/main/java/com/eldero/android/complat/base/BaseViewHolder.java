/*
 * Row holder for BaseRecyclerAdapter, which calls bind on every rebinding of a recycled row, so
 * bind must overwrite whatever the previous item left.
 */
package com.eldero.android.complat.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row of the older adapters: bind fills it with the item at position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);
}
