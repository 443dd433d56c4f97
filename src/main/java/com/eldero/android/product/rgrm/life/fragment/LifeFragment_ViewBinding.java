/*
 * Connects each annotated view field of LifeFragment to its view in the inflated layout, and later
 * clears those references. The constructor looks up every id in source and fails if a view is
 * missing or of the wrong type. unbind sets the fields back to null and works only once per
 * binding.
 */
package com.eldero.android.product.rgrm.life.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; clearing it there is how a second unbind call is detected.
   */
  private LifeFragment target;

  @UiThread
  public LifeFragment_ViewBinding(LifeFragment target, View source) {
    this.target = target;

    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    // status_bar is fetched without a type check because the fragment declares it as a plain View.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.search_top_ll = Utils.findRequiredViewAsType(source, R.id.search_top_ll, "field 'search_top_ll'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", TextView.class);
    target.top_yuyin_iv = Utils.findRequiredViewAsType(source, R.id.top_yuyin_iv, "field 'top_yuyin_iv'", ImageView.class);
    target.top_scan_iv = Utils.findRequiredViewAsType(source, R.id.top_scan_iv, "field 'top_scan_iv'", ImageView.class);
    target.top_mine_tv = Utils.findRequiredViewAsType(source, R.id.top_mine_tv, "field 'top_mine_tv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", RecyclerView.class);
    target.ru_iv = Utils.findRequiredViewAsType(source, R.id.ru_iv, "field 'ru_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the fragment no longer holds any of the bound views.
    target.top_ll = null;
    target.status_bar = null;
    target.search_top_ll = null;
    target.search_et = null;
    target.top_yuyin_iv = null;
    target.top_scan_iv = null;
    target.top_mine_tv = null;
    target.refreshLayout = null;
    target.homeRv = null;
    target.ru_iv = null;
  }
}
