/*
 * Binds the four child views of a NumRecycleItemAdapter.ItemViewHolder by id when constructed, and
 * sets them back to null on unbind. Each view is required: a missing id or wrong type fails at
 * construction. unbind can succeed only once.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class NumRecycleItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private NumRecycleItemAdapter.ItemViewHolder target;

    @UiThread
    public NumRecycleItemAdapter$ItemViewHolder_ViewBinding(NumRecycleItemAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.imgUrl = Utils.findRequiredViewAsType(source, R.id.imgUrl, "field 'imgUrl'", ImageView.class);
        target.proName = Utils.findRequiredViewAsType(source, R.id.proName, "field 'proName'", TextView.class);
        target.sure_num_tv = Utils.findRequiredViewAsType(source, R.id.sure_num_tv, "field 'sure_num_tv'", TextView.class);
        // The field root_ll is filled from the id root_rl and must be a RelativeLayout, matching
        // the layout params the holder sets on it.
        target.root_ll = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'root_ll'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumRecycleItemAdapter.ItemViewHolder target = this.target;
        // A null target shows unbind already ran, so calling it again throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgUrl = null;
        target.proName = null;
        target.sure_num_tv = null;
        target.root_ll = null;
    }
}
