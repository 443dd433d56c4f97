/*
 * Attaches UserPhoneUpdatePass's six view fields to the views under a root and detaches them. The
 * constructor resolves each field by its layout id, typed as the field's class. unbind first
 * checks that it has not already run, then nulls all six fields so the activity no longer holds
 * the views.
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

public class UserPhoneUpdatePass_ViewBinding implements Unbinder {
    private UserPhoneUpdatePass target;

    @UiThread
    public UserPhoneUpdatePass_ViewBinding(UserPhoneUpdatePass target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or names a view of another type;
        // the quoted field name is used in that error message.
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.user_register_code, "field 'codeEdit'", JmEditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.user_register_password, "field 'passwordEdit'", JmEditText.class);
        target.passwordConfirmEdit = Utils.findRequiredViewAsType(source, R.id.user_updatepass_confirm, "field 'passwordConfirmEdit'", JmEditText.class);
        target.sendCodeBtn = Utils.findRequiredViewAsType(source, R.id.sendcode_btn, "field 'sendCodeBtn'", Button.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.user_register_submit, "field 'submitBtn'", Button.class);
        target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPhoneUpdatePass target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second call hits the exception above.
        this.target = null;

        target.codeEdit = null;
        target.passwordEdit = null;
        target.passwordConfirmEdit = null;
        target.sendCodeBtn = null;
        target.submitBtn = null;
        target.mTopToolBar = null;
    }
}
