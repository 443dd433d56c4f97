/*
 * Binds the feedback screen's top bar, list, two inputs and size label to the activity's fields,
 * and clears them on unbind, which may run only once.
 */
package com.eldero.android.product.appproject.opinion;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.SingleLayoutListView;
import com.eldero.android.widget.JmTopBar;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or the view has another type; the quoted field
    // name is part of that error.
    target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
    target.opinionlistview = Utils.findRequiredViewAsType(source, R.id.infolist, "field 'opinionlistview'", SingleLayoutListView.class);
    target.et_opinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'et_opinion'", EditText.class);
    // et_number holds the view with id et_contact.
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_number'", EditText.class);
    target.tv_opinionsize = Utils.findRequiredViewAsType(source, R.id.tv_opinionsize, "field 'tv_opinionsize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpinionActivity target = this.target;
    // Unbinding twice throws; afterwards the activity's view fields are null, so code that runs
    // after unbind must not use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopToolBar = null;
    target.opinionlistview = null;
    target.et_opinion = null;
    target.et_number = null;
    target.tv_opinionsize = null;
  }
}
