/*
 * Adapter over a list that a subclass turns into rows. onCreateViewHolder inflates
 * getLayoutResId(viewType) and lets createHolder wrap it; onBindViewHolder lets the holder show
 * the item and hooks the row's tap to the listener.
 */
package com.eldero.android.complat.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of type T, each row inflated from getLayoutResId and filled by its holder; a
 * tap on a row tells the listener the item and its position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /** A tap on the row of the item at position. */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /**
     * getData hands out this same list, so a caller that changes it must notify the adapter
     * itself.
     */
    protected final List<T> items = new ArrayList<>();

    private OnItemClickListener<T> onItemClickListener;

    public abstract int getLayoutResId(int viewType);

    public abstract BaseViewHolder<T> createHolder(View v, int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false);
        return createHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        T item = items.get(position);
        holder.bind(item, position);
        // The listener is set again on every bind. It reads the position at tap time, since rows
        // can move after binding, and ignores taps on a row being removed (NO_POSITION).
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(items.get(at), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Shows these items in place of the ones before; null shows none. */
    public void setData(List<T> data) {
        // The given list's elements are copied in, so later changes to that list don't reach the
        // adapter; notifyDataSetChanged redraws every row.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return items;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }
}
