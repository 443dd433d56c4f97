/*
 * Fills the two view fields of an ImportantNewsAdapter.ItemViewHolder from its item view and
 * empties them again. The constructor looks up item_title and item_ll by id and fails, naming the
 * field in its message, if either view is missing or of the wrong type. unbind drops the
 * references and may run only once.
 */
package com.eldero.android.product.rgrm.home.importantnews.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class ImportantNewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private ImportantNewsAdapter.ItemViewHolder target;

    @UiThread
    public ImportantNewsAdapter$ItemViewHolder_ViewBinding(ImportantNewsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // This runs inside the holder's constructor through ButterKnife.bind, so both fields are
        // set before the holder is bound to data.
        target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
        target.item_ll = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'item_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportantNewsAdapter.ItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.item_title = null;
            target.item_ll = null;
        }
    }
}
