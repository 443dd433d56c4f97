/*
 * Binds LBSStreetActivity's toolbar field from top_toolbar when constructed and nulls it in
 * unbind. unbind throws if called twice, because the target is cleared first.
 */
package com.eldero.android.product.component.traffic.lbsStreet;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class LBSStreetActivity_ViewBinding implements Unbinder {
  private LBSStreetActivity target;

  @UiThread
  public LBSStreetActivity_ViewBinding(LBSStreetActivity target, View source) {
    this.target = target;

    // Fails at bind time if top_toolbar is missing or is not a JmTopBar.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LBSStreetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
  }
}
