/*
 * Binds each BlogWorksEntity to an item showing a thumbnail, a formatted visit count and a title.
 * Padding depends on the item's position, using pixel sizes cached when the adapter is attached to
 * a RecyclerView.
 */
package com.drabetro.client.ui.blog.select;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.BlogWorksEntity;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.Common;

public class SelectWorksAdapter extends BaseQuickAdapter<BlogWorksEntity, BaseViewHolder> {
    /**
     * Pixel sizes from dimension resources; they stay 0 until onAttachedToRecyclerView runs.
     */
    private int bottomPadding, padding, margin;

    public SelectWorksAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Resolved once on each attach instead of on every bind.
        bottomPadding = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_16);
        padding = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_8);
        margin = getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_12);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlogWorksEntity blogWorksEntity) {
        LinearLayout llSelectVideoItem = holder.getView(R.id.llSelectVideoItem);
        // With three items, position 0 gets the left margin, position 2 gets padding plus a right
        // margin, and position 1 gets padding only. A single item is both first and last, and the
        // first branch wins, giving a left margin only.
        int position = getItemPosition(blogWorksEntity);
        // First and last items get an outer margin on their open side
        if (position == 0) {
            llSelectVideoItem.setPadding(margin, 0, 0, bottomPadding);
        } else if (position == getItemCount() - 1) {
            llSelectVideoItem.setPadding(padding, 0, margin, bottomPadding);
        }
        else {
            llSelectVideoItem.setPadding(padding, 0, 0, bottomPadding);
        }


        ImageView ivThumb = holder.getView(R.id.ivThumb);
        RelativeLayout rlThumb = holder.getView(R.id.rlThumb);
        // A black background behind the thumbnail fills the space FIT_CENTER leaves around images
        // of other shapes.
        ViewUtils.setBackground(getContext(), rlThumb, 0, R.color.black, R.color.black, 4, 0);
        ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // RESOURCE caches only the decoded, transformed image on disk; the 3:4 placeholder shows
        // until it loads.
        Glide.with(getContext()).load(blogWorksEntity.thumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_default_3_4)
                .into(ivThumb);
        // Common.friendlyPv formats the read count, and the "number of visit" string is appended
        // after it.
        holder.setText(R.id.tvWatch, Common.friendlyPv(blogWorksEntity.readCount) + getContext().getString(R.string.number_of_visit));
        holder.setText(R.id.tvTitle, blogWorksEntity.title);
    }

}
