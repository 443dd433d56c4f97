/*
 * Binds the list and empty-state fields of a ColumnMultiFragment from a root view and clears both
 * on unbind. A second unbind throws because the target is already null.
 */
package com.eldero.android.product.component.column.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;

public class ColumnMultiFragment_ViewBinding implements Unbinder {
  private ColumnMultiFragment target;

  @UiThread
  public ColumnMultiFragment_ViewBinding(ColumnMultiFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.columnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'columnRv'", RecyclerView.class);
    target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnMultiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.columnRv = null;
    target.nodataExp = null;
  }
}
