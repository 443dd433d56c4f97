/*
 * Attaches TagHolder to the views of the view type 12 row: title, time, the coloured tag label and
 * one image. unbind clears all four.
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

public class HomeEveryTenAdapter$TagHolder_ViewBinding implements Unbinder {
  private HomeEveryTenAdapter.TagHolder target;

  @UiThread
  public HomeEveryTenAdapter$TagHolder_ViewBinding(HomeEveryTenAdapter.TagHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    // tagTv is the label that TagHolder.bind shows or hides and colours from the bean; it must be
    // a TextView.
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.item_tag, "field 'tagTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.TagHolder target = this.target;
    // Throws on any unbind after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.tagTv = null;
    target.mImageView = null;
  }
}
