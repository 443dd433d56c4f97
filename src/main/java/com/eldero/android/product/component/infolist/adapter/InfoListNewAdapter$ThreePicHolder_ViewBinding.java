/*
 * Binds a ThreePicHolder's three text views and its three image views, imageView1 to imageView3,
 * and clears all six in unbind. The holder's bind later resizes these three images and loads one
 * URL into each. The three-picture layout must therefore define every id looked up here.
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

public class InfoListNewAdapter$ThreePicHolder_ViewBinding implements Unbinder {
  private InfoListNewAdapter.ThreePicHolder target;

  @UiThread
  public InfoListNewAdapter$ThreePicHolder_ViewBinding(InfoListNewAdapter.ThreePicHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    // Each image lookup both finds the view and checks that it is an ImageView; a failure throws
    // IllegalStateException quoting the field name.
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageView1'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListNewAdapter.ThreePicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what turns a second unbind into an exception.
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView1 = null;
    target.mImageView2 = null;
    target.mImageView3 = null;
  }
}
