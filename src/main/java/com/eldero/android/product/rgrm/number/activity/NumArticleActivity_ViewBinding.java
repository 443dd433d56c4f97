/*
 * Looks up the top bar in the given root view, stores it in the activity's mTopToolBar field, and
 * clears that field again on unbind.
 */
package com.eldero.android.product.rgrm.number.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class NumArticleActivity_ViewBinding implements Unbinder {
  private NumArticleActivity target;

  @UiThread
  public NumArticleActivity_ViewBinding(NumArticleActivity target, View source) {
    this.target = target;

    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumArticleActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
  }
}
