/*
 * Makes a vertical LinearLayout that bindData rebuilds from a NewsItemEntity's extra.posts. It
 * adds one TextView per post, titled with a leading "#", and each line opens the detail page of
 * its post.
 */
package com.drabetro.client.view.report;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.utils.ActivityUtils;

/** The topics of a report card: one "#title" line per post of extra.posts, each opening its post. */
public class ReportTopicView extends LinearLayout {

    public ReportTopicView(Context context) {
        this(context, null);
    }

    public ReportTopicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bindData(NewsItemEntity entity) {
        // The view is cleared first, so rebinding replaces the lines and an entity without posts
        // leaves the view empty.
        removeAllViews();
        if (entity.extra == null || entity.extra.posts == null) {
            return;
        }
        for (NewsItemEntity topic : entity.extra.posts) {
            TextView line = new TextView(getContext());
            // String concatenation is used, so a null title shows as "#null".
            line.setText("#" + topic.title);
            line.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            int padding = getResources().getDimensionPixelSize(R.dimen.qb_px_8);
            // Padding is vertical only, so the lines stay flush with the view's sides.
            line.setPadding(0, padding, 0, padding);
            // The lambda captures this loop's topic, so each line opens its own post.
            line.setOnClickListener(v -> ActivityUtils.startDetailActivity(getContext(), new Intent(), topic));
            addView(line);
        }
    }
}
