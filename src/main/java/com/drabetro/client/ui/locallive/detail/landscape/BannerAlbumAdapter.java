/*
 * Binds each album of the strip to its row, with its title and picture, and gives the chosen album
 * a selected look.
 */
package com.drabetro.client.ui.locallive.detail.landscape;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;

/** The album strip under a banner (style 7): each album's picture and title, the selected one marked. */
public class BannerAlbumAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {

    public BannerAlbumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsItemEntity item) {
        helper.setText(R.id.tvTitle, item.title);
        ImageView thumb = helper.getView(R.id.ivThumb);
        // Caches the transformed picture on disk (RESOURCE), so rows bound again reuse it; the
        // placeholder shows until it loads.
        Glide.with(getContext()).load(item.getXBannerUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_default_16_9).into(thumb);
        // Both selected and alpha are set on every bind because rows are reused: the chosen album
        // is opaque and marked selected, and the rest are drawn at 0.6 alpha.
        helper.itemView.setSelected(item.isSelected);
        helper.itemView.setAlpha(item.isSelected ? 1f : 0.6f);
    }
}
