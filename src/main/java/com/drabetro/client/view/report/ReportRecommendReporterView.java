/*
 * Inflates a view-binding layout into this FrameLayout and fills it from one NewsItemEntity.
 * bindData sets the title and hands the icon and the more area to NewsItemStyle. It then rebuilds
 * slideView with one padded TextView per entry of extra.posts. Tapping an entry starts the blog
 * home page for that entry's mpUserId.
 */
package com.drabetro.client.view.report;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.databinding.ReportRecommendReportBinding;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.utils.ActivityUtils;
import com.eldero.android.complat.StringUtils;

/**
 * The recommended reporters card: the component's title, icon and "more", and one entry per
 * reporter (a post of extra.posts) that opens the reporter's home page.
 */
public class ReportRecommendReporterView extends FrameLayout {
    /**
     * This holds the inflated children, which are attached to this view at construction.
     */
    private final ReportRecommendReportBinding binding;

    public ReportRecommendReporterView(Context context) {
        this(context, null);
    }

    public ReportRecommendReporterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the layout to this FrameLayout at once, as its parent.
        binding = ReportRecommendReportBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindData(NewsItemEntity entity) {
        // The component's title is used when the component exists and its title is non-empty;
        // otherwise the entity's own title is shown, e.g. a component with an empty title falls
        // back.
        String title = entity.component != null && !StringUtils.isEmpty(entity.component.title) ? entity.component.title : entity.title;
        binding.tvTitle.setText(title);
        NewsItemStyle.setSlideIconAndMore(getContext(), binding.ivComponentIcon, binding.rlMore, entity);
        // The view is cleared before the null check, so rebinding to an item without posts leaves
        // no entries from an earlier item.
        binding.slideView.removeAllViews();
        if (entity.extra == null || entity.extra.posts == null) {
            return;
        }
        for (NewsItemEntity reporter : entity.extra.posts) {
            TextView name = new TextView(getContext());
            // A non-empty sourceAlias is shown; otherwise the entry's title is used.
            name.setText(!StringUtils.isEmpty(reporter.sourceAlias) ? reporter.sourceAlias : reporter.title);
            name.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            int padding = getResources().getDimensionPixelSize(R.dimen.qb_px_8);
            name.setPadding(padding, padding, padding, padding);
            // The lambda captures this loop's reporter, so each row opens its own reporter's page.
            name.setOnClickListener(v -> ActivityUtils.startBlogHomePageActivity(getContext(), new Intent(), reporter.mpUserId));
            binding.slideView.addView(name);
        }
    }
}
