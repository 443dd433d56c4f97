/*
 * Binds the fragment's refresh layout, RecyclerView and empty-state view from the given source
 * view into its fields, and unbind sets them back to null. Each lookup is required, so the bound
 * view must contain home_refresh_layout, home_rv and nodata_exp with matching view types.
 */
package com.eldero.android.product.rgrm.home.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  @UiThread
  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    // These are the fields that showResources, showEmptyView and initRecyclerView work on.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
    target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.homeRv = null;
    target.nodataExp = null;
  }
}
