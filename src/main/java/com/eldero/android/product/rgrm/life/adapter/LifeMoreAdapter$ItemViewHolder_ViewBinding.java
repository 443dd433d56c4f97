/*
 * Looks up the icon image and name text of the grid row holder by resource ID and stores them in
 * its fields; unbind clears both again.
 */
package com.eldero.android.product.rgrm.life.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class LifeMoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private LifeMoreAdapter.ItemViewHolder target;

  @UiThread
  public LifeMoreAdapter$ItemViewHolder_ViewBinding(LifeMoreAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the ID is missing or the view is not an ImageView, naming icon_iv in the error.
    target.icon_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'icon_iv'", ImageView.class);
    target.appname_tv = Utils.findRequiredViewAsType(source, R.id.appname_tv, "field 'appname_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeMoreAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_iv = null;
    target.appname_tv = null;
  }
}
