/*
 * Fills the two view fields of the adapter's video row holder by finding required views by id in
 * the row view, and clears them again on unbind. Unbind works once: a second call finds the target
 * already cleared and throws.
 */
package com.eldero.android.product.rgrm.home.shortvideo.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.RoundImageView;

public class ShortVideoAdapter$BigVideoHolder_ViewBinding implements Unbinder {
  private ShortVideoAdapter.BigVideoHolder target;

  @UiThread
  public ShortVideoAdapter$BigVideoHolder_ViewBinding(ShortVideoAdapter.BigVideoHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, and the
    // quoted field name goes into that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.infolist_item_video, "field 'mVideo'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoAdapter.BigVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mVideo = null;
  }
}
