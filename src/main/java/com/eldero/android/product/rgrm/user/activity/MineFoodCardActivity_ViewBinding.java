/*
 * Binds the ten views MineFoodCardActivity declares to their layout ids and releases them on
 * unbind. The fields set here must match the @BindView fields, and the view with id nodata_exp is
 * stored in the field nodata.
 */
package com.eldero.android.product.rgrm.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;

public class MineFoodCardActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; null after unbind marks it as released.
   */
  private MineFoodCardActivity target;

  @UiThread
  public MineFoodCardActivity_ViewBinding(MineFoodCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time when an id is absent from the layout or the view
    // is of another class, so a layout change shows up here first.
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv,"field 'title_tv'", TextView.class);
    target.main_ll = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'main_ll'", LinearLayout.class);
    target.foodcard_rl = Utils.findRequiredViewAsType(source, R.id.foodcard_rl, "field 'foodcard_rl'", RelativeLayout.class);
    target.foodcard_tv = Utils.findRequiredViewAsType(source, R.id.foodcard_tv, "field 'foodcard_tv'", TextView.class);
    target.goto_code_tv = Utils.findRequiredViewAsType(source, R.id.goto_code_tv, "field 'goto_code_tv'", TextView.class);
    target.cardnum_tv = Utils.findRequiredViewAsType(source, R.id.cardnum_tv, "field 'cardnum_tv'", TextView.class);
    target.cardvalue_tv = Utils.findRequiredViewAsType(source, R.id.cardvalue_tv, "field 'cardvalue_tv'", TextView.class);
    target.look_iv = Utils.findRequiredViewAsType(source, R.id.look_iv, "field 'look_iv'", ImageView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodata'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFoodCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of nulling twice.
    this.target = null;

    // Dropping every view reference lets the old layout be collected while the activity object may
    // still live.
    target.left_iv = null;
    target.title_tv = null;
    target.main_ll = null;
    target.foodcard_rl = null;
    target.foodcard_tv = null;
    target.goto_code_tv = null;
    target.cardnum_tv = null;
    target.cardvalue_tv = null;
    target.look_iv = null;
    target.nodata = null;
  }
}
