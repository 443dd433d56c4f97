/*
 * Connects UserCommonRegister's six @BindView fields to views found in source by id and casts each
 * one, failing through Butterknife's findRequiredViewAsType if a view is absent or of the wrong
 * type. unbind then nulls those fields so the activity no longer holds its views.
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

public class UserCommonRegister_ViewBinding implements Unbinder {
  private UserCommonRegister target;

  @UiThread
  public UserCommonRegister_ViewBinding(UserCommonRegister target, View source) {
    this.target = target;

    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    target.emailEdit = Utils.findRequiredViewAsType(source, R.id.user_register_email, "field 'emailEdit'", JmEditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.user_register_password, "field 'passwordEdit'", JmEditText.class);
    target.confirmEdit = Utils.findRequiredViewAsType(source, R.id.user_register_confirm_password, "field 'confirmEdit'", JmEditText.class);
    target.nicknameEdit = Utils.findRequiredViewAsType(source, R.id.user_register_nickname, "field 'nicknameEdit'", JmEditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.user_register_submit, "field 'submitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommonRegister target = this.target;
    // A second unbind throws because the first already set target to null; the local copy keeps
    // the activity reachable while its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
    target.emailEdit = null;
    target.passwordEdit = null;
    target.confirmEdit = null;
    target.nicknameEdit = null;
    target.submitBtn = null;
  }
}
