/*
 * Wires OneAndTwoPicHolder's six views, which serve view types 7 and 8, so both layouts those
 * types inflate must carry every id used below. unbind releases the same six fields.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeEveryTenAdapter$OneAndTwoPicHolder_ViewBinding implements Unbinder {
  private HomeEveryTenAdapter.OneAndTwoPicHolder target;

  @UiThread
  public HomeEveryTenAdapter$OneAndTwoPicHolder_ViewBinding(
      HomeEveryTenAdapter.OneAndTwoPicHolder target, View source) {
    // Kept so unbind can reach the holder; it is the only state here.
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    // bigimage, small1 and small2 later receive the first three image addresses of the row's
    // comma-separated list, in that order.
    target.bigImageView = Utils.findRequiredViewAsType(source, R.id.bigimage, "field 'bigImageView'", ImageView.class);
    target.smallOneIv = Utils.findRequiredViewAsType(source, R.id.small1, "field 'smallOneIv'", ImageView.class);
    target.smallTwoIv = Utils.findRequiredViewAsType(source, R.id.small2, "field 'smallTwoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.OneAndTwoPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.bigImageView = null;
    target.smallOneIv = null;
    target.smallTwoIv = null;
  }
}
