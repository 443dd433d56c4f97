/*
 * Supplies a single search-bar row to a vlayout DelegateAdapter, placed by the SingleLayoutHelper
 * the caller passes in. The row carries no data. Binding only wires the bar so that a tap starts
 * SearchActivity from the stored activity.
 */
package com.eldero.android.product.rgrm.life.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.component.search.SearchActivity;

public class LifeSearchAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    //默认的布局样式
    private SingleLayoutHelper layoutHelper;
    /**
     * Serves both as the Context for the Intent and as the component that starts it.
     */
    private Activity activity;

    public LifeSearchAdapter(Activity activity, SingleLayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        this.activity = activity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only makes SearchHolder, so the cast is reached for every holder it
        // created.
        if (holder instanceof SearchHolder) {
            ((SearchHolder) holder).bindActivity(activity);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_life_top_search, parent, false);
        return new SearchHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the section always holds exactly one search bar.
        return 1;
    }

    static class SearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.search_ll)
        LinearLayout search_ll;

        SearchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindActivity(Activity activity) {
            // Each bind sets a fresh listener, replacing any earlier one on the recycled view.
            search_ll.setOnClickListener(v -> {
                activity.startActivity(new Intent(activity, SearchActivity.class));
            });
        }
    }
}
