/*
 * A ViewPager subclass that adds nothing to it; MZBannerView looks it up in its layout and drives
 * its pages.
 */
package com.eldero.android.product.rgapp.widget.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of {@link MZBannerView}.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
