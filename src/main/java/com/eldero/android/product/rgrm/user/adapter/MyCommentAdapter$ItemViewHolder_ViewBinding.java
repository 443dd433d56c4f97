/*
 * Binds the comment row holder's two text views from an inflated row view and clears them again on
 * unbind. The constructor looks up each view by id and fails if an id is missing or its view is
 * not a TextView. unbind nulls its own target first, so it works only once per binding.
 */
package com.eldero.android.product.rgrm.user.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MyCommentAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyCommentAdapter.ItemViewHolder target;

  @UiThread
  public MyCommentAdapter$ItemViewHolder_ViewBinding(MyCommentAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.ItemViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.time_tv = null;
  }
}
