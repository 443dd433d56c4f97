/*
 * Binds the title, time and source TextViews for TimeHolder, which shows rows of view type 1, and
 * clears them on unbind.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeEveryTenAdapter$TimeHolder_ViewBinding implements Unbinder {
  private HomeEveryTenAdapter.TimeHolder target;

  @UiThread
  public HomeEveryTenAdapter$TimeHolder_ViewBinding(HomeEveryTenAdapter.TimeHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    // bind hides sourceTv when the bean has no author, but the view itself must still be present
    // here.
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeEveryTenAdapter.TimeHolder target = this.target;
    // Throwing here means an earlier unbind already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.sourceTv = null;
  }
}
