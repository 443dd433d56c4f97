/*
 * Binds the fragment's StreetViewPanoramaView from street_view when constructed and nulls it in
 * unbind. The target is cleared first, so unbinding twice throws IllegalStateException.
 */
package com.eldero.android.product.component.traffic.lbsStreet;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.tencent.tencentmap.streetviewsdk.StreetViewPanoramaView;

public class LBSStreetFragment_ViewBinding implements Unbinder {
  private LBSStreetFragment target;

  @UiThread
  public LBSStreetFragment_ViewBinding(LBSStreetFragment target, View source) {
    this.target = target;

    // Throws at bind time if street_view is absent or is not a StreetViewPanoramaView.
    target.mPanoramaView = Utils.findRequiredViewAsType(source, R.id.street_view, "field 'mPanoramaView'", StreetViewPanoramaView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LBSStreetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPanoramaView = null;
  }
}
