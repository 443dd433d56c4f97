/*
 * Binds each news entity into one row of a hot-recommendation list that the base adapter inflates
 * from the layout id given to the constructor. The thumbnail is loaded here through Glide, while
 * the tag, date, avatar, source, read count and shadow are each handed to a NewsItemStyle helper
 * together with their views. The divider is the only view whose state depends on the item's place
 * in the list.
 */
package com.drabetro.client.ui.videodetail;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.NewsItemStyle;

public class HotRecommendAdapter extends BaseQuickAdapter<NewsItemEntity, BaseViewHolder> {

    public HotRecommendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsItemEntity item) {
        ImageView ivThumb = helper.getView(R.id.ivThumb);
        // RESOURCE caches the decoded, transformed image on disk, so rows that scroll back in skip
        // the original download. The placeholder shows while loading and the not-found image shows
        // on failure.
        Glide.with(getContext()).load(item.thumb)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_default_4_3).error(R.mipmap.icon_default_not_found_4_3)
                .into(ivThumb);
        //类型标签
        ImageView ivTagIcon = helper.getView(R.id.tvTagIcon);
        TextView tvTagText = helper.getView(R.id.tvTagText);
        NewsItemStyle.setTag(getContext(), ivTagIcon, tvTagText, item);
        //标题
        helper.setText(R.id.tvTitle, item.title);
        //分割线
        helper.setGone(R.id.viewLine, getItemPosition(item) == getItemCount() - 1);

        //设置时间
        TextView textView = helper.getView(R.id.tvDate);
        NewsItemStyle.setDate(textView, item, getContext());
        //设置头像
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        NewsItemStyle.setAvatarBothAttention(getContext(), ivAvatar, item);
        //设置来自xx
        TextView tvSource = helper.getView(R.id.tvSource);
        NewsItemStyle.setSource(tvSource, item);
        //阅读量
        ImageView ivHot = helper.getView(R.id.ivHot);
        TextView txtReadCount = helper.getView(R.id.txtReadCount);
        NewsItemStyle.setHotReadCount(getContext(), ivHot, txtReadCount, item);
        //阴影
        LinearLayout llVideoTimeShadow = helper.getView(R.id.llVideoTimeShadow);
        NewsItemStyle.setShadow(getContext(), llVideoTimeShadow, item);
    }

}
