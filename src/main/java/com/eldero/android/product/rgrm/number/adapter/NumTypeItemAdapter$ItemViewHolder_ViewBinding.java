/*
 * Looks up the item_title TextView in a row view and stores it on a
 * NumTypeItemAdapter.ItemViewHolder, and unbind sets that field back to null. Each binding serves
 * one holder and can be unbound only once.
 */
package com.eldero.android.product.rgrm.number.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class NumTypeItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NumTypeItemAdapter.ItemViewHolder target;

  @UiThread
  public NumTypeItemAdapter$ItemViewHolder_ViewBinding(NumTypeItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumTypeItemAdapter.ItemViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_title = null;
  }
}
