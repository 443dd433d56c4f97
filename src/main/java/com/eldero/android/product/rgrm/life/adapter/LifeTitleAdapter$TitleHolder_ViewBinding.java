/*
 * Looks up the category title text and the "more" layout of the header holder by resource ID, and
 * nulls both fields on unbind.
 */
package com.eldero.android.product.rgrm.life.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class LifeTitleAdapter$TitleHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind throws IllegalStateException.
   */
  private LifeTitleAdapter.TitleHolder target;

  @UiThread
  public LifeTitleAdapter$TitleHolder_ViewBinding(LifeTitleAdapter.TitleHolder target, View source) {
    this.target = target;

    // The field titleTv maps to the class_tv ID; the quoted name appears in the error thrown if
    // that view is missing or not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'titleTv'", TextView.class);
    target.more_ll = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'more_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeTitleAdapter.TitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.more_ll = null;
  }
}
