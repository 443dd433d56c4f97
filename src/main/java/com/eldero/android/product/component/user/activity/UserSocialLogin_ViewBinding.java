/*
 * Finds UserSocialLogin's top toolbar in the given view and later clears it; ButterKnife.bind in
 * BaseActivity creates this, and onDestroy calls unbind.
 */
package com.eldero.android.product.component.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class UserSocialLogin_ViewBinding implements Unbinder {
    private UserSocialLogin target;

    @UiThread
    public UserSocialLogin_ViewBinding(UserSocialLogin target, View source) {
        this.target = target;

        target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSocialLogin target = this.target;
        // Clearing target first makes a second unbind fail fast instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopToolBar = null;
    }
}
