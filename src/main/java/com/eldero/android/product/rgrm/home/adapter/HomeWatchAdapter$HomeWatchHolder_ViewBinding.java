/*
 * Looks up the three required child views of a HomeWatchAdapter.HomeWatchHolder by id inside its
 * item view, stores them in the holder's fields, and later clears them. The constructor does every
 * lookup at once, and unbind works exactly once.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.transformer.AnimatBanner;

public class HomeWatchAdapter$HomeWatchHolder_ViewBinding implements Unbinder {
    private HomeWatchAdapter.HomeWatchHolder target;

    @UiThread
    public HomeWatchAdapter$HomeWatchHolder_ViewBinding(HomeWatchAdapter.HomeWatchHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_watch, "field 'viewPager'", ViewPager.class);
        target.rl_viewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rl_viewpager'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.animat_banner, "field 'banner'", AnimatBanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeWatchAdapter.HomeWatchHolder target = this.target;
        // A null target means unbind already ran, so a second call is rejected instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.rl_viewpager = null;
        target.banner = null;
    }
}
