/*
 * Supplies one fixed-height grey strip as a block of a vlayout DelegateAdapter, laid out by the
 * helper it is given. It always has exactly one item, creates a plain View for it and binds
 * nothing, since the strip carries no data.
 */
package com.eldero.android.product.rgrm.life.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.DensityUtils;

/**
 * The grey band that closes a section of the life services page.
 */
public class LifeDividerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private final LayoutHelper layoutHelper;

    public LifeDividerAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View divider = new View(parent.getContext());
        // Full width and 8 dp high, converted to pixels for the screen's density.
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(8.0F)));
        divider.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(divider) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
