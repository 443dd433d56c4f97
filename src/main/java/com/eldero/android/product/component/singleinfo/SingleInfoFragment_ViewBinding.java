/*
 * Connects SingleInfoFragment's two bound fields to views in the inflated layout: the constructor
 * looks up webview_linearlayout and nodata_exp in source and assigns them, failing if either is
 * missing or of another type. unbind nulls both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.eldero.android.product.component.singleinfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;

public class SingleInfoFragment_ViewBinding implements Unbinder {
    private SingleInfoFragment target;

    @UiThread
    public SingleInfoFragment_ViewBinding(SingleInfoFragment target, View source) {
        this.target = target;

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.webview_linearlayout, "field 'mLinearLayout'", LinearLayout.class);
        target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;
        target.nodataExp = null;
    }
}
