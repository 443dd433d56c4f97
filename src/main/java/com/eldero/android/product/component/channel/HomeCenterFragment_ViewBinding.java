/*
 * Assigns HomeCenterFragment's three bound view fields from views found by id under the given
 * root, and fails if a required view is missing or has the wrong type. unbind clears those fields
 * and may run only once; a second call throws IllegalStateException.
 */
package com.eldero.android.product.component.channel;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.LimitExpection;
import com.eldero.android.product.R;

public class HomeCenterFragment_ViewBinding implements Unbinder {
  private HomeCenterFragment target;

  @UiThread
  public HomeCenterFragment_ViewBinding(HomeCenterFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.home_bottom_ll, "field 'bottomLl'", LinearLayout.class);
    target.homeLimit = Utils.findRequiredViewAsType(source, R.id.home_limit, "field 'homeLimit'", LimitExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call fails the check
    // above.
    this.target = null;

    target.mTabLayout = null;
    target.bottomLl = null;
    target.homeLimit = null;
  }
}
