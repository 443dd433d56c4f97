/*
 * Binds TimeHolder's title, time and source text views, used for view type 1 with the
 * title-and-time layout, and nulls them on unbind.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeInfoListNewAdapter$TimeHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind throws instead of clearing twice.
   */
  private HomeInfoListNewAdapter.TimeHolder target;

  @UiThread
  public HomeInfoListNewAdapter$TimeHolder_ViewBinding(HomeInfoListNewAdapter.TimeHolder target,
      View source) {
    this.target = target;

    // All three lookups are required; a layout lacking any of these ids fails when the holder is
    // created.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoListNewAdapter.TimeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
