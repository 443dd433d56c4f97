/*
 * Connects CardInfoListFragment's list and empty-view fields to the views of an inflated layout,
 * and clears them again on unbind.
 */
package com.eldero.android.product.component.columnwithinfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.SingleLayoutListView;

public class CardInfoListFragment_ViewBinding implements Unbinder {
  private CardInfoListFragment fragment;

  @UiThread
  public CardInfoListFragment_ViewBinding(CardInfoListFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup throws if the id is missing from source or the view found is not of the given
    // class.
    fragment.infoLv = Utils.findRequiredViewAsType(source, R.id.infolist, "field 'infoLv'", SingleLayoutListView.class);
    fragment.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoListFragment fragment = this.fragment;
    // A second unbind throws, because the first call cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.infoLv = null;
    fragment.nodataExp = null;
  }
}
