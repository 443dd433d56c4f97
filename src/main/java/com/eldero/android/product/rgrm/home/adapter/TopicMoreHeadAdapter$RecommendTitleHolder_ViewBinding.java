/*
 * Fills RecommendTitleHolder's top_bg_iv and tv_title from the item view when constructed, and
 * nulls them in unbind. findRequiredViewAsType fails when an id is absent or its view has another
 * type.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class TopicMoreHeadAdapter$RecommendTitleHolder_ViewBinding implements Unbinder {
  private TopicMoreHeadAdapter.RecommendTitleHolder target;

  @UiThread
  public TopicMoreHeadAdapter$RecommendTitleHolder_ViewBinding(TopicMoreHeadAdapter.RecommendTitleHolder target,
      View source) {
    this.target = target;

    target.top_bg_iv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'top_bg_iv'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMoreHeadAdapter.RecommendTitleHolder target = this.target;
    // target is set to null on the first unbind, so a second call ends here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bg_iv = null;
    target.tv_title = null;
  }
}
