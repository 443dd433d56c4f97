/*
 * Binds each blog row of a select-blog list: a horizontal nested list of the blog's works, its
 * name, its avatar, its fan count and a follow button that reflects isFollow. Tapping a work opens
 * the blog video detail with VideoParams that carry the whole works list and the tapped position.
 * Taps on llAttention are handed to the adapter's child click listener instead.
 */
package com.drabetro.client.ui.blog.select;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.model.BlogEntity;
import com.drabetro.client.data.model.VideoParams;
import com.drabetro.client.ui.shotvideo.DataType;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.common.Common;

public class BlogSelectAdapter extends BaseQuickAdapter<BlogEntity, BaseViewHolder> {

    public BlogSelectAdapter(int layoutResId) {
        super(layoutResId);
        // Registering the id makes BaseQuickAdapter route llAttention taps to its item-child click
        // listener.
        addChildClickViewIds(R.id.llAttention);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BlogEntity blogEntity) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // A new layout manager and inner adapter are created on every bind, so a recycled holder
        // never shows a previous blog's works.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        SelectWorksAdapter selectWorksAdapter = new SelectWorksAdapter(R.layout.select_video_item);
        selectWorksAdapter.setOnItemClickListener(((adapter1, view1, position) -> {
            // position is the index within this blog's works, and blogEntity is the entity
            // captured on this bind.
            ActivityUtils.openBlogVideoDetail(getContext(), new Intent(), createVideoParams(position, blogEntity));
        }));
        recyclerView.setAdapter(selectWorksAdapter);
        selectWorksAdapter.setList(blogEntity.blogWorks);

        holder.setText(R.id.tvBlogName, blogEntity.name);
        // A null or empty works list shows the no-works placeholder instead of the nested list.
        if (blogEntity.blogWorks == null || blogEntity.blogWorks.size() == 0) {
            holder.setVisible(R.id.llNoWorks, true);
            holder.setGone(R.id.recyclerView, true);
        } else {
            holder.setGone(R.id.llNoWorks, true);
            holder.setVisible(R.id.recyclerView, true);
        }
        // The follow button is hidden on the user's own blog.
        if (AccountUtils.isYourSelf(getContext(), blogEntity.id)) {
            holder.setGone(R.id.llAttention, true);
        } else {
            holder.setVisible(R.id.llAttention, true);
        }
        ImageView avatar = holder.getView(R.id.ivAvatar);
        Glide.with(getContext()).load(blogEntity.avatar).placeholder(R.mipmap.default_user_icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(avatar);
        // The fan count goes through Common.friendlyPv and is followed by the localized fans
        // label.
        holder.setText(R.id.tvFollowLabel, Common.friendlyPv(blogEntity.fans) + getContext().getString(R.string.fans));
        if (blogEntity.isFollow) {
            holder.setTextColor(R.id.tvAttention, ContextCompat.getColor(getContext(), R.color.quaternaryText))
                    .setText(R.id.tvAttention, R.string.followed)
                    .setVisible(R.id.ivAttention, false);
        } else {
            // The theme color string from AppData is parsed on every bind; Color.parseColor throws
            // on a malformed value.
            holder.setTextColor(R.id.tvAttention, Color.parseColor(AppData.getThemeColor(getContext())))
                    .setText(R.id.tvAttention, R.string.attention)
                    .setVisible(R.id.ivAttention, true);
        }
    }

    private VideoParams createVideoParams(int pos, BlogEntity entity) {
        VideoParams videoParams = new VideoParams();
        videoParams.type = 2;
        // The detail screen gets this blog's works list object itself, together with the tapped
        // index.
        videoParams.list = entity.blogWorks;
        videoParams.pos = pos;
        videoParams.dataType = DataType.SELECT_BLOG;
        return videoParams;
    }
}
