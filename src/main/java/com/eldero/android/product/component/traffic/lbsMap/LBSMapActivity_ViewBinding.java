/*
 * Binds LBSMapActivity's toolbar field to the top_toolbar view when constructed and clears it in
 * unbind. unbind drops the target reference first, so a second call throws IllegalStateException.
 */
package com.eldero.android.product.component.traffic.lbsMap;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class LBSMapActivity_ViewBinding implements Unbinder {
  private LBSMapActivity target;

  @UiThread
  public LBSMapActivity_ViewBinding(LBSMapActivity target, View source) {
    this.target = target;

    // Throws if top_toolbar is missing or is not a JmTopBar, naming the field in the message.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LBSMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
  }
}
