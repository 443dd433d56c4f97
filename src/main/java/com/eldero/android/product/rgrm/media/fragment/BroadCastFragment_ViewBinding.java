/*
 * Connects BroadCastFragment's click_tv field to the click_tv view in the given root view, and
 * clears the field again on unbind.
 */
package com.eldero.android.product.rgrm.media.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class BroadCastFragment_ViewBinding implements Unbinder {
    private BroadCastFragment target;

    @UiThread
    public BroadCastFragment_ViewBinding(BroadCastFragment target, View source) {
        this.target = target;

        // Fails if the layout has no view with this id or it has another type; the quoted text
        // names the field in that error.
        target.click_tv = Utils.findRequiredViewAsType(source, R.id.click_tv, "field 'click_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BroadCastFragment target = this.target;
        // Because target is nulled below, a second unbind ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.click_tv = null;
    }
}
