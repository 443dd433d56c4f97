/*
 * Wraps the new_youzan_fragment layout so its views can be reached as typed final fields instead
 * of repeated lookups. The inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind finds eleven required descendants by id and hands them, with the root, to
 * the private constructor. The same validation therefore applies whether the tree was inflated
 * here or elsewhere. An instance exists only when every id was found, so callers may use each
 * field without a null check.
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
import com.eldero.android.product.rgapp.widget.ExtendedWebView;

public final class NewYouzanFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, whose return type is
   * narrowed to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedWebView cordovaWebview;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView topBackIv;

  @NonNull
  public final ImageView topCloseIv;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final ImageView topRefreshIv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ImageView topShareIv;

  @NonNull
  public final TextView webviewTitle;

  /**
   * Private, so within this class instances come only from bind, which has already checked every
   * argument for null; the constructor just stores them.
   */
  private NewYouzanFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedWebView cordovaWebview, @NonNull RelativeLayout errorRl,
      @NonNull ProgressBar progressbar, @NonNull View statusBar, @NonNull ImageView topBackIv,
      @NonNull ImageView topCloseIv, @NonNull LinearLayout topLl, @NonNull ImageView topRefreshIv,
      @NonNull RelativeLayout topRl, @NonNull ImageView topShareIv,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.cordovaWebview = cordovaWebview;
    this.errorRl = errorRl;
    this.progressbar = progressbar;
    this.statusBar = statusBar;
    this.topBackIv = topBackIv;
    this.topCloseIv = topCloseIv;
    this.topLl = topLl;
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
  public static NewYouzanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout_ attributes get no container to
    // build params from, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewYouzanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can create layout params of the parent's type, but
    // attachToRoot is false so the call returns the layout root rather than parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.new_youzan_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewYouzanFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that after a break, id still holds the view that
      // failed. Lookups run in this fixed order, so when several views are missing, only the
      // earliest is reported, e.g. cordova_webview before error_rl.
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

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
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

      id = R.id.top_ll;
      LinearLayout topLl = rootView.findViewById(id);
      if (topLl == null) {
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

      // The cast assumes the layout root is a RelativeLayout; a root of another type passed to
      // bind throws ClassCastException here even when every id was found.
      return new NewYouzanFragmentBinding((RelativeLayout) rootView, cordovaWebview, errorRl,
          progressbar, statusBar, topBackIv, topCloseIv, topLl, topRefreshIv, topRl, topShareIv,
          webviewTitle);
    }
    // Example: if top_close_iv is absent, the block is left with id equal to R.id.top_close_iv,
    // and the message ends with its full resource name in package:id/top_close_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
