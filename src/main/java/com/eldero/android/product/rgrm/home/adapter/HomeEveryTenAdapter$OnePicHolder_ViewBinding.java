/*
 * Binds the four views OnePicHolder needs; that holder serves view types 3, 4 and 9, so the
 * leftpic and rightpic layouts must share these ids. unbind sets the fields back to null.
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

public class HomeEveryTenAdapter$OnePicHolder_ViewBinding implements Unbinder {
  private HomeEveryTenAdapter.OnePicHolder target;

  @UiThread
  public HomeEveryTenAdapter$OnePicHolder_ViewBinding(HomeEveryTenAdapter.OnePicHolder target,
      View source) {
    this.target = target;

    // A lookup that finds no view, or one of another class, throws at once with the quoted field
    // name.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.OnePicHolder target = this.target;
    // Fails on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView = null;
  }
}
