/*
 * Looks up the register screen's nine views in a source view and stores each, cast to its expected
 * type, in the matching field of RgRegisterActivity, then clears those fields again when unbind is
 * called. The constructor does all lookups at once, and Utils.findRequiredViewAsType fails if an
 * id is missing from the layout or holds a different view type, so the layout must contain every
 * id listed here. unbind can succeed only once, because it nulls target and a second call then
 * throws.
 */
package com.eldero.android.product.rgrm.login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class RgRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value afterwards is what marks the bindings
   * as already cleared.
   */
  private RgRegisterActivity target;

  @UiThread
  public RgRegisterActivity_ViewBinding(RgRegisterActivity target, View source) {
    this.target = target;

    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.psd_et = Utils.findRequiredViewAsType(source, R.id.psd_et, "field 'psd_et'", EditText.class);
    target.confirm_psd_et = Utils.findRequiredViewAsType(source, R.id.confirm_psd_et, "field 'confirm_psd_et'", EditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.sendcode_tv = Utils.findRequiredViewAsType(source, R.id.sendcode_tv, "field 'sendcode_tv'", TextView.class);
    target.register_tv = Utils.findRequiredViewAsType(source, R.id.register_tv, "field 'register_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RgRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views means any later unbind call hits the null
    // check and throws instead of touching the activity again.
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.username_et = null;
    target.phone_et = null;
    target.psd_et = null;
    target.confirm_psd_et = null;
    target.code_et = null;
    target.sendcode_tv = null;
    target.register_tv = null;
  }
}
