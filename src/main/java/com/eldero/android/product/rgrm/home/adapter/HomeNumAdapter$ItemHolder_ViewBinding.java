package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

/**
 * Fills num_left_iv and num_rv for an ItemHolder, and unbind() clears both.
 */
public class HomeNumAdapter$ItemHolder_ViewBinding implements Unbinder {
    private HomeNumAdapter.ItemHolder target;

    @UiThread
    public HomeNumAdapter$ItemHolder_ViewBinding(HomeNumAdapter.ItemHolder target, View source) {
        this.target = target;

        // Both views must exist in home_num_item_adapter with these types, or construction throws.
        // ItemHolder resizes them right after this.
        target.num_left_iv = Utils.findRequiredViewAsType(source, R.id.num_left_iv, "field 'num_left_iv'", ImageView.class);
        target.num_rv = Utils.findRequiredViewAsType(source, R.id.num_rv, "field 'num_rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNumAdapter.ItemHolder target = this.target;
        // A second unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.num_left_iv = null;
        target.num_rv = null;
    }
}
