/*
 * Attaches UserPhoneRegisterTwo's six view fields to the views under a root and detaches them. The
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

public class UserPhoneRegisterTwo_ViewBinding implements Unbinder {
    private UserPhoneRegisterTwo target;

    @UiThread
    public UserPhoneRegisterTwo_ViewBinding(UserPhoneRegisterTwo target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or names a view of another type;
        // the quoted field name is used in that error message.
        target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.user_register_code, "field 'codeEdit'", JmEditText.class);
        target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.user_register_password, "field 'passwordEdit'", JmEditText.class);
        target.confirmEdit = Utils.findRequiredViewAsType(source, R.id.user_register_confirm_password, "field 'confirmEdit'", JmEditText.class);
        target.sendcodeBtn = Utils.findRequiredViewAsType(source, R.id.sendcode_btn, "field 'sendcodeBtn'", Button.class);
        target.submitBtn = Utils.findRequiredViewAsType(source, R.id.user_register_submit, "field 'submitBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserPhoneRegisterTwo target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second call hits the exception above.
        this.target = null;

        target.mTopToolBar = null;
        target.codeEdit = null;
        target.passwordEdit = null;
        target.confirmEdit = null;
        target.sendcodeBtn = null;
        target.submitBtn = null;
    }
}
