/*
 * Hands the item to ReportRecommendReporterView for binding, after giving that view the card
 * background, then applies the card theme to the same view.
 */
package com.drabetro.client.ui.news.item.report;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.report.ReportRecommendReporterView;

public class ReportRecommendReporterProvider extends BaseItemProvider<NewsItemEntity> {
    public ReportRecommendReporterProvider() {
        // Registering rlMore here makes its clicks go to the adapter's child-click handling rather
        // than to the whole-item click.
        addChildClickViewIds(R.id.rlMore);
    }

    @Override
    public int getItemViewType() {
        return 34;
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_recommend_reporter_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity entity) {
        ReportRecommendReporterView reportRecommendReporterView = helper.getView(R.id.reportRecommendReporterView);
        ViewUtils.setNewsItemCardStyleBackground(getContext(), reportRecommendReporterView);
        reportRecommendReporterView.bindData(entity);
        NewsItemStyle.setNewsItemCardBlackTheme(getContext(),reportRecommendReporterView, entity);
    }
}
