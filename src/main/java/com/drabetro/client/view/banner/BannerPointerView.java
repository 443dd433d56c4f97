/*
 * Builds a horizontal row of LinerProgressBar lines, one per banner page, of which at most one
 * fills at a time. init builds the lines and starts the first fill. updatePointerView resets the
 * previous line and starts a ValueAnimator on the new one. The single animator field is shared, so
 * every fill cancels the one before it.
 */
package com.drabetro.client.view.banner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.eldero.android.complat.ScreenUtils;

/**
 * The pointer under a banner: one line a page; the shown page's line fills over the seconds the
 * page shows, the others stay empty.
 */
public class BannerPointerView extends LinearLayout {

    /**
     * This is one page's show time; each line's maximum is this value in milliseconds.
     */
    private int seconds;
    /**
     * This holds the running fill, if any, and is replaced on every fill.
     */
    private ValueAnimator animator;

    public BannerPointerView(Context context) {
        this(context, null);
    }

    public BannerPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /** size lines, the first one filling over seconds; styleType 1 and 2 are wide lines, the others short. */
    public void init(int size, int seconds, int styleType) {
        this.seconds = seconds;
        // Old lines are removed so that calling init again with a new size does not add to them.
        removeAllViews();
        // The width is 16dp for any styleType up to 2, including 0 and negatives, and 8dp above
        // that.
        int width = ScreenUtils.dip2px(getContext(), styleType <= 2 ? 16 : 8);
        for (int i = 0; i < size; i++) {
            LinerProgressBar bar = new LinerProgressBar(getContext());
            // The maximum counts milliseconds: 5 seconds gives 5000, which matches the animator's
            // range, so the line is full when the page's time ends.
            bar.setMax(seconds * 1000);
            bar.setProgress(0);
            LayoutParams params = new LayoutParams(width, ScreenUtils.dip2px(getContext(), 4));
            params.leftMargin = ScreenUtils.dip2px(getContext(), 2);
            addView(bar, params);
        }
        fill(0);
    }

    /** The line of page lastPosition empties and the one of page position fills; positions go round the lines. */
    public void updatePointerView(int lastPosition, int position) {
        if (getChildCount() == 0) {
            return;
        }
        ((LinerProgressBar) getChildAt(lastPosition % getChildCount())).setProgress(0);
        fill(position % getChildCount());
    }

    private void fill(int index) {
        // Cancelling first stops an older animator from continuing to write progress into a line
        // that is no longer current.
        if (animator != null) {
            animator.cancel();
        }
        // This guards the case of init with size 0, where there is no line to fill.
        if (index >= getChildCount()) {
            return;
        }
        LinerProgressBar bar = (LinerProgressBar) getChildAt(index);
        // The value runs linearly from 0 to seconds*1000 over seconds*1000 ms, so progress gains
        // one unit per millisecond.
        animator = ValueAnimator.ofInt(0, seconds * 1000);
        animator.setDuration(seconds * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> bar.setProgress((int) animation.getAnimatedValue()));
        animator.start();
    }
}
