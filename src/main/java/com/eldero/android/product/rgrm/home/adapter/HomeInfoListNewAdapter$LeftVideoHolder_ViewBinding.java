/*
 * Connects LeftVideoHolder to its item view: the constructor assigns the title, time, source and
 * image views by id, and unbind nulls them. Only one unbind is allowed; a second call throws
 * because target is already null.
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

public class HomeInfoListNewAdapter$LeftVideoHolder_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind.
   */
  private HomeInfoListNewAdapter.LeftVideoHolder target;

  @UiThread
  public HomeInfoListNewAdapter$LeftVideoHolder_ViewBinding(HomeInfoListNewAdapter.LeftVideoHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    // The image view is looked up last, but order has no effect, since each id is searched for
    // separately in source.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoListNewAdapter.LeftVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
    target.mImageView = null;
  }
}
