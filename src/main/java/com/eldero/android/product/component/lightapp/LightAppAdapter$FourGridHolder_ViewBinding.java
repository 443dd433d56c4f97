/*
 * Binds the title text and icon image views of LightAppAdapter.FourGridHolder by id under the item
 * view, and clears them again in unbind.
 */
package com.eldero.android.product.component.lightapp;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class LightAppAdapter$FourGridHolder_ViewBinding implements Unbinder {
    private LightAppAdapter.FourGridHolder target;

    @UiThread
    public LightAppAdapter$FourGridHolder_ViewBinding(LightAppAdapter.FourGridHolder target, View source) {
        this.target = target;

        // Both lookups fail with an error naming the field if the id is missing or the view has
        // another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.lightapp_item_title, "field 'titleTv'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.lightapp_item_image, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LightAppAdapter.FourGridHolder target = this.target;
        // Throws on a second call, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.mImageView = null;
    }
}
