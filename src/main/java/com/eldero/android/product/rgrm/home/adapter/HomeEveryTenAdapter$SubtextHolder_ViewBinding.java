/*
 * Stores the title, time and content TextViews of the view type 2 row in SubtextHolder, and unbind
 * removes them. Unlike most rows here, no source view is bound.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeEveryTenAdapter$SubtextHolder_ViewBinding implements Unbinder {
  private HomeEveryTenAdapter.SubtextHolder target;

  @UiThread
  public HomeEveryTenAdapter$SubtextHolder_ViewBinding(HomeEveryTenAdapter.SubtextHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    // contentTv later shows the bean's getUrl text; the id must exist in that layout or binding
    // throws.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.SubtextHolder target = this.target;
    // The first unbind clears target, so this guard stops a second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
