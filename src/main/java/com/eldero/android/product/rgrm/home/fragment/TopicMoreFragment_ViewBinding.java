/*
 * Connects TopicMoreFragment's four annotated fields to views in its inflated layout. The
 * constructor finds each view by id and casts it to the field's type, and findRequiredViewAsType
 * throws if any of them is missing or has a different class. unbind nulls the fields so the
 * fragment stops referring to the destroyed view hierarchy, and it must be called only once per
 * binding.
 */
package com.eldero.android.product.rgrm.home.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TopicMoreFragment_ViewBinding implements Unbinder {
  private TopicMoreFragment target;

  @UiThread
  public TopicMoreFragment_ViewBinding(TopicMoreFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.info_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.infoRv = Utils.findRequiredViewAsType(source, R.id.info_rv, "field 'infoRv'", RecyclerView.class);
    target.listtopmessage = Utils.findRequiredViewAsType(source, R.id.list_topmessage, "field 'listtopmessage'", TopPromptMessage.class);
    target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMoreFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.infoRv = null;
    target.listtopmessage = null;
    target.nodataExp = null;
  }
}
