/*
 * Binds the six @BindView fields of WatchTvDetailListFragment to views under a given root and
 * clears them again. The constructor finds each view by id through findRequiredViewAsType, which
 * throws if a view is missing or of another class, so the layout must hold all six ids. The quoted
 * field name goes into that error. unbind drops the target reference before nulling every field,
 * so a second call meets the null check and throws IllegalStateException. Each binding can
 * therefore be cleared only once, and the fragment must not use these fields after unbind.
 */
package com.eldero.android.product.rgrm.media.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WatchTvDetailListFragment_ViewBinding implements Unbinder {
    private WatchTvDetailListFragment target;

    @UiThread
    public WatchTvDetailListFragment_ViewBinding(WatchTvDetailListFragment target, View source) {
        this.target = target;

        target.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeToolBar'", HomeToolBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.info_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'", RecyclerView.class);
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
        target.listtopmessage = Utils.findRequiredViewAsType(source, R.id.list_topmessage, "field 'listtopmessage'", TopPromptMessage.class);
        target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchTvDetailListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeToolBar = null;
        target.refreshLayout = null;
        target.infoRv = null;
        target.searchRl = null;
        target.listtopmessage = null;
        target.nodataExp = null;
    }
}
