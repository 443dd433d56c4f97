/*
 * Sets and clears the four view fields of a BigVideoHolder, including its JzvdStd player, as that
 * holder's ButterKnife Unbinder. The holder's own ButterKnife.bind call reaches the constructor by
 * class name.
 */
package com.eldero.android.product.component.infolist.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.eldero.android.product.R;

/**
 * Binds BigVideoHolder's fields. The video id must resolve to a JzvdStd, or lookup
 * throws. The title, time and source ids must also exist in the big-video layout.
 */
public class InfoListNewAdapter$BigVideoHolder_ViewBinding implements Unbinder {
  private InfoListNewAdapter.BigVideoHolder target;

  @UiThread
  public InfoListNewAdapter$BigVideoHolder_ViewBinding(InfoListNewAdapter.BigVideoHolder target,
      View source) {
    // The target is kept so that unbind can null the same holder's fields later.
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.infolist_item_video, "field 'mVideo'", JzvdStd.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so the fields are cleared at most once
    // per binding.
    InfoListNewAdapter.BigVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what makes that repeat check work.
    this.target = null;

    target.titleTv = null;
    target.mVideo = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
