/*
 * Binds OneAndTwoPicHolder's six views: title, time and source text plus one large and two small
 * images. The adapter uses this holder for view types 7 and 8, so both of their layouts must
 * contain all six ids, or the constructor's required lookups throw.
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

public class HomeInfoListNewAdapter$OneAndTwoPicHolder_ViewBinding implements Unbinder {
  private HomeInfoListNewAdapter.OneAndTwoPicHolder target;

  @UiThread
  public HomeInfoListNewAdapter$OneAndTwoPicHolder_ViewBinding(
      HomeInfoListNewAdapter.OneAndTwoPicHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    // bigimage, small1 and small2 receive the sizes computed in the holder's bind, and each must
    // be an ImageView.
    target.bigImageView = Utils.findRequiredViewAsType(source, R.id.bigimage, "field 'bigImageView'", ImageView.class);
    target.smallOneIv = Utils.findRequiredViewAsType(source, R.id.small1, "field 'smallOneIv'", ImageView.class);
    target.smallTwoIv = Utils.findRequiredViewAsType(source, R.id.small2, "field 'smallTwoIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoListNewAdapter.OneAndTwoPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind hits the check above.
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.bigImageView = null;
    target.smallOneIv = null;
    target.smallTwoIv = null;
  }
}
