/*
 * Fills the moreIv field of a MineCollectTopAdapter.TopHolder with the TextView that has id
 * more_arraw_iv in the row. unbind clears that field and the stored holder, and a second unbind
 * throws.
 */
package com.eldero.android.product.component.mine.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MineCollectTopAdapter$TopHolder_ViewBinding implements Unbinder {
  private MineCollectTopAdapter.TopHolder target;

  @UiThread
  public MineCollectTopAdapter$TopHolder_ViewBinding(MineCollectTopAdapter.TopHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a TextView, and the error names moreIv.
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.more_arraw_iv, "field 'moreIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectTopAdapter.TopHolder target = this.target;
    // Nulling the stored holder first is what lets this check detect a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreIv = null;
  }
}
