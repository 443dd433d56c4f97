/*
 * Butter Knife binding for ZxActivicity. The constructor finds three views in source by id and
 * assigns them to the activity's fields; Utils.findRequiredViewAsType throws if a view is missing
 * or has the wrong type. unbind nulls the same fields and clears the target.
 */
package com.eldero.android.product.appproject;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class ZxActivicity_ViewBinding implements Unbinder {
    private ZxActivicity target;

    @UiThread
    public ZxActivicity_ViewBinding(ZxActivicity target, View source) {
        this.target = target;

        target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.zhuxiao_tv = Utils.findRequiredViewAsType(source, R.id.zhuxiao_tv, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZxActivicity target = this.target;
        // Only one unbind is allowed: once target is null, a second call throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_iv = null;
        target.title_tv = null;
        target.zhuxiao_tv = null;
    }
}
