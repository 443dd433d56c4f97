/*
 * Fills and clears the pager and dot container fields of the home app list holder. The constructor
 * finds the ViewPager and the LinearLayout by id in the source view, and unbind nulls both.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeAppListAdapter$HomeAppListHolder_ViewBinding implements Unbinder {
  private HomeAppListAdapter.HomeAppListHolder target;

  @UiThread
  public HomeAppListAdapter$HomeAppListHolder_ViewBinding(HomeAppListAdapter.HomeAppListHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAppListAdapter.HomeAppListHolder target = this.target;
    // Clearing twice throws, because the first unbind has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.points = null;
  }
}
