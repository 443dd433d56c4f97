/*
 * Binds the three views a TopListFragment needs from its inflated layout and releases them again.
 * The constructor must run after the layout is inflated, and unbind may be called only once.
 */
package com.eldero.android.product.rgrm.number.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared; null afterwards marks the binding as
     * released.
     */
    private TopListFragment target;

    @UiThread
    public TopListFragment_ViewBinding(TopListFragment target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type; the view
        // with id nodata_exp lands in nodata_tv.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.info_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.nodata_tv = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodata_tv'", EmptyExpection.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recy = null;
        target.nodata_tv = null;
    }
}
