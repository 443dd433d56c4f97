/*
 * Binds an OnePicHolder's title, time, source and image views, and nulls them in unbind. The
 * adapter builds this holder for view types 3, 4 and 9, so the left-picture and right-picture
 * layouts must both hold all four ids.
 */
package com.eldero.android.product.component.infolist.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListNewAdapter$OnePicHolder_ViewBinding implements Unbinder {
  private InfoListNewAdapter.OnePicHolder target;

  @UiThread
  public InfoListNewAdapter$OnePicHolder_ViewBinding(InfoListNewAdapter.OnePicHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    // The typed lookup also throws IllegalStateException when the view at infolist_item_image is
    // not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListNewAdapter.OnePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView = null;
  }
}
