/*
 * Fills and clears the two image fields of the double image row holder. The constructor finds each
 * ImageView by id in the source view, and unbind nulls both so the holder no longer refers to
 * them.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class DoubleGirdleAdapter$DoubleGirdleHolder_ViewBinding implements Unbinder {
  private DoubleGirdleAdapter.DoubleGirdleHolder target;

  @UiThread
  public DoubleGirdleAdapter$DoubleGirdleHolder_ViewBinding(DoubleGirdleAdapter.DoubleGirdleHolder target, View source
      ) {
    this.target = target;

    target.iv_double_first = Utils.findRequiredViewAsType(source, R.id.iv_double_first, "field 'iv_double_first'", ImageView.class);
    target.iv_double_second = Utils.findRequiredViewAsType(source, R.id.iv_double_second, "field 'iv_double_second'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoubleGirdleAdapter.DoubleGirdleHolder target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_double_first = null;
    target.iv_double_second = null;
  }
}
