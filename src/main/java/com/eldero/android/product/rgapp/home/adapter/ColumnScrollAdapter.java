/*
 * Keeps two parallel lists owned by the caller, one of fragments and one of titles, which must
 * stay the same length and in the same order. Every mutator changes both at the same index and
 * then refreshes the pager. getTabView builds a tab label from the title at a position.
 */
package com.eldero.android.product.rgapp.home.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
 * Pager of the column tabs: one fragment and one title per column, in the user's column order.
 * Columns can be added at the end, removed and moved while the page is shown.
 */
public class ColumnScrollAdapter extends FragmentStatePagerAdapter {
    private final Context mContext;
    private final List<Fragment> mFragmentList;
    private final List<String> mTitles;

    public ColumnScrollAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mContext = context;
        mFragmentList = fragments;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    /**
     * POSITION_NONE rebuilds every page after a change, so an added, removed or moved column shows
     * at its new place.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public void addItem(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mTitles.add(title);
        notifyDataSetChanged();
    }

    /**
     * Removes by index from both lists; an index out of range throws on the first remove, before
     * either list changes.
     */
    public void delItem(int position) {
        mFragmentList.remove(position);
        mTitles.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Moves the column at fromPosition to toPosition, shifting the ones between.
     */
    public void sort(int fromPosition, int toPosition) {
        // Rotating the sublist by -1 moves its first element to the end, and by 1 moves its last
        // element to the front. Example with titles A B C D: sort(0, 2) turns A B C into B C A,
        // giving B C A D; sort(2, 0) turns A B C into C A B, giving C A B D. Equal positions take
        // the else branch and rotate a one-item list, which changes nothing.
        if (fromPosition < toPosition) {
            Collections.rotate(mFragmentList.subList(fromPosition, toPosition + 1), -1);
            Collections.rotate(mTitles.subList(fromPosition, toPosition + 1), -1);
        } else {
            Collections.rotate(mFragmentList.subList(toPosition, fromPosition + 1), 1);
            Collections.rotate(mTitles.subList(toPosition, fromPosition + 1), 1);
        }
        notifyDataSetChanged();
    }

    public View getTabView(int position, Typeface typeface) {
        // Inflated with a null root, so the layout's own root layout parameters are not applied.
        TextView txtView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.column_scroll_tab_textview, null);
        txtView.setText(mTitles.get(position));
        txtView.setTypeface(typeface);
        return txtView;
    }
}
