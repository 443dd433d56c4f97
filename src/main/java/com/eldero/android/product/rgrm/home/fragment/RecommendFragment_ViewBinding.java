/*
 * Binds RecommendFragment's refresh layout and list by id under the inflated layout and nulls them
 * in unbind. unbind works only once.
 */
package com.eldero.android.product.rgrm.home.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * RecommendFragment 的ViewBinding
 */
public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.info_refresh_layout, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    // home_info_rv must exist in the layout as a RecyclerView or the lookup throws.
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.home_info_rv, "field 'infoRv'",
        RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout= null;
    target.infoRv = null;
  }
}
