/*
 * Binds the fourteen views NumberFragment declares with @BindView: the constructor looks up each
 * id in the inflated source view and assigns the matching field, and unbind sets the same fields
 * back to null. Every lookup is required, so a layout that lacks one of these ids, or holds a view
 * of another type under it, makes the constructor throw rather than leave a field null. Views are
 * bound only on the UI thread.
 */
package com.eldero.android.product.rgrm.number.fragment;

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
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;

public class NumberFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private NumberFragment target;

  @UiThread
  public NumberFragment_ViewBinding(NumberFragment target, View source) {
    this.target = target;

    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    // status_bar is bound as a plain View, so no type check is made for it.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.search_top_ll = Utils.findRequiredViewAsType(source, R.id.search_top_ll, "field 'search_top_ll'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", TextView.class);
    target.top_yuyin_iv = Utils.findRequiredViewAsType(source, R.id.top_yuyin_iv, "field 'top_yuyin_iv'", ImageView.class);
    target.top_scan_iv = Utils.findRequiredViewAsType(source, R.id.top_scan_iv, "field 'top_scan_iv'", ImageView.class);
    target.top_mine_tv = Utils.findRequiredViewAsType(source, R.id.top_mine_tv, "field 'top_mine_tv'", TextView.class);
    target.class_tv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'class_tv'", TextView.class);
    target.more_ll = Utils.findRequiredViewAsType(source, R.id.more_ll, "field 'more_ll'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
    target.col_tab = Utils.findRequiredViewAsType(source, R.id.col_tab, "field 'col_tab'", XTabLayout.class);
    target.viewPager_main = Utils.findRequiredViewAsType(source, R.id.viewPager_main, "field 'viewPager_main'", ViewPager.class);
    target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer refers to its views, and any later use of
    // these fields finds null.
    target.top_ll = null;
    target.status_bar = null;
    target.search_top_ll = null;
    target.search_et = null;
    target.top_yuyin_iv = null;
    target.top_scan_iv = null;
    target.top_mine_tv = null;
    target.class_tv = null;
    target.more_ll = null;
    target.viewPager = null;
    target.points = null;
    target.col_tab = null;
    target.viewPager_main = null;
    target.nodataExp = null;
  }
}
