/*
 * Binds the rg_jssdk_webview layout, a LinearLayout holding a SystemWebView, a progress bar, an
 * error panel and a top bar with back, close, refresh and share icons and a title. inflate creates
 * the tree and passes it to bind. bind resolves every child by id into a public final field, so
 * callers drive the page and toolbar through one object. The constructor runs only after all
 * lookups succeed. A missing child ends in a NullPointerException that names its resource id.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

import org.apache.cordova.engine.SystemWebView;

public final class RgJssdkWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SystemWebView cordovaWebview;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView topBackIv;

  @NonNull
  public final ImageView topCloseIv;

  @NonNull
  public final ImageView topRefreshIv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ImageView topShareIv;

  @NonNull
  public final TextView webviewTitle;

  /**
   * Only bind calls this, with references already checked against null, so every public field is
   * set once and never null afterwards.
   */
  private RgJssdkWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull SystemWebView cordovaWebview, @NonNull RelativeLayout errorRl,
      @NonNull ProgressBar progressbar, @NonNull ImageView topBackIv, @NonNull ImageView topCloseIv,
      @NonNull ImageView topRefreshIv, @NonNull RelativeLayout topRl, @NonNull ImageView topShareIv,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.cordovaWebview = cordovaWebview;
    this.errorRl = errorRl;
    this.progressbar = progressbar;
    this.topBackIv = topBackIv;
    this.topCloseIv = topCloseIv;
    this.topRefreshIv = topRefreshIv;
    this.topRl = topRl;
    this.topShareIv = topShareIv;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgJssdkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgJssdkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Adding it separately keeps bind working on that root.
    View root = inflater.inflate(R.layout.rg_jssdk_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgJssdkWebviewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed alphabetical order, and the block is left at the first null. Only
    // that id is reported. For example, if both error_rl and webview_title are absent, the
    // exception names error_rl.
    missingId: {
      id = R.id.cordova_webview;
      // findViewById is generic, so the result is cast to SystemWebView on assignment. A view with
      // this id but of another type throws ClassCastException here, not the missing-view
      // exception.
      SystemWebView cordovaWebview = rootView.findViewById(id);
      if (cordovaWebview == null) {
        break missingId;
      }

      id = R.id.error_rl;
      RelativeLayout errorRl = rootView.findViewById(id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.top_back_iv;
      ImageView topBackIv = rootView.findViewById(id);
      if (topBackIv == null) {
        break missingId;
      }

      id = R.id.top_close_iv;
      ImageView topCloseIv = rootView.findViewById(id);
      if (topCloseIv == null) {
        break missingId;
      }

      id = R.id.top_refresh_iv;
      ImageView topRefreshIv = rootView.findViewById(id);
      if (topRefreshIv == null) {
        break missingId;
      }

      // Here topRl is a child found by id, not the root as in the shared top layout binding, so it
      // can be null and is checked.
      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_share_iv;
      ImageView topShareIv = rootView.findViewById(id);
      if (topShareIv == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = rootView.findViewById(id);
      if (webviewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast fails after all children were found.
      return new RgJssdkWebviewBinding((LinearLayout) rootView, cordovaWebview, errorRl, progressbar,
          topBackIv, topCloseIv, topRefreshIv, topRl, topShareIv, webviewTitle);
    }
    // id still holds the lookup that failed, because each step sets it before searching;
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
