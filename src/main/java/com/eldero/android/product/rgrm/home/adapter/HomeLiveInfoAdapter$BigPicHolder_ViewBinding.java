/*
 * Binds the four views of a BigPicHolder (title, image, time and source) to its layout, and
 * releases them in unbind. Each lookup throws if its id is missing or has the wrong view class.
 * unbind refuses a second call.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeLiveInfoAdapter$BigPicHolder_ViewBinding implements Unbinder {
    private HomeLiveInfoAdapter.BigPicHolder target;

    @UiThread
    public HomeLiveInfoAdapter$BigPicHolder_ViewBinding(HomeLiveInfoAdapter.BigPicHolder target, View source) {
        this.target = target;

        // Each field is filled from the item view passed as source. The id string names the field
        // in the error thrown on failure.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.infolist_item_image, "field 'mImageView'", ImageView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
        target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLiveInfoAdapter.BigPicHolder target = this.target;
        // A null target means the bindings were already cleared, so a repeat unbind throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are nulled so the holder no longer keeps the views alive.
        target.titleTv = null;
        target.mImageView = null;
        target.timeTv = null;
        target.sourceTv = null;
    }
}
