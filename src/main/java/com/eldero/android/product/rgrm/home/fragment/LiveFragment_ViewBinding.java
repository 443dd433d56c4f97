/*
 * Attaches LiveFragment's six view fields to views found by id under the inflated layout and
 * detaches them in unbind. Each lookup throws when the id is missing or the view is not of the
 * given class, so the layout must hold all six views.
 */
package com.eldero.android.product.rgrm.home.fragment;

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

/**
 * LiveFragment的ViewBinding
 */
public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; null after unbind, which marks the binding as cleared.
   */
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    // The id toolbar is bound to the field mHomeToolBar as a HomeToolBar.
    target.mHomeToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mHomeToolBar'",
        HomeToolBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.info_refresh_layout, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'",
        RecyclerView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.listtopmessage = Utils.findRequiredViewAsType(source,R.id.list_topmessage,"field 'listtopmessage'", TopPromptMessage.class);
    // nodataExp must be an EmptyExpection in the layout or the lookup throws.
    target.nodataExp = Utils.findRequiredViewAsType(source,R.id.nodata_exp,"field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

      target.mHomeToolBar= null;
      target.refreshLayout= null;
      target.infoRv= null;
      target.searchRl= null;
      target.listtopmessage = null;
      target.nodataExp = null;

  }
}
