/*
 * Butter Knife binding for MineCardActivity. The constructor finds the top bar and the list by id
 * in the source view and assigns them to the activity's fields. unbind nulls them. Because target
 * is cleared first, a second unbind throws IllegalStateException.
 */
package com.eldero.android.product.component.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.SingleLayoutListView;

public class MineCardActivity_ViewBinding implements Unbinder {
  private MineCardActivity target;

  @UiThread
  public MineCardActivity_ViewBinding(MineCardActivity target, View source) {
    this.target = target;

    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.infolist, "field 'mListView'", SingleLayoutListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
    target.mListView = null;
  }
}
