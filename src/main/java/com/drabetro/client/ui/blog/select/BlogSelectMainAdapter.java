/*
 * Pager adapter that creates one BlogSelectFragment per sub-menu entry as soon as it is
 * constructed, and hands those same instances back from getItem. Each fragment gets its MenuEntity
 * under the "menuEntity" key, which BlogSelectFragment.initData reads.
 */
package com.drabetro.client.ui.blog.select;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.base.LazyFragmentPagerAdapter;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentBlogSelectBinding;

import java.util.ArrayList;
import java.util.List;

public class BlogSelectMainAdapter extends LazyFragmentPagerAdapter {
    private List<MenuEntity> indicators;
    /**
     * Filled once in the constructor, in the same order as indicators, so getItem(position)
     * matches indicators.get(position).
     */
    private List<BaseFragment> baseFragments = new ArrayList<>();

    public BlogSelectMainAdapter(FragmentManager fm, List<MenuEntity> indicators) {
        super(fm);
        this.indicators = indicators;
        // initFragments calls indicators.size(), so the constructor needs a non-null list even
        // though getCount allows null.
        initFragments();
    }

    private void initFragments() {
        for (int i = 0; i < indicators.size(); i++) {
            BaseFragment baseFragment = createFragment(i);
            baseFragments.add(baseFragment);
        }
    }

    private BaseFragment createFragment(int position) {
        MenuEntity menuEntity = indicators.get(position);
        BaseFragment<FragmentBlogSelectBinding> baseFragment = new BlogSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("menuEntity", menuEntity);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    public int getCount() {
        return indicators != null ? indicators.size() : 0;
    }

    @Override
    public BaseFragment getItem(int position) {
        return baseFragments.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page's view belongs to an object when it is that fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public String getItemId(int position) {
        if (indicators != null) {
            StringBuilder id = new StringBuilder();
            id.append(indicators.get(position).id);
            id.append(indicators.get(position).name);
            return id.toString();
        }
        return super.getItemId(position);
    }
}
