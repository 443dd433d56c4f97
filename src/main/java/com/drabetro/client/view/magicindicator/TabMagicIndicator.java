/*
 * Builds a horizontally scrolling row of text tabs tied to a ViewPager. init makes one TextView
 * per menu and registers a page-change listener. A tab tap goes through setCurrentItem, and a
 * pager page change goes straight to select; both end in select, which restyles every tab and
 * notifies the listener. init must run first, since setCurrentItem does nothing without the pager.
 */
package com.drabetro.client.view.magicindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.drabetro.client.data.model.MenuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab row over a ViewPager: one title per menu, the selected one bold and dark. A tap on a
 * title shows its page; each page shown (by tap or by the pager) is told to the listener.
 */
public class TabMagicIndicator extends HorizontalScrollView {

    public interface OnPageSelectListener {
        void onPageSelect(int position);
    }

    /**
     * This is the scroll view's single child and holds the tabs in menu order.
     */
    private final LinearLayout tabs;
    /**
     * This is kept in step with the children of tabs, so a position maps to the same pager page
     * one to one.
     */
    private final List<TextView> titles = new ArrayList<>();
    private ViewPager viewPager;
    private OnPageSelectListener listener;

    public TabMagicIndicator(Context context) {
        this(context, null);
    }

    public TabMagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void init(Context context, List<MenuEntity> menus, ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clearing both lets init rebuild the row for a new menu list.
        tabs.removeAllViews();
        titles.clear();
        // This gives 12dp of side padding per tab in pixels, truncated and not rounded, e.g. 36px
        // at density 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menus.size(); i++) {
            TextView title = new TextView(context);
            title.setText(menus.get(i).name);
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            // The position is copied per tab so each click lambda keeps its own value.
            int position = i;
            title.setOnClickListener(v -> setCurrentItem(position));
            tabs.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The tab of the page already shown is styled here because no page-change event comes for
        // it. The listener hears of it only if it was set before init.
        if (!titles.isEmpty()) {
            select(viewPager.getCurrentItem());
        }
    }

    public void setListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions and calls made before init are ignored.
        if (viewPager == null || position < 0 || position >= titles.size()) {
            return;
        }
        // ViewPager reports onPageSelected only when the page changes, so re-tapping the current
        // tab is styled and reported here instead.
        if (viewPager.getCurrentItem() == position) {
            select(position);
        } else {
            // false jumps without the scroll animation; the pager's callback then calls select.
            viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * This throws IndexOutOfBoundsException for a position outside the tabs.
     */
    public TextView getTitle(int position) {
        return titles.get(position);
    }

    private void select(int position) {
        for (int i = 0; i < titles.size(); i++) {
            boolean selected = i == position;
            titles.get(i).setTextColor(selected ? Color.parseColor("#FF212121") : Color.parseColor("#FF757575"));
            titles.get(i).setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        // The listener hears every selection, including repeats of the same position.
        if (listener != null) {
            listener.onPageSelect(position);
        }
    }
}
