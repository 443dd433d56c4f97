/*
 * Binds the two views NumTypeFragment declares with @BindView by looking up their ids in the
 * inflated layout, and unbind clears them again; a missing or mistyped view makes the constructor
 * throw.
 */
package com.eldero.android.product.rgrm.number.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;

public class NumTypeFragment_ViewBinding implements Unbinder {
  private NumTypeFragment target;

  @UiThread
  public NumTypeFragment_ViewBinding(NumTypeFragment target, View source) {
    this.target = target;

    target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", LinearLayout.class);
    target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumTypeFragment target = this.target;
    // A second unbind call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_ll = null;
    target.nodataExp = null;
  }
}
