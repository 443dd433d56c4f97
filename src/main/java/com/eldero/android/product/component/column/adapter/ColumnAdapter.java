/*
 * Shows each column's code as the row title. setList swaps in the caller's list and redraws every
 * row, and a tap reports the row's position to the listener.
 */
package com.eldero.android.product.component.column.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a category's columns, one title each; a tap hands the row to the listener.
 */
public class ColumnAdapter extends RecyclerView.Adapter<ColumnAdapter.ColumnHolder> {
    private List<ResourceBean> columns = new ArrayList<>();
    private OnItemClickListener listener;

    public ColumnAdapter() {
    }

    public void setList(List<ResourceBean> columns) {
        // A null list becomes empty so getItemCount never fails. Otherwise the caller's own list
        // is held, not a copy.
        this.columns = columns == null ? new ArrayList<>() : columns;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ColumnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColumnHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.column_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnHolder holder, int position) {
        // The shown title is the code field, which ColumnPresenter fills from the resource name.
        holder.titleTv.setText(columns.get(position).getCode());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it reflects any moves since binding. It is
                // RecyclerView.NO_POSITION (-1) when the row is no longer in the adapter.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {
        final TextView titleTv;

        ColumnHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.column_item_title);
        }
    }
}
