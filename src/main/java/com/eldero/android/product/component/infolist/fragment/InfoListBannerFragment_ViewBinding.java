/*
 * Uses ButterKnife to look up the four views of InfoListBannerFragment in an inflated view and
 * store them in its fields, and clears those fields again in unbind. A binding instance can be
 * unbound only once.
 */
package com.eldero.android.product.component.infolist.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.SingleLayoutListView;
import com.eldero.android.product.widget.TopPromptMessage;

public class InfoListBannerFragment_ViewBinding implements Unbinder {
  private InfoListBannerFragment target;

  @UiThread
  public InfoListBannerFragment_ViewBinding(InfoListBannerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view has a different
    // type, so the layout must contain all four ids.
    target.infoLv = Utils.findRequiredViewAsType(source, R.id.infolist, "field 'infoLv'", SingleLayoutListView.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.listtopmessage = Utils.findRequiredViewAsType(source, R.id.list_topmessage, "field 'listtopmessage'", TopPromptMessage.class);
    target.nodataExp = Utils.findRequiredViewAsType(source, R.id.nodata_exp, "field 'nodataExp'", EmptyExpection.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoListBannerFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.infoLv = null;
    target.searchRl = null;
    target.listtopmessage = null;
    target.nodataExp = null;
  }
}
