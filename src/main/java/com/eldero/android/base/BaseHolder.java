/*
 * Wraps a view binding as a RecyclerView row, so holders reach their views through binding.
 */
package com.eldero.android.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * A list row built from its view binding; setData fills it with the item at pos.
 */
public abstract class BaseHolder<T, B extends ViewBinding> extends RecyclerView.ViewHolder {

    public final B binding;

    public BaseHolder(@NonNull B binding) {
        // The binding's root becomes itemView, which the adapter uses for row taps.
        super(binding.getRoot());
        this.binding = binding;
    }

    public abstract void setData(T bean, int pos);
}
