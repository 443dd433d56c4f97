/*
 * Assigns ColumnInfoListFragment's toolbar, list and empty-view fields from the given layout, and
 * clears them on unbind.
 */
package com.eldero.android.product.component.columnwithinfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.SingleLayoutListView;

public class ColumnInfoListFragment_ViewBinding implements Unbinder {
  private ColumnInfoListFragment fragment;

  @UiThread
  public ColumnInfoListFragment_ViewBinding(ColumnInfoListFragment fragment, View source) {
    this.fragment = fragment;

    // The lookups throw when an id is absent from source or the view found is of another class, so
    // the layout must hold all three views.
    fragment.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeToolBar'", HomeToolBar.class);
    fragment.infoLv = Utils.findRequiredViewAsType(source, R.id.infolist, "field 'infoLv'", SingleLayoutListView.class);
    fragment.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnInfoListFragment fragment = this.fragment;
    // Unbinding twice throws, because the first call cleared the fragment reference; the fields
    // are nulled only after this check.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mHomeToolBar = null;
    fragment.infoLv = null;
    fragment.nodataExp = null;
  }
}
