/*
 * Fills BigPicHolder's four view fields from the row view inflated for view type 6, and unbind
 * clears them again. ButterKnife.bind in the holder's constructor finds this class by its name and
 * calls the constructor.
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

public class HomeEveryTenAdapter$BigPicHolder_ViewBinding implements Unbinder {
  private HomeEveryTenAdapter.BigPicHolder target;

  @UiThread
  public HomeEveryTenAdapter$BigPicHolder_ViewBinding(HomeEveryTenAdapter.BigPicHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class; the quoted
    // text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.BigPicHolder target = this.target;
    // target is null only after a first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mImageView = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
