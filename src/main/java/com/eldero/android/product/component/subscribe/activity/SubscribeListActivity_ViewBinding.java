/*
 * Connects SubscribeListActivity's four bound view fields to views looked up by id in the given
 * source view. Utils.findRequiredViewAsType fails if an id is missing or the view has another
 * type. unbind clears the fields and can succeed only once.
 */
package com.eldero.android.product.component.subscribe.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.photobrowse.widget.TopToolBar;

public class SubscribeListActivity_ViewBinding implements Unbinder {
  private SubscribeListActivity target;

  /**
   * Runs on the UI thread with source as the inflated layout, and fills the toolbar, both lists
   * and the no-data view in that order.
   */
  @UiThread
  public SubscribeListActivity_ViewBinding(SubscribeListActivity target, View source) {
    this.target = target;

    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", TopToolBar.class);
    target.classify_listview = Utils.findRequiredViewAsType(source, R.id.subscribe_classify_listview, "field 'classify_listview'", ListView.class);
    target.info_listview = Utils.findRequiredViewAsType(source, R.id.subscribe_info_listview, "field 'info_listview'", RecyclerView.class);
    target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
    target.classify_listview = null;
    target.info_listview = null;
    target.nodataExp = null;
  }
}
