/*
 * Butter Knife binding for MineEmptyActivity. It finds the top bar by id and assigns it to the
 * activity's field. unbind nulls the field and clears target first, so calling it twice throws
 * IllegalStateException.
 */
package com.eldero.android.product.component.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class MineEmptyActivity_ViewBinding implements Unbinder {
  private MineEmptyActivity target;

  @UiThread
  public MineEmptyActivity_ViewBinding(MineEmptyActivity target, View source) {
    this.target = target;

    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEmptyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
  }
}
