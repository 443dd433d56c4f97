/*
 * Connects UserCommonLogin's @BindView fields to views in the given layout and clears them again
 * on unbind. The constructor looks up each id in source and casts the view; Butterknife's
 * findRequiredViewAsType throws if a view is missing or of another type, naming the quoted field
 * in its message.
 */
package com.eldero.android.product.component.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmEditText;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class UserCommonLogin_ViewBinding implements Unbinder {
  private UserCommonLogin target;

  @UiThread
  public UserCommonLogin_ViewBinding(UserCommonLogin target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopBar'", JmTopBar.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.user_login_account, "field 'accountEdit'", JmEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.user_login_password, "field 'passwordEdit'", JmEditText.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.user_login_btn, "field 'loginBtn'", Button.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.user_register_btn, "field 'registerBtn'", TextView.class);
    target.updateBtn = Utils.findRequiredViewAsType(source, R.id.user_updatepass_txt, "field 'updateBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommonLogin target = this.target;
    // unbind may run only once: a second call finds target already null and throws instead of
    // silently doing nothing. Nulling the fields afterwards drops the activity's references to its
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.accountEdit = null;
    target.passwordEdit = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.updateBtn = null;
  }
}
