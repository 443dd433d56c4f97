/*
 * Shows a list of InfoBean items as title-only rows inside a vlayout DelegateAdapter section,
 * using the layout helper its creator passes in. setItems replaces the list and addItems appends
 * to it, and both redraw every row. Each bind writes an item's summary into the row's title and
 * sets a click handler that reports the item and its position to the registered listener, if there
 * is one.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.ArrayList;
import java.util.List;

public class CulturalRgAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<InfoBean> items;
    private LayoutHelper layoutHelper;

    public CulturalRgAdapter(LayoutHelper layoutHelper, Activity activity) {
        items = new ArrayList<>();
        listener = null;
        this.layoutHelper = layoutHelper;
    }

    public interface OnItemClickListener {
        void onItemClick(InfoBean article, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addItems calls append into that
     * same list.
     */
    public void setItems(List<InfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OnlyTitleHolder) {
            ((OnlyTitleHolder) holder).bind(items.get(position), position);
        }

        // Set again on every bind. The handler looks items up at click time using the position
        // captured here, and skips the call when no listener is set or the list is empty.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null && items.size() > 0) {
                listener.onItemClick(items.get(position), position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item_onlytitle, parent, false);
        return new OnlyTitleHolder(view);
    }


    public void addItems(List<InfoBean> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it show only after a notify call.
     */
    public List<InfoBean> getItems() {
        return items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    static class OnlyTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;

        OnlyTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoBean infoBean, int position) {
            titleTv.setText(infoBean.getSummary());
        }
    }
}
