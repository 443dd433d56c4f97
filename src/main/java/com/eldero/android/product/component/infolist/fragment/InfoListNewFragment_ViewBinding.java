/*
 * Uses ButterKnife to bind the six views of InfoListNewFragment, the toolbar, SmartRefreshLayout,
 * RecyclerView, search bar, prompt and empty view, from the inflated layout into its fields.
 * unbind nulls them all and may be called only once per binding.
 */
package com.eldero.android.product.component.infolist.fragment;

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

public class InfoListNewFragment_ViewBinding implements Unbinder {
  private InfoListNewFragment target;

  @UiThread
  public InfoListNewFragment_ViewBinding(InfoListNewFragment target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has a different class, so
    // infolist_new_fragment must provide all six.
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
    InfoListNewFragment target = this.target;
    // A cleared binding has a null target, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment must not reach these views after unbinding.
    target.mHomeToolBar = null;
    target.refreshLayout = null;
    target.infoRv = null;
    target.searchRl = null;
    target.listtopmessage = null;
    target.nodataExp = null;
  }
}
