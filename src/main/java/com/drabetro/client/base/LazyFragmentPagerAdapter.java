/*
 * During each pager update, instantiateItem and destroyItem queue their add, attach and detach
 * steps in one transaction, which finishUpdate commits and then clears. setPrimaryItem keeps only
 * the current page's menu visible.
 */
package com.drabetro.client.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages that are fragments, added to the pager only when the pager first asks for them and kept
 * (detached, not destroyed) when they leave it. A page is found again by its tag, getItemId.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    /**
     * Null between updates. It is begun on the first change and committed in finishUpdate.
     */
    private FragmentTransaction transaction;
    private Fragment currentPrimaryItem;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    /**
     * By default a page's tag follows its index. An override must return ids that stay unique and
     * stable for each page, or a page would reattach under another page's tag.
     */
    public String getItemId(int position) {
        return String.valueOf(position);
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Example: container id 7 and position 2 give "lazy:7:2". After that page is detached, a
        // later call finds it by this tag and reattaches it instead of calling getItem.
        String tag = "lazy:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(position);
            transaction().add(container.getId(), fragment, tag);
        }
        // New or reattached pages start with their menus hidden unless they are already the
        // primary page.
        if (fragment != currentPrimaryItem) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        transaction().detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
            }
            fragment.setMenuVisibility(true);
            currentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            // Commits synchronously, so the fragments' views exist before the pager matches them.
            // The state-loss variant doesn't throw after state is saved; instead the change can be
            // lost.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Before finishUpdate commits, a newly added fragment has no view, so this returns false
        // for it.
        return ((Fragment) object).getView() == view;
    }
}
