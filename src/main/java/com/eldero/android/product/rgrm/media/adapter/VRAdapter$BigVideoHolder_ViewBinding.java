/*
 * Assigns the title text and the round image of a VRAdapter.BigVideoHolder from its item view, and
 * nulls both again in unbind, which throws if called a second time. Each lookup fails if its id is
 * missing or holds another view type.
 */
package com.eldero.android.product.rgrm.media.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.RoundImageView;

public class VRAdapter$BigVideoHolder_ViewBinding implements Unbinder {
  private VRAdapter.BigVideoHolder holder;

  @UiThread
  public VRAdapter$BigVideoHolder_ViewBinding(VRAdapter.BigVideoHolder holder, View source) {
    this.holder = holder;

    holder.titleTv = Utils.findRequiredViewAsType(source, R.id.infolist_item_title, "field 'titleTv'", TextView.class);
    // The field vr_iv is bound to the id infolist_item_video, not to an id of its own name.
    holder.vr_iv = Utils.findRequiredViewAsType(source, R.id.infolist_item_video, "field 'vr_iv'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VRAdapter.BigVideoHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.titleTv = null;
    holder.vr_iv = null;
  }
}
