/*
 * Shows the site category list, with the selected category on the app background colour and the
 * others on white. Tapping a row unflags only the previously tapped category, flags the new one,
 * redraws all rows and then tells the item click listener. The adapter field that remembers the
 * last selection is what keeps a single category highlighted.
 */
package com.eldero.android.appsite.adapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldero.android.appsite.R;
import com.eldero.android.appsite.bean.SiteSort;
import com.eldero.android.appsite.databinding.ItemSitesortListBinding;
import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;

/** 站点分类列表
 */

public class SiteSortListAdapter extends BaseRecyclerViewAdapter<SiteSort, ItemSitesortListBinding> {

    /**
     * The category last tapped by the user. Only this one is unflagged on the next tap, so any
     * category flagged by other code would stay highlighted.
     */
    private SiteSort selectedSiteSort;

    @Override
    public ItemSitesortListBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemSitesortListBinding.inflate(inflater, parent, false);
    }

    @Override
    public BaseHolder<SiteSort, ItemSitesortListBinding> getHolder(ItemSitesortListBinding binding, int viewType) {
        return new SiteSortListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<SiteSort, ItemSitesortListBinding> holder, final int position) {
        holder.setData(mInfos.get(position), position);
        holder.itemView.setOnClickListener(view -> {
            // This is null before the first tap, so the first click has nothing to clear.
            if (selectedSiteSort != null) {
                selectedSiteSort.setSelected(false);
            }
            selectedSiteSort = mInfos.get(position);
            selectedSiteSort.setSelected(true);
            // Rebinding every row repaints both the old and the new selection.
            notifyDataSetChanged();
            if (mOnItemClickListener != null && mInfos.size() > 0) {
                mOnItemClickListener.onItemClick(mInfos.get(position), position);
            }
        });
    }

    public static class SiteSortListHolder extends BaseHolder<SiteSort, ItemSitesortListBinding> {

        private final Resources resources;

        public SiteSortListHolder(ItemSitesortListBinding binding) {
            super(binding);
            // The resources are read once per holder from the row's own context and reused on
            // every bind.
            resources = binding.getRoot().getContext().getResources();
        }

        @Override
        public void setData(SiteSort bean, int pos) {
            // Both branches set a colour because holders are recycled, and a row bound after a
            // selected one would otherwise keep its background.
            if (bean.isSelected()) {
                binding.sitesortRl.setBackgroundColor(resources.getColor(R.color.app_bg_color));
            } else {
                binding.sitesortRl.setBackgroundColor(Color.WHITE);
            }
            binding.sitesortNameTv.setText(bean.getName());
        }

    }

}
