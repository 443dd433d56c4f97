/*
 * Finds the back arrow, title text and fragment frame in the source view and assigns them to
 * WatchTvDetailActivity's fields, then nulls them again in unbind. Each lookup throws if its id is
 * missing or holds another view type. A second unbind call throws, because the first one sets
 * target to null.
 */
package com.eldero.android.product.rgrm.media.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class WatchTvDetailActivity_ViewBinding implements Unbinder {
  private WatchTvDetailActivity target;

  @UiThread
  public WatchTvDetailActivity_ViewBinding(WatchTvDetailActivity target, View source) {
    this.target = target;

    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // This frame is the container that initData adds the list fragment to.
    target.watch_tv_fl = Utils.findRequiredViewAsType(source, R.id.watch_tv_fl, "field 'watch_tv_fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchTvDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.watch_tv_fl = null;
  }
}
