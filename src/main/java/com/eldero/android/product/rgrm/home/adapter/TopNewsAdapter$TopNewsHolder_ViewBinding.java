/*
 * Connects a TopNewsAdapter.TopNewsHolder to its row. The constructor looks up three TextViews, a
 * RelativeLayout and a plain View by id and stores them in the holder. unbind sets all five fields
 * back to null.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class TopNewsAdapter$TopNewsHolder_ViewBinding implements Unbinder {
  private TopNewsAdapter.TopNewsHolder target;

  @UiThread
  public TopNewsAdapter$TopNewsHolder_ViewBinding(TopNewsAdapter.TopNewsHolder target,
      View source) {
    this.target = target;

    target.tv_top_news = Utils.findRequiredViewAsType(source, R.id.tv_top_news, "field 'tv_top_news'", TextView.class);
    target.tv_top_place = Utils.findRequiredViewAsType(source, R.id.tv_top_place, "field 'tv_top_place'", TextView.class);
    target.tv_top_time = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tv_top_time'", TextView.class);
    target.rl_top_text = Utils.findRequiredViewAsType(source, R.id.rl_top_text, "field 'rl_top_text'", RelativeLayout.class);
    // bot_line is fetched with findRequiredView and no type check, since the holder field is a
    // plain View.
    target.bot_line = Utils.findRequiredView(source, R.id.bot_line, "field 'bot_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopNewsAdapter.TopNewsHolder target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_news = null;
    target.tv_top_place = null;
    target.tv_top_time = null;
    target.rl_top_text = null;
    target.bot_line = null;
  }
}
