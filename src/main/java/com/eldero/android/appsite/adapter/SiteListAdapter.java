/*
 * Shows the site list, each row with the site's name and a check icon that appears only on the
 * selected site. Tapping a row clears every site's flag, marks the tapped site, redraws all rows
 * and then tells the item click listener. SiteListHolder turns each site's selected flag into the
 * icon's visibility.
 */
package com.eldero.android.appsite.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldero.android.appsite.bean.Site;
import com.eldero.android.appsite.databinding.ItemSiteListBinding;
import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;

/** 站点列表
 */

public class SiteListAdapter extends BaseRecyclerViewAdapter<Site, ItemSiteListBinding> {

    /**
     * The site the user last tapped. It is set on each click.
     */
    private Site selectedSite;

    @Override
    public ItemSiteListBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return ItemSiteListBinding.inflate(inflater, parent, false);
    }

    @Override
    public BaseHolder<Site, ItemSiteListBinding> getHolder(ItemSiteListBinding binding, int viewType) {
        return new SiteListHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<Site, ItemSiteListBinding> holder, final int position) {
        holder.setData(mInfos.get(position), position);
        // The click handler keeps the position from bind time, so it acts on the item at that
        // index when the row is tapped.
        holder.itemView.setOnClickListener(view -> {
            // Every flag is cleared before one is set, so exactly one site stays selected even if
            // several were flagged before.
            for (Site site : mInfos) {
                site.setSelected(false);
            }
            selectedSite = mInfos.get(position);
            selectedSite.setSelected(true);
            // A full refresh rebinds every row, so the old selection's icon hides and the new one
            // shows.
            notifyDataSetChanged();
            if (mOnItemClickListener != null && mInfos.size() > 0) {
                mOnItemClickListener.onItemClick(mInfos.get(position), position);
            }
        });
    }

    public static class SiteListHolder extends BaseHolder<Site, ItemSiteListBinding> {

        public SiteListHolder(ItemSiteListBinding binding) {
            super(binding);
        }

        @Override
        public void setData(Site bean, int pos) {
            binding.siteNameTv.setText(bean.getName());
            if (bean.isSelected()) {
                binding.siteCheckIv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space in the row, so the name does not shift when the
                // selection changes.
                binding.siteCheckIv.setVisibility(View.INVISIBLE);
            }
        }

    }

}
