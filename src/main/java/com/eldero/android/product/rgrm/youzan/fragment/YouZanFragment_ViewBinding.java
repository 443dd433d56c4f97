/*
 * Binds the fragment's nine annotated view fields from its root view by id and clears them on
 * unbind. Each lookup fails if its id is missing. The typed lookups also fail on a view of the
 * wrong class, while status_bar is taken as a plain View. The constructor must run before fragment
 * code reads these fields, and unbind may run only once.
 */
package com.eldero.android.product.rgrm.youzan.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public class YouZanFragment_ViewBinding implements Unbinder {
  private YouZanFragment target;

  @UiThread
  public YouZanFragment_ViewBinding(YouZanFragment target, View source) {
    this.target = target;

    // status_bar is a plain View field, so it is looked up without a type check.
    target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // The view with id R.id.view must be a YouzanBrowser, or this lookup fails.
    target.mView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mView'", YouzanBrowser.class);
    target.top_back_iv = Utils.findRequiredViewAsType(source, R.id.top_back_iv, "field 'top_back_iv'", ImageView.class);
    target.close_r1 = Utils.findRequiredViewAsType(source, R.id.top_close_iv, "field 'close_r1'", ImageView.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.webview_title, "field 'title_txt'", TextView.class);
    target.errorRl = Utils.findRequiredViewAsType(source, R.id.error_rl, "field 'errorRl'", RelativeLayout.class);
    target.refresh_iv = Utils.findRequiredViewAsType(source, R.id.top_refresh_iv, "field 'refresh_iv'", ImageView.class);
    target.share_iv = Utils.findRequiredViewAsType(source, R.id.top_share_iv, "field 'share_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouZanFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds any of these views, and code that reads the fields
    // sees null.
    target.status_bar = null;
    target.progressBar = null;
    target.mView = null;
    target.top_back_iv = null;
    target.close_r1 = null;
    target.title_txt = null;
    target.errorRl = null;
    target.refresh_iv = null;
    target.share_iv = null;
  }
}
