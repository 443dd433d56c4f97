/*
 * Binds MyCommentListActivity's refresh layout, comment list, back icon, title and empty-state
 * view by id when constructed on the UI thread, and nulls those fields on unbind. Every lookup is
 * required, so a layout missing any of these ids, or holding a view of another type there, fails
 * in the constructor.
 */
package com.eldero.android.product.rgrm.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCommentListActivity_ViewBinding implements Unbinder {
  private MyCommentListActivity target;

  @UiThread
  public MyCommentListActivity_ViewBinding(MyCommentListActivity target, View source) {
    this.target = target;

    // refreshLayout comes from id refresh_layout and infoRv from comment_rv, matching the
    // activity's BindView ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.comment_rv, "field 'infoRv'", RecyclerView.class);
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.nodata_exp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodata_exp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.infoRv = null;
    target.left_iv = null;
    target.title_tv = null;
    target.nodata_exp = null;
  }
}
