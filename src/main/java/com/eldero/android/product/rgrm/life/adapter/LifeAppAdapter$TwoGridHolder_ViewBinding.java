/*
 * Looks up the row holder's layout, title text and image views by resource ID in the row view, and
 * stores them in the holder's fields; unbind later clears all three.
 */
package com.eldero.android.product.rgrm.life.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class LifeAppAdapter$TwoGridHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets it to null, so a second unbind call fails.
   */
  private LifeAppAdapter.TwoGridHolder target;

  @UiThread
  public LifeAppAdapter$TwoGridHolder_ViewBinding(LifeAppAdapter.TwoGridHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this ID or the view is not of the given class; the quoted
    // field name appears in that error.
    target.life_app_rl = Utils.findRequiredViewAsType(source, R.id.life_app_rl, "field 'life_app_rl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.lightapp_item_title, "field 'titleTv'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.lightapp_item_image, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeAppAdapter.TwoGridHolder target = this.target;
    // A repeat unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.life_app_rl = null;
    target.titleTv = null;
    target.mImageView = null;
  }
}
