/*
 * Connects SubscribeMyListActivity's five bound view fields, meaning toolbar, list, progress bar,
 * no-data layout and add text, to views looked up by id in the given source.
 * Utils.findRequiredViewAsType fails if an id is missing or has the wrong view type, so the layout
 * must contain all five. unbind nulls the same fields and drops the activity reference, so calling
 * it twice throws.
 */
package com.eldero.android.product.component.subscribe.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.SingleLayoutListView;
import com.eldero.android.photobrowse.widget.TopToolBar;

public class SubscribeMyListActivity_ViewBinding implements Unbinder {
  private SubscribeMyListActivity target;

  /**
   * Runs on the UI thread and must finish before initView uses any of these fields.
   */
  @UiThread
  public SubscribeMyListActivity_ViewBinding(SubscribeMyListActivity target, View source) {
    this.target = target;

    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", TopToolBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.my_subscribe_info_list, "field 'listview'", SingleLayoutListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.my_subscribe_progressbar, "field 'progressBar'", ProgressBar.class);
    target.nodatalayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodatalayout'", LinearLayout.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.my_subscribe_add, "field 'addTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeMyListActivity target = this.target;
    // Guards against double unbinding: once target is cleared, a later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
    target.listview = null;
    target.progressBar = null;
    target.nodatalayout = null;
    target.addTv = null;
  }
}
