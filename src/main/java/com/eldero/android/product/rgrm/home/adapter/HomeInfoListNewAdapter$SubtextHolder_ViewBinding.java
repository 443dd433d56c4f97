/*
 * Binds SubtextHolder's title, time and content text views from the no-picture layout and nulls
 * them on unbind. Unlike most holders here, it binds no source view.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeInfoListNewAdapter$SubtextHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until the single allowed unbind.
   */
  private HomeInfoListNewAdapter.SubtextHolder target;

  @UiThread
  public HomeInfoListNewAdapter$SubtextHolder_ViewBinding(HomeInfoListNewAdapter.SubtextHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_time, "field 'timeTv'", TextView.class);
    // contentTv is the one field that no other holder binds.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_content, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeInfoListNewAdapter.SubtextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
