/*
 * Looks up the fragment's WebView and its three navigation ImageViews by id when constructed, and
 * nulls them in unbind. unbind clears its target first, so a second call throws
 * IllegalStateException.
 */
package com.eldero.android.product.component.traffic.lbsMap;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class LBSMapFragment_ViewBinding implements Unbinder {
  private LBSMapFragment target;

  @UiThread
  public LBSMapFragment_ViewBinding(LBSMapFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing any
    // of these four views fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.gobackBtn = Utils.findRequiredViewAsType(source, R.id.webview_goback_btn, "field 'gobackBtn'", ImageView.class);
    target.forwordBtn = Utils.findRequiredViewAsType(source, R.id.webview_forword_btn, "field 'forwordBtn'", ImageView.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.webview_refresh_btn, "field 'refreshBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LBSMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.gobackBtn = null;
    target.forwordBtn = null;
    target.refreshBtn = null;
  }
}
