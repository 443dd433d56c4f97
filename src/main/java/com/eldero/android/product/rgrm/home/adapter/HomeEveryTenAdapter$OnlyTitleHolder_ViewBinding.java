/*
 * Gives OnlyTitleHolder its single title view from the view type 0 row, and clears it on unbind.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeEveryTenAdapter$OnlyTitleHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private HomeEveryTenAdapter.OnlyTitleHolder target;

  @UiThread
  public HomeEveryTenAdapter$OnlyTitleHolder_ViewBinding(HomeEveryTenAdapter.OnlyTitleHolder target,
      View source) {
    this.target = target;

    // Throws if that layout has no TextView with this id.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.OnlyTitleHolder target = this.target;
    // Only a repeated unbind finds target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
