/*
 * Fills CommentActivity's top bar, list, progress bar and empty-view fields from the given layout,
 * and nulls them on unbind.
 */
package com.eldero.android.product.component.comment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.SingleLayoutListView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity activity;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity activity, View source) {
    this.activity = activity;

    activity.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    activity.listView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'listView'", SingleLayoutListView.class);
    activity.commentPb = Utils.findRequiredViewAsType(source, R.id.comment_progressbar, "field 'commentPb'", ProgressBar.class);
    // The empty view is looked up without a type check because the field is a plain View; the
    // other views are also cast to their classes.
    activity.nodateView = Utils.findRequiredView(source, R.id.comment_nodata, "field 'nodateView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity activity = this.activity;
    // A second unbind throws IllegalStateException, because the first cleared the activity
    // reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTopToolBar = null;
    activity.listView = null;
    activity.commentPb = null;
    activity.nodateView = null;
  }
}
