/*
 * Looks up BigVideoHolder's title, video player, time and source views in the item view and stores
 * them on the holder. Unbind drops them again and may run only once.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.eldero.android.product.R;

/**
 * Binds BigVideoHolder's fields. infolist_item_video must be a JzvdStd, or the typed
 * lookup throws.
 */
public class HomeInfoListNewAdapter$BigVideoHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, which is what later calls check.
   */
  private HomeInfoListNewAdapter.BigVideoHolder target;

  @UiThread
  public HomeInfoListNewAdapter$BigVideoHolder_ViewBinding(HomeInfoListNewAdapter.BigVideoHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.infolist_item_video, "field 'mVideo'", JzvdStd.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoListNewAdapter.BigVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields so a repeat call fails at the check instead of nulling
    // twice.
    this.target = null;

    target.titleTv = null;
    target.mVideo = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
