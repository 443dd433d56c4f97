/*
 * Binds the views of a MineNumActivity layout to the activity's fields when constructed, and
 * clears them again on unbind. The constructor must run on the UI thread after the layout is
 * inflated, and unbind may be called only once.
 */
package com.eldero.android.product.rgrm.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;

public class MineNumActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MineNumActivity target;

  @UiThread
  public MineNumActivity_ViewBinding(MineNumActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view there has another type.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.nodata_exp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodata_exp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.left_iv = null;
    target.title_tv = null;
    target.nodata_exp = null;
  }
}
