/*
 * Serves a fixed list of fragments as ViewPager pages, with titles from a parallel list and a
 * custom TextView for each tab. Both lists are index-aligned, so title i labels fragment i.
 */
package com.eldero.android.product.rgapp.ebook.pleasing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.eldero.android.product.R;

import java.util.ArrayList;
import java.util.List;

public class DTPlaeasingScrollAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this list with the caller's list, so the caller must not mutate it
     * without notifying the adapter.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private Context mContext;
    private List<String> mTitles;

    public DTPlaeasingScrollAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> list) {
        super(fm);
        mContext = context;
        mFragmentList = fragments;
        mTitles = list;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // getTabView has no such check, so it needs non-null titles with an entry for each tab.
        if (mTitles != null) {
            return mTitles.get(position);
        } else {
            return "";
        }
    }

    public View getTabView(int i) {
        // Inflating with a null parent drops the layout parameters set on the layout's root.
        TextView txtView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.column_scroll_tab_textview, null);
        txtView.setText(mTitles.get(i));
        return txtView;
    }
}
