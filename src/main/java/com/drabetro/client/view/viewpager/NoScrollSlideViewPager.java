/*
 * Makes a ViewPager that never consumes a touch, because both of its touch hooks return false.
 */
package com.drabetro.client.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that a swipe does not turn: its pages change only through setCurrentItem (the tabs). */
public class NoScrollSlideViewPager extends ViewPager {

    public NoScrollSlideViewPager(Context context) {
        super(context);
    }

    public NoScrollSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves touches to the child pages, so their own clicks and scrolls
        // still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager never handles a drag itself, so swipes cannot turn its pages.
        return false;
    }
}
