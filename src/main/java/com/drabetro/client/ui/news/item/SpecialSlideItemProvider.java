/*
 * Builds a horizontal strip of post cards inside one feed item, with one child view inflated per
 * post in item.extra.posts. Before the loop the post list is cut down to component.show_count, and
 * that shorter list is written back onto the item. Each child gets a thumbnail, a title coloured
 * by read state, a shared component icon or a fallback tag, a see-more button and a rolling title
 * list. Tapping a child marks the post as read and opens its detail screen. The card theme is
 * applied after all children exist.
 */
package com.drabetro.client.ui.news.item;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.PayLoad;
import com.drabetro.client.data.model.TopN;
import com.drabetro.client.databinding.SpecialSlideItemBinding;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.IsReadUtil;
import com.drabetro.client.utils.ViewUtils;
import com.eldero.android.complat.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialSlideItemProvider extends BaseItemProvider<NewsItemEntity> {
    @Override
    public int getItemViewType() {
        return 32;
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item_special_slide;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity item) {
        // With no posts nothing is bound; slideView is cleared before the return.
        if (item == null || item.extra == null || item.extra.posts == null || item.extra.posts.size() == 0) {
            ((LinearLayout) helper.getView(R.id.slideView)).removeAllViews();
            return;
        }
        LinearLayout slideView = helper.getView(R.id.slideView);
        // The holder is recycled between items, so children left from an earlier bind must be
        // removed here or the strip would keep growing.
        slideView.removeAllViews();
        // The cut-down list replaces item.extra.posts for good. For example, show_count 3 with 5
        // posts keeps posts 0 to 2, and later binds see only those 3. If show_count is equal to or
        // greater than the size, the list is left as it is.
        if (item.component != null && item.component.show_count < item.extra.posts.size()) {
            item.extra.posts = item.extra.posts.subList(0, item.component.show_count);
        }
        for (int i = 0; i < item.extra.posts.size(); i++) {
            NewsItemEntity entity = item.extra.posts.get(i);

            // Each child is inflated with no parent and is added by hand on the next lines, so its
            // root layout params come from addView's defaults.
            SpecialSlideItemBinding binding = SpecialSlideItemBinding.inflate(LayoutInflater.from(context));
            View view = binding.getRoot();
            slideView.addView(view);
            // The listener keeps this child's entity and binding. It marks the post read,
            // recolours only this title, and gives the entity a voice list filtered from the whole
            // cut-down post list before the detail screen starts. Audio albums also get cposition
            // -1.
            view.setOnClickListener(v -> {
                IsReadUtil.setReadied(getContext(), entity.postId);
                IsReadUtil.setTitleIsReadWhite(getContext(), true, binding.tvTitle);
                entity.voiceList = ActivityUtils.filterVoiceList(item.extra.posts);
                if ("audio_album".equals(entity.contentType)) {
                    entity.cposition = -1;
                }
                ActivityUtils.startDetailActivity(getContext(), new Intent(), entity);
            });
            // The icon comes from the card's component, not the post, so every child in the strip
            // shows the same icon. It stays empty when component is null.
            String icon = "";
            if (item.component != null) {
                icon = item.component.icon;
            }
            if (!StringUtils.isEmpty(icon)) {
                Glide.with(getContext()).load(icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivIcon);
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.tvTag.setVisibility(View.GONE);
            } else {
                binding.ivIcon.setVisibility(View.GONE);
                binding.tvTag.setVisibility(View.VISIBLE);
                ViewUtils.setBackground(context, binding.tvTag, 10);
            }
            // FIT_XY stretches the thumbnail to fill the view whatever its shape. The placeholder
            // and error images are both 16:9.
            binding.ivThumb.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext()).load(entity.thumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.icon_default_16_9).error(R.mipmap.icon_default_not_found_16_9).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivThumb);
            // When moreModel is "none" the button is made INVISIBLE rather than GONE, so it keeps
            // its space. A null component always shows the button.
            if (item.component != null && item.component.moreModel.equals("none")) {
                binding.ivSeeMore.setVisibility(View.INVISIBLE);
            } else {
                binding.ivSeeMore.setVisibility(View.VISIBLE);
            }
            // See-more is given the whole card item, not the child post, so every child opens the
            // same "more" target.
            binding.ivSeeMore.setOnClickListener(v -> {
                ActivityUtils.openMore(getContext(), item);
            });
            binding.tvTitle.setText(entity.title);
            // Read state is applied again on each bind, so a recycled view shows the stored state
            // and not the colour left from its last click.
            IsReadUtil.setTitleIsReadWhite(getContext(), entity.postId, binding.tvTitle);
            // A post with no payload gets a one-entry TopN list built from its own title, id and
            // content type. It is stored on the entity, so the rolling view always has at least
            // one entry and later binds reuse it.
            if (entity.payload == null) {
                PayLoad payload = new PayLoad();
                List<TopN> topNList = new ArrayList<>();
                TopN topN = new TopN();
                topN.title = entity.title;
                topN.postId = entity.postId;
                topN.contentType = entity.contentType;
                topNList.add(topN);
                payload.topNS = topNList;
                entity.payload = payload;
            }
            if (entity.payload != null && entity.payload.topNS != null) {
                binding.autoRollView.bindData(entity.payload.topNS);
            }
        }
        // The theme is applied to llHorizontal only after the loop, so it takes in the children
        // just added.
        NewsItemStyle.setNewsItemCardBlackTheme(getContext(), helper.getView(R.id.llHorizontal), item);
    }
}
