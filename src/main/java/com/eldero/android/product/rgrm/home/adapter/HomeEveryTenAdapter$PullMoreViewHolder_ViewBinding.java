/*
 * Finds the iv_more image of the more row, view type 14, for PullMoreViewHolder, whose
 * bindMoreButton puts the expand click on it; unbind clears the field.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeEveryTenAdapter$PullMoreViewHolder_ViewBinding implements Unbinder {
  private HomeEveryTenAdapter.PullMoreViewHolder target;

  @UiThread
  public HomeEveryTenAdapter$PullMoreViewHolder_ViewBinding(
      HomeEveryTenAdapter.PullMoreViewHolder target, View source) {
    this.target = target;

    // iv_more must be an ImageView in that layout or this throws.
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.PullMoreViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_more = null;
  }
}
