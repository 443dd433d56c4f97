/*
 * Binds the side menu fragment's views to its fields when its view is made, and clears them again
 * on unbind; the constructor runs once per view, and unbind at most once after it.
 */
package com.eldero.android.product.appproject.navigation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  @UiThread
  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view has another type, and the quoted
    // field name appears in that error.
    target.sizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'sizeTv'", TextView.class);
    target.clearRl = Utils.findRequiredViewAsType(source, R.id.clear_cache_rl, "field 'clearRl'", RelativeLayout.class);
    target.aboutusTv = Utils.findRequiredViewAsType(source, R.id.navigation_aboutus, "field 'aboutusTv'", TextView.class);
    target.guideTv = Utils.findRequiredViewAsType(source, R.id.navigation_guide, "field 'guideTv'", TextView.class);
    target.updataTv = Utils.findRequiredViewAsType(source, R.id.navigation_updata, "field 'updataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationFragment target = this.target;
    // A second unbind throws, so bindings must not be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeTv = null;
    target.clearRl = null;
    target.aboutusTv = null;
    target.guideTv = null;
    target.updataTv = null;
  }
}
