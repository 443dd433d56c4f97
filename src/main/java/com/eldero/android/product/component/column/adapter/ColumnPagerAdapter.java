/*
 * Backs a ViewPager with two parallel lists from the caller, page fragments and tab titles. They
 * must keep the same length and order, because the page count comes from the fragments while
 * titles are read by the same index. Each mutator changes both lists the same way and then
 * notifies the pager; getTabView builds a custom tab view from a title.
 */
package com.eldero.android.product.component.column.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eldero.android.product.R;

import java.util.Collections;
import java.util.List;

/**
 * Pager of a channel's columns: one page and one tab title per column. Columns can be added at
 * the end, removed and moved while the pager shows.
 */
public class ColumnPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    private final List<Fragment> fragments;
    private final List<String> titles;

    public ColumnPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.context = context;
        // Both lists are used as given, so changing them outside this class also needs a
        // notifyDataSetChanged call.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** Every page is rebuilt after a change, so a moved or removed column shows in its place. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
        notifyDataSetChanged();
    }

    public void removeFragment(int position) {
        fragments.remove(position);
        titles.remove(position);
        notifyDataSetChanged();
    }

    /** Moves the column at fromPosition to toPosition, shifting the ones between. */
    public void moveFragment(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            // Example: with columns A,B,C,D, moving 1 to 3 rotates the sub-list B,C,D left to
            // C,D,B, giving A,C,D,B.
            Collections.rotate(fragments.subList(fromPosition, toPosition + 1), -1);
            Collections.rotate(titles.subList(fromPosition, toPosition + 1), -1);
        } else {
            // Example: moving 3 to 1 rotates the sub-list B,C,D right to D,B,C, giving A,D,B,C;
            // equal positions rotate a one-item list and change nothing.
            Collections.rotate(fragments.subList(toPosition, fromPosition + 1), 1);
            Collections.rotate(titles.subList(toPosition, fromPosition + 1), 1);
        }
        notifyDataSetChanged();
    }

    /** The tab of a column: its title in the column tab text view. */
    public View getTabView(int position) {
        // The tab is inflated with no parent, so layout parameters on the layout's root are not
        // applied until the tab is attached.
        TextView titleView = (TextView) LayoutInflater.from(context).inflate(R.layout.column_scroll_tab_textview, null);
        titleView.setText(titles.get(position));
        return titleView;
    }
}
