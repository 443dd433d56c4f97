/*
 * Binds and unbinds the single title view of OnlyTitleHolder, the holder for view type 0 and for
 * any type the adapter does not map.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeInfoListNewAdapter$OnlyTitleHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private HomeInfoListNewAdapter.OnlyTitleHolder target;

  @UiThread
  public HomeInfoListNewAdapter$OnlyTitleHolder_ViewBinding(HomeInfoListNewAdapter.OnlyTitleHolder target,
      View source) {
    this.target = target;

    // The title-only layout must contain infolist_item_title as a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoListNewAdapter.OnlyTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
