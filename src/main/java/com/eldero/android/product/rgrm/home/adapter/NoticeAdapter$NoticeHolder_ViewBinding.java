/*
 * Fills a NoticeAdapter.NoticeHolder's ViewFlipper and icon ImageView from its item view by id,
 * and clears both fields again on unbind. unbind may run once; later calls throw.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class NoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
    private NoticeAdapter.NoticeHolder target;

    @UiThread
    public NoticeAdapter$NoticeHolder_ViewBinding(NoticeAdapter.NoticeHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, naming
        // the field in its error.
        target.titleVf = Utils.findRequiredViewAsType(source, R.id.info_title_vf, "field 'titleVf'", ViewFlipper.class);
        target.item_icon_iv = Utils.findRequiredViewAsType(source, R.id.item_icon_iv, "field 'item_icon_iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeAdapter.NoticeHolder target = this.target;
        // A null target shows the bindings were already cleared, so a repeat unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleVf = null;
        target.item_icon_iv = null;
    }
}
