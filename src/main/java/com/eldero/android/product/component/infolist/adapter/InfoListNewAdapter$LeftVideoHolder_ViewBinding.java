/*
 * Binds a LeftVideoHolder's title, time and source text views and its image view to views under
 * the item view, and nulls them in unbind. The holder's ButterKnife.bind call reaches this class
 * by name. Despite the holder's name, the layout needs only a plain ImageView at
 * infolist_item_image and no player.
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

public class InfoListNewAdapter$LeftVideoHolder_ViewBinding implements Unbinder {
  private InfoListNewAdapter.LeftVideoHolder target;

  @UiThread
  public InfoListNewAdapter$LeftVideoHolder_ViewBinding(InfoListNewAdapter.LeftVideoHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order. The first missing id throws IllegalStateException with the
    // quoted field description, and the later fields stay unset.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListNewAdapter.LeftVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView = null;
  }
}
