/*
 * Connects UserCommonUpdatePass's @BindView fields to views in its layout. The constructor looks
 * up each id under source and assigns the view straight into the matching package-private field,
 * and unbind releases them all. The activity reference is held until unbind, and a second unbind
 * is rejected.
 */
package com.eldero.android.product.component.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmEditText;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class UserCommonUpdatePass_ViewBinding implements Unbinder {
  private UserCommonUpdatePass target;

  @UiThread
  public UserCommonUpdatePass_ViewBinding(UserCommonUpdatePass target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.user_loginname, "field 'accountEdit'", JmEditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.user_register_code, "field 'codeEdit'", JmEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.user_register_password, "field 'passwordEdit'", JmEditText.class);
    target.passwordConfirmEdit = Utils.findRequiredViewAsType(source, R.id.user_register_common_confirm_password, "field 'passwordConfirmEdit'", JmEditText.class);
    target.sendCodeBtn = Utils.findRequiredViewAsType(source, R.id.sendcode_btn, "field 'sendCodeBtn'", Button.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.user_register_submit, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommonUpdatePass target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.mTopToolBar = null;
    target.accountEdit = null;
    target.codeEdit = null;
    target.passwordEdit = null;
    target.passwordConfirmEdit = null;
    target.sendCodeBtn = null;
    target.submitBtn = null;
  }
}
