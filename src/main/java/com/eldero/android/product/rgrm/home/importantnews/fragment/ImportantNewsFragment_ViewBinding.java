/*
 * Connects the six view fields of ImportantNewsFragment to views in its layout and later lets them
 * go. The constructor looks up each view by id and fails, naming the field in its message, if a
 * view is missing or of another type. Because of this, the fragment's initData can use all six
 * fields without null checks. unbind clears the fields and the target, and calling it a second
 * time throws IllegalStateException.
 */
package com.eldero.android.product.rgrm.home.importantnews.fragment;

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

public class ImportantNewsFragment_ViewBinding implements Unbinder {
    private ImportantNewsFragment target;

    @UiThread
    public ImportantNewsFragment_ViewBinding(ImportantNewsFragment target, View source) {
        this.target = target;

        target.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeToolBar'", HomeToolBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.info_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'", RecyclerView.class);
        target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
        target.listtopmessage = Utils.findRequiredViewAsType(source, R.id.list_topmessage, "field 'listtopmessage'", TopPromptMessage.class);
        // nodataExp is the EmptyExpection view that the fragment shows or hides after each list
        // result.
        target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImportantNewsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before the fields, and this is what makes a second unbind reach
            // the exception above.
            this.target = null;
            target.mHomeToolBar = null;
            target.refreshLayout = null;
            target.infoRv = null;
            target.searchRl = null;
            target.listtopmessage = null;
            target.nodataExp = null;
        }
    }
}
