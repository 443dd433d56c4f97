/*
 * Binds the five views of LightAppAdapter.TwoGridHolder, the title, the icon and three divider
 * lines, by id under the item view, and clears them again in unbind.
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

public class LightAppAdapter$TwoGridHolder_ViewBinding implements Unbinder {
    private LightAppAdapter.TwoGridHolder target;

    @UiThread
    public LightAppAdapter$TwoGridHolder_ViewBinding(LightAppAdapter.TwoGridHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.lightapp_item_title, "field 'titleTv'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.lightapp_item_image, "field 'mImageView'", ImageView.class);
        // The three dividers are looked up as plain View objects, so no type cast is checked for
        // them, unlike the title and icon above.
        target.rightLine = Utils.findRequiredView(source, R.id.right_line, "field 'rightLine'");
        target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
        target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LightAppAdapter.TwoGridHolder target = this.target;
        // Throws on a second call because target is already null; after that all five holder
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.mImageView = null;
        target.rightLine = null;
        target.topLine = null;
        target.bottomLine = null;
    }
}
