/*
 * Binds ArticleActivity's top bar field to its view inside the given root and clears the field
 * again on unbind. unbind may run only once; a second call throws IllegalStateException.
 */
package com.eldero.android.product.component.article;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  @UiThread
  public ArticleActivity_ViewBinding(ArticleActivity target, View source) {
    this.target = target;

    // Throws if top_toolbar is missing from source or is not a JmTopBar.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
  }
}
