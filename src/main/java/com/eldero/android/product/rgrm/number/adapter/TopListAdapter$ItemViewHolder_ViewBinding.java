/*
 * Finds the five views of a TopListAdapter.ItemViewHolder row by resource id and assigns them to
 * the holder's fields: rank badge container, rank text, app icon, title and heat text. unbind
 * nulls the same fields. A required view missing from the layout makes the constructor throw, and
 * unbinding twice throws too.
 */
package com.eldero.android.product.rgrm.number.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class TopListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TopListAdapter.ItemViewHolder target;

  @UiThread
  public TopListAdapter$ItemViewHolder_ViewBinding(TopListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.top_num_rl = Utils.findRequiredViewAsType(source, R.id.top_num_rl, "field 'top_num_rl'", RelativeLayout.class);
    target.top_num_tv = Utils.findRequiredViewAsType(source, R.id.top_num_tv, "field 'top_num_tv'", TextView.class);
    target.app_icon_iv = Utils.findRequiredViewAsType(source, R.id.app_icon_iv, "field 'app_icon_iv'", ImageView.class);
    target.hot_title_tv = Utils.findRequiredViewAsType(source, R.id.hot_title_tv, "field 'hot_title_tv'", TextView.class);
    target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopListAdapter.ItemViewHolder target = this.target;
    // Clearing target first means a repeated unbind sees null and throws, instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_num_rl = null;
    target.top_num_tv = null;
    target.app_icon_iv = null;
    target.hot_title_tv = null;
    target.hot_tv = null;
  }
}
