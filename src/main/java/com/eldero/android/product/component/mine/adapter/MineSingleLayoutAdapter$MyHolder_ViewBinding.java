/*
 * Fills the four container fields of a MineSingleLayoutAdapter.MyHolder from an inflated row:
 * work, consult, collect and complaint. unbind nulls those four fields and the stored holder.
 * Calling unbind twice throws an IllegalStateException.
 */
package com.eldero.android.product.component.mine.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MineSingleLayoutAdapter$MyHolder_ViewBinding implements Unbinder {
  private MineSingleLayoutAdapter.MyHolder target;

  @UiThread
  public MineSingleLayoutAdapter$MyHolder_ViewBinding(MineSingleLayoutAdapter.MyHolder target,
      View source) {
    this.target = target;

    // If a view is missing or is not a LinearLayout, the lookup throws an exception that names the
    // field it was filling.
    target.workLl = Utils.findRequiredViewAsType(source, R.id.item_work_ll, "field 'workLl'", LinearLayout.class);
    target.consultLl = Utils.findRequiredViewAsType(source, R.id.item_consult_ll, "field 'consultLl'", LinearLayout.class);
    target.collectLl = Utils.findRequiredViewAsType(source, R.id.item_collect_ll, "field 'collectLl'", LinearLayout.class);
    target.complaintLl = Utils.findRequiredViewAsType(source, R.id.item_complaint_ll, "field 'complaintLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSingleLayoutAdapter.MyHolder target = this.target;
    // The stored holder is cleared first, so a second call finds null here and fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workLl = null;
    target.consultLl = null;
    target.collectLl = null;
    target.complaintLl = null;
  }
}
