/*
 * Serves one section of a vlayout DelegateAdapter: it returns its fixed LayoutHelper, inflates
 * rows from getLayoutId, lets the subclass make a holder for each row and binds its fields, then
 * fills rows from its own item list and reports taps.
 */
package com.eldero.android.product.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * A section of a VirtualLayoutManager list laid out by its LayoutHelper: rows inflated from
 * getLayoutId, bound by the holders createHolder makes, taps handed to the click listener.
 */
public abstract class BaseInfoAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder<T>> {

    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    private final LayoutHelper layoutHelper;
    protected List<T> items = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    public BaseInfoAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    public abstract int getLayoutId(int viewType);

    public abstract BaseViewHolder<T> createHolder(View itemView, int viewType);

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching keeps the row's layout params from the
        // parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder<T> holder = createHolder(itemView, viewType);
        // Binding runs after createHolder returns, so ButterKnife fields are still null inside the
        // holder's constructor.
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        T item = items.get(position);
        holder.bind(item, position);
        // The item is the one bound here, while the position is read from the holder when the tap
        // happens; a tap is ignored while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> list) {
        // A copy is kept, so later changes to the caller's list do not reach the adapter; null
        // gives an empty list.
        items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addItems(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }
}
