/*
 * Supplies a single title row to a vlayout DelegateAdapter. The constructor keeps the given
 * LayoutHelper and title, and onCreateLayoutHelper hands that same helper back to the delegate.
 * Every bind writes the same title into a view inflated from column_title_item.
 */
package com.eldero.android.product.component.column.adapter;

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

/**
 * 栏目标题
 */
public class ColumnTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    protected  LayoutHelper layoutHelper;
    private String title;
    public ColumnTitleAdapter(LayoutHelper layoutHelper, String title) {
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only TitleHolder instances get the title, and onCreateViewHolder only ever creates that
        // type.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).setTitle(title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.column_title_item, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, so position in onBindViewHolder is always 0 and is not used.
        return 1;
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.column_title_tv)TextView titleTv;
        public TitleHolder(View itemView) {
            super(itemView);
            // Fills titleTv from the item view, so setTitle depends on this call having run.
            ButterKnife.bind(this, itemView);
        }
        public void setTitle(String title) {
            titleTv.setText(title);
        }
    }
}
