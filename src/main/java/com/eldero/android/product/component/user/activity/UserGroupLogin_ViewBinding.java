/*
 * Connects UserGroupLogin's four @BindView fields to views found by id under source, and sets them
 * back to null on unbind.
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

public class UserGroupLogin_ViewBinding implements Unbinder {
  private UserGroupLogin target;

  @UiThread
  public UserGroupLogin_ViewBinding(UserGroupLogin target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in the error.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.user_login_account, "field 'accountEdit'", JmEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.user_login_password, "field 'passwordEdit'", JmEditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.user_login_btn, "field 'loginBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGroupLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled first so that a repeated unbind trips the check above.
    this.target = null;

    target.mTopToolBar = null;
    target.accountEdit = null;
    target.passwordEdit = null;
    target.loginBtn = null;
  }
}
