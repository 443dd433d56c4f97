package com.drabetro.client.view.autorollcourse;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;

import java.util.List;

/**
 * Shows the courses the user learns one title at a time, rolling to the next every three seconds; a single
 * item does not roll.
 */
public class AutoRollCourseView extends ViewFlipper {

    public AutoRollCourseView(Context context) {
        this(context, null);
    }

    public AutoRollCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_right_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_left_out));
    }

    public void bindData(List<NewsItemEntity> items) {
        stopFlipping();
        removeAllViews();
        if (items == null) {
            return;
        }
        for (NewsItemEntity item : items) {
            TextView title = new TextView(getContext());
            title.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            title.setText(item.title);
            addView(title);
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }
}
