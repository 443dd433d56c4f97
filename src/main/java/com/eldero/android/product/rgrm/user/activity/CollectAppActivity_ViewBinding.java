/*
 * Wires the five views CollectAppActivity declares with @BindView to their layout ids, and clears
 * them on unbind. Both sides must list the same fields, and unbind may run only once.
 */
package com.eldero.android.product.rgrm.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectAppActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a second unbind then throws.
     */
    private CollectAppActivity target;

    @UiThread
    public CollectAppActivity_ViewBinding(CollectAppActivity target, View source) {
        this.target = target;

        // A missing id or wrong view type fails here at bind time rather than later as a null
        // field.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.favorite_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.favoriteRv = Utils.findRequiredViewAsType(source, R.id.favorite_rv, "field 'favoriteRv'", RecyclerView.class);
        target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.nodata_exp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodata_exp'", EmptyExpection.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above rejects any repeat call.
        this.target = null;

        target.refreshLayout = null;
        target.favoriteRv = null;
        target.left_iv = null;
        target.title_tv = null;
        target.nodata_exp = null;
    }
}
