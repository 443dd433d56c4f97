/*
 * Attaches the views of a big-video row, view type 10, to BigVideoHolder, including the player
 * that its bind sets up, and detaches them in unbind.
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
 * Binds BigVideoHolder's fields by view id. The bigvideo layout must contain all four ids, with
 * the video id holding a JzvdStd.
 */
public class HomeEveryTenAdapter$BigVideoHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; null marks that unbind already ran.
   */
  private HomeEveryTenAdapter.BigVideoHolder target;

  @UiThread
  public HomeEveryTenAdapter$BigVideoHolder_ViewBinding(HomeEveryTenAdapter.BigVideoHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    // The cast to JzvdStd lets BigVideoHolder.bind call setUp and reach posterImageView directly;
    // a plain view at this id makes the lookup throw.
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.infolist_item_video, "field 'mVideo'", JzvdStd.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.BigVideoHolder target = this.target;
    // A second unbind lands here because the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mVideo = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
