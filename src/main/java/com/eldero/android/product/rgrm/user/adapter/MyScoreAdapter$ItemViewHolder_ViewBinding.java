/*
 * Binds the score row holder's three text views from an inflated row view and clears them on
 * unbind. Each lookup is by id and fails if the view is missing or is not a TextView. unbind nulls
 * its own target before clearing the fields, so a second call throws.
 */
package com.eldero.android.product.rgrm.user.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MyScoreAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyScoreAdapter.ItemViewHolder target;

  @UiThread
  public MyScoreAdapter$ItemViewHolder_ViewBinding(MyScoreAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.score_tv = null;
    target.time_tv = null;
  }
}
