/*
 * Binds OnePicHolder's title, time, source and image views. The adapter uses this holder for view
 * types 3, 4 and 9, which inflate either the left-picture or the right-picture layout, so both
 * layouts need all four ids for the required lookups to succeed.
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

public class HomeInfoListNewAdapter$OnePicHolder_ViewBinding implements Unbinder {
  /**
   * Present between construction and unbind; unbind nulls it and rejects a second call.
   */
  private HomeInfoListNewAdapter.OnePicHolder target;

  @UiThread
  public HomeInfoListNewAdapter$OnePicHolder_ViewBinding(HomeInfoListNewAdapter.OnePicHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    // Typed as ImageView, so this id must name an ImageView in both layouts.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoListNewAdapter.OnePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView = null;
  }
}
