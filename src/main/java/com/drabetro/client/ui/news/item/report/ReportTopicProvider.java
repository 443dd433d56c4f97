/*
 * Binds a report topic card. NewsItemStyle sets up the header icon and "more" link, and a new
 * ReportTopicView bound to the entity replaces the contents of slideView. The card then gets its
 * background, a theme-tinted gradient at the top, and the card theme.
 */
package com.drabetro.client.ui.news.item.report;

import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.config.AppData;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.report.ReportTopicView;

public class ReportTopicProvider extends BaseItemProvider<NewsItemEntity> {
    @Override
    public int getItemViewType() {
        return 55;
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_topic_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity entity) {
        ImageView ivSlideIcon = helper.getView(R.id.ivSlideIcon);

        RelativeLayout rlMore = helper.getView(R.id.rlMore);
        NewsItemStyle.setSlideIconAndMore(getContext(), ivSlideIcon, rlMore, entity);

        FrameLayout slideView = helper.getView(R.id.slideView);
        // Old children are removed and a new topic view is made on each bind, so a recycled holder
        // never shows two topics.
        slideView.removeAllViews();
        ReportTopicView reportTopicView = new ReportTopicView(getContext());
        reportTopicView.bindData(entity);
        slideView.addView(reportTopicView);

        ViewUtils.setNewsItemCardStyleBackground(getContext(), helper.getView(R.id.llVertical));
        // "#14" is put in front of the theme colour as the alpha (0x14, about 8% opacity), fading
        // to white. parseColor needs the theme value to be six hex digits without '#' so the
        // result is "#AARRGGBB", or it throws.
        ViewUtils.setLinearGradientCornerOrientationBackground(getContext(), helper.getView(R.id.llVerticalTopBg), new int[]{Color.parseColor("#14" + AppData.getThemeColorWithValue(getContext())), Color.parseColor("#ffffff")}, 10, 10, 0, 0);

        NewsItemStyle.setNewsItemCardBlackTheme(getContext(), helper.getView(R.id.llVertical), entity);
    }
}
