/*
 * Shows a list of ResourceBean entries as rows that each display the bean's code in one TextView,
 * and reports row taps by position to the listener set through setOnItemClickListener. The
 * constructor keeps the caller's list by reference, so later changes to it show only after the
 * adapter is notified. Each row's click handler is set during bind and captures that bind's
 * position.
 */
package com.eldero.android.product.rgrm.number.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.ArrayList;

public class NumTypeItemAdapter extends RecyclerView.Adapter<NumTypeItemAdapter.ItemViewHolder> {

    private ArrayList<ResourceBean> resources ;
    private NumTypeItemAdapter.OnItemClickListener listener;
    /**
     * The Activity argument is not stored. The resources list must be non-null, because
     * getItemCount reads its size.
     */
    public NumTypeItemAdapter(Activity activity, ArrayList<ResourceBean> resources) {
        this.resources = resources;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(NumTypeItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A list size is never negative, so an empty list simply gives zero rows.
        return Math.max(resources.size(), 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(resources.get(position));
        // The lambda captures the position from bind time. A listener must be set before any row
        // is tapped, since the click calls it directly.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    @NonNull
    @Override
    public NumTypeItemAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.num_type_item_layout,parent,false);
        return new NumTypeItemAdapter.ItemViewHolder(view);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_title)
        TextView item_title;

        ItemViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills item_title through the matching ViewBinding class, so bind
            // can use it once construction is done.
            ButterKnife.bind(this,view);
        }

        public void bind(ResourceBean bean) {
            item_title.setText(bean.getCode());
        }

    }

}
