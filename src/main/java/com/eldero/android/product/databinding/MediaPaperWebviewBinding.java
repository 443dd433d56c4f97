/*
 * Binds the R.layout.media_paper_webview tree. inflate builds it, bind looks up nine children by
 * ID in a fixed order, and the private constructor stores them next to the RelativeLayout root.
 * The web view field uses the project's ExtendedWebView type, so the view under cordova_webview
 * has to be of that class or the assignment in bind fails. Callers inflate or bind once and then
 * read the public final fields; nothing is looked up again later.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.widget.ExtendedWebView;

public final class MediaPaperWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedWebView cordovaWebview;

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
   * Only reached from bind, which passes exactly the views it found, so no field is ever null.
   */
  private MediaPaperWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedWebView cordovaWebview, @NonNull RelativeLayout errorRl,
      @NonNull ProgressBar progressbar, @NonNull ImageView topBackIv,
      @NonNull ImageView topCloseIv, @NonNull ImageView topRefreshIv, @NonNull RelativeLayout topRl,
      @NonNull ImageView topShareIv, @NonNull TextView webviewTitle) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPaperWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaPaperWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root rather than parent, which
    // bind requires; if attaching is asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.media_paper_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPaperWebviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the view that was not found.
    int id;
    // The first null lookup breaks to the exception below. For example, if error_rl is absent,
    // cordova_webview has already been found, id equals R.id.error_rl, and the message reports
    // error_rl.
    missingId: {
      id = R.id.cordova_webview;
      ExtendedWebView cordovaWebview = rootView.findViewById(id);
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

      // Reached only after all nine lookups succeeded; the root is cast to RelativeLayout here, so
      // a root of another class fails with ClassCastException even with every child present.
      return new MediaPaperWebviewBinding((RelativeLayout) rootView, cordovaWebview, errorRl,
          progressbar, topBackIv, topCloseIv, topRefreshIv, topRl, topShareIv, webviewTitle);
    }
    // Resolves the failed ID to its resource name, so the message carries a readable name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
