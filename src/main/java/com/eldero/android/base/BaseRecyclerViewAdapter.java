/*
 * Owns the item list behind a RecyclerView. onCreateViewHolder asks the subclass for a binding and
 * then a holder for the view type. onBindViewHolder hands each holder its item and position. The
 * two notify methods change mInfos and then tell RecyclerView which rows changed. mInfos is final
 * and is only cleared or appended to, so getInfos always returns the same live list.
 */
package com.eldero.android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of type T shown in rows of binding B: subclasses build the binding and the
 * holder for a row type and bind each row; notifyRefresh replaces the items.
 */
public abstract class BaseRecyclerViewAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<BaseHolder<T, B>> {

    /** A tap on the row of the item at pos. */
    public interface OnItemClickListener<T> {
        void onItemClick(T data, int pos);
    }

    protected final List<T> mInfos = new ArrayList<>();

    protected OnItemClickListener<T> mOnItemClickListener;

    protected Context mContext;

    public abstract B getBinding(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract BaseHolder<T, B> getHolder(B binding, int viewType);

    @NonNull
    @Override
    public BaseHolder<T, B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mContext is set only when a row is first created, so it is null before any row exists.
        mContext = parent.getContext();
        return getHolder(getBinding(LayoutInflater.from(mContext), parent, viewType), viewType);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /** Shows these items in place of the ones before; null shows none. */
    public void notifyRefresh(List<T> infos) {
        mInfos.clear();
        if (infos != null) {
            mInfos.addAll(infos);
        }
        notifyDataSetChanged();
    }

    /** Adds these items after the ones shown; null adds none. */
    public void notifyMore(List<T> infos) {
        if (infos == null || infos.isEmpty()) {
            return;
        }
        // Example: with 10 items shown and 5 added, start is 10 and rows 10 to 14 are announced as
        // inserted, so existing rows are not rebound.
        int start = mInfos.size();
        mInfos.addAll(infos);
        notifyItemRangeInserted(start, infos.size());
    }

    /** Binds the row's item and reports taps on the row to the listener. */
    @Override
    public void onBindViewHolder(@NonNull BaseHolder<T, B> holder, int position) {
        holder.setData(mInfos.get(position), position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the row is tapped rather than captured from position,
            // because inserts can move the row. NO_POSITION and out-of-range values are ignored.
            int pos = holder.getAdapterPosition();
            if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION && pos < mInfos.size()) {
                mOnItemClickListener.onItemClick(mInfos.get(pos), pos);
            }
        });
    }

    public List<T> getInfos() {
        return mInfos;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.mOnItemClickListener = listener;
    }
}
