/*
 * ButterKnife-style binder that looks up the required top_toolbar view in the source view and
 * assigns it to the activity's mTopToolBar, failing if that view is missing or of another type.
 * unbind clears that field and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.eldero.android.product.component;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class WrapFragmentActivity_ViewBinding implements Unbinder {
  private WrapFragmentActivity target;

  @UiThread
  public WrapFragmentActivity_ViewBinding(WrapFragmentActivity target, View source) {
    this.target = target;

    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrapFragmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
  }
}
