/*
 * Lets a ViewPager show a fixed list of prebuilt views. instantiateItem adds the page's view to
 * the container and returns that same view as its key, isViewFromObject compares the two by
 * identity, and destroyItem removes the view again.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** The pages of the home app grid, one view each. */
public class AppPagerAdapter extends PagerAdapter {

    private final List<View> pageViews;

    public AppPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same view objects are added back each time, never rebuilt, so a page keeps its state
        // when it returns.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
