/*
 * Connects the eight annotated view fields of RgLoginActivity to their views in the layout and
 * clears them again on unbind. Each lookup requires a view of the declared type under its id.
 * unbind may run only once and throws on a second call.
 */
package com.eldero.android.product.rgrm.login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class RgLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which nulls it so a repeated unbind can be detected.
   */
  private RgLoginActivity target;

  @UiThread
  public RgLoginActivity_ViewBinding(RgLoginActivity target, View source) {
    this.target = target;

    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.appname_tv = Utils.findRequiredViewAsType(source, R.id.appname_tv, "field 'appname_tv'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.user_password = Utils.findRequiredViewAsType(source, R.id.user_password, "field 'user_password'", EditText.class);
    target.login_tv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'login_tv'", TextView.class);
    target.forgot_tv = Utils.findRequiredViewAsType(source, R.id.forgot_tv, "field 'forgot_tv'", TextView.class);
    target.register_ll = Utils.findRequiredViewAsType(source, R.id.register_ll, "field 'register_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RgLoginActivity target = this.target;
    // A second call finds no target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset, so the activity no longer holds these views.
    target.left_iv = null;
    target.title_tv = null;
    target.appname_tv = null;
    target.user_name = null;
    target.user_password = null;
    target.login_tv = null;
    target.forgot_tv = null;
    target.register_ll = null;
  }
}
