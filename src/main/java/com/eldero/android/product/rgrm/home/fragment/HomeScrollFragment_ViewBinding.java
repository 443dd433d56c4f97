/*
 * Connects HomeScrollFragment's ten view fields to views found by id under the inflated layout and
 * clears them again. The constructor fills each field with Utils lookups, which throw when an id
 * is missing or the view has the wrong class, so the layout must contain all ten. unbind nulls the
 * same fields and works only once.
 */
package com.eldero.android.product.rgrm.home.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.eldero.android.product.R;

/**
 * HomeScrollFragment 的ViewBinding
 */
public class HomeScrollFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private HomeScrollFragment target;

  @UiThread
  public HomeScrollFragment_ViewBinding(HomeScrollFragment target, View source) {
    this.target = target;

    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    // status_bar is bound as a plain View, so no class check is made.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.search_top_ll = Utils.findRequiredViewAsType(source, R.id.search_top_ll, "field 'search_top_ll'",LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", TextView.class);
    target.top_yuyin_iv = Utils.findRequiredViewAsType(source, R.id.top_yuyin_iv, "field 'top_yuyin_iv'", ImageView.class);
    target.top_scan_iv = Utils.findRequiredViewAsType(source, R.id.top_scan_iv, "field 'top_scan_iv'", ImageView.class);
    target.top_mine_tv = Utils.findRequiredViewAsType(source, R.id.top_mine_tv, "field 'top_mine_tv'", TextView.class);
    // The id xTablayout binds to the field columnTl, as the message text states.
    target.columnTl = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'columnTl'", XTabLayout.class);
    target.columnVp = Utils.findRequiredViewAsType(source, R.id.column_vp, "field 'columnVp'", ViewPager.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.column_more_iv, "field 'moreIv'",
        ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScrollFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_ll= null;
    target.status_bar= null;
    target.search_top_ll= null;
    target.search_et= null;
    target.top_yuyin_iv= null;
    target.top_scan_iv= null;
    target.top_mine_tv= null;
    target.columnTl= null;
    target.columnVp= null;
    target.moreIv = null;
  }
}
