/*
 * ViewFlipper that holds one single-line TextView per title and cycles through them with a slide
 * from the right every 3000 ms. showTitles stops any running cycle and removes the previous views
 * first, so it can be called again with a new list. Flipping restarts only when at least two
 * titles are present, and an empty list leaves the view blank.
 */
package com.drabetro.client.view;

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

import java.util.List;

/** Shows titles one at a time, rolling to the next every three seconds; a single title does not roll. */
public class AutoRollTitleView extends ViewFlipper {

    public AutoRollTitleView(Context context) {
        this(context, null);
    }

    public AutoRollTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_right_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_left_out));
    }

    protected void showTitles(List<String> titles) {
        stopFlipping();
        removeAllViews();
        for (String text : titles) {
            TextView title = new TextView(getContext());
            // Each title fills the flipper and is cut with an ellipsis at the end instead of
            // wrapping.
            title.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryText));
            title.setText(text);
            addView(title);
        }
        if (titles.size() > 1) {
            startFlipping();
        }
    }
}
