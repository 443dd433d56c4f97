/*
 * Binds each MpRegion of the list to one row of the layout passed to the constructor.
 * BaseQuickAdapter inflates that layout and calls convert once per item, which sets the name text
 * and starts a Glide load of the icon into the row's image view.
 */
package com.drabetro.client.ui.news;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;

/** The regions of a matrix card (OaMatrixProvider's grid): each one's icon and name. */
public class OaMatrixAdapter extends BaseQuickAdapter<NewsItemEntity.MpRegion, BaseViewHolder> {

    public OaMatrixAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsItemEntity.MpRegion item) {
        helper.setText(R.id.tvName, item.name);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // RESOURCE keeps the decoded, resized image on disk rather than the source data, and the
        // placeholder fills the view while the load runs.
        Glide.with(getContext()).load(item.icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_default_4_3).into(ivIcon);
    }
}
