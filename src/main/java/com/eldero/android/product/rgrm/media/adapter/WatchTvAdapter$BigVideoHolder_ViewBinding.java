/*
 * Binds a WatchTvAdapter.BigVideoHolder's title row, title text and round image from its item
 * view, then nulls them again in unbind, which throws on a second call once holder is null. Each
 * lookup fails if its id is missing or holds another view type. titleTv is bound to the id
 * tv_title, so the field and id names differ.
 */
package com.eldero.android.product.rgrm.media.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.RoundImageView;

public class WatchTvAdapter$BigVideoHolder_ViewBinding implements Unbinder {
  private WatchTvAdapter.BigVideoHolder holder;

  @UiThread
  public WatchTvAdapter$BigVideoHolder_ViewBinding(WatchTvAdapter.BigVideoHolder holder, View source) {
    this.holder = holder;

    holder.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    holder.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    holder.tv_iv = Utils.findRequiredViewAsType(source, R.id.tv_iv, "field 'tv_iv'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchTvAdapter.BigVideoHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.title_rl = null;
    holder.titleTv = null;
    holder.tv_iv = null;
  }
}
