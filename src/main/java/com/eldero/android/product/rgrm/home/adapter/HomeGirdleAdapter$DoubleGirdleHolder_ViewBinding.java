/*
 * Binds the one image view of a DoubleGirdleHolder to its layout and releases it later. The
 * constructor looks the view up once. unbind drops the holder reference and nulls the field.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeGirdleAdapter$DoubleGirdleHolder_ViewBinding implements Unbinder {
    private HomeGirdleAdapter.DoubleGirdleHolder target;

    @UiThread
    public HomeGirdleAdapter$DoubleGirdleHolder_ViewBinding(HomeGirdleAdapter.DoubleGirdleHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no iv_double or holds a different view
        // class, so the layout and holder must change together.
        target.iv_double = Utils.findRequiredViewAsType(source, R.id.iv_double, "field 'iv_double'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGirdleAdapter.DoubleGirdleHolder target = this.target;
        // target doubles as the bound flag, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_double = null;
    }
}
