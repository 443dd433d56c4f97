/*
 * Finds the six views VRListFragment declares, by id in the given root view, and assigns them to
 * its fields. unbind sets those fields back to null, so the fragment must not touch them
 * afterwards. The target reference is cleared first, so a second unbind throws
 * IllegalStateException without reaching the fragment.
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

public class VRListFragment_ViewBinding implements Unbinder {
    private VRListFragment target;

    @UiThread
    public VRListFragment_ViewBinding(VRListFragment target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing or the view has another
        // type. The quoted field name appears in that error, so a layout missing any one of these
        // ids stops the screen from binding.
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
        VRListFragment target = this.target;
        // target is already null after one unbind, so calling it again lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, keeping the two lists in step.
        target.mHomeToolBar = null;
        target.refreshLayout = null;
        target.infoRv = null;
        target.searchRl = null;
        target.listtopmessage = null;
        target.nodataExp = null;
    }
}
