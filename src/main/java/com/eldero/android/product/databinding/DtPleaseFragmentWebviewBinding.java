/*
 * Wraps one inflated dt_please_fragment_webview tree and holds direct references to its views, so
 * callers reach them without their own lookups. Both inflate overloads read the layout and hand
 * the root to bind, which resolves every id and builds the instance through the private
 * constructor. bind can also be called alone on a tree inflated elsewhere, and the final fields
 * keep each binding tied to the tree it was made from.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.ebook.view.JmLoadingView;
import com.eldero.android.product.rgapp.widget.ScrollWebView;

public final class DtPleaseFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final JmLoadingView loadingview;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ScrollWebView rlWebview;

  @NonNull
  public final RelativeLayout topBackRl;

  @NonNull
  public final RelativeLayout topCloseR1;

  @NonNull
  public final RelativeLayout topRefreshR1;

  @NonNull
  public final ProgressBar webviewProgress;

  @NonNull
  public final TextView webviewTitle;

  private DtPleaseFragmentWebviewBinding(@NonNull RelativeLayout rootView, @NonNull View line1,
      @NonNull JmLoadingView loadingview, @NonNull RelativeLayout relativeLayout1,
      @NonNull ScrollWebView rlWebview, @NonNull RelativeLayout topBackRl,
      @NonNull RelativeLayout topCloseR1, @NonNull RelativeLayout topRefreshR1,
      @NonNull ProgressBar webviewProgress, @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.loadingview = loadingview;
    this.relativeLayout1 = relativeLayout1;
    this.rlWebview = rlWebview;
    this.topBackRl = topBackRl;
    this.topCloseR1 = topCloseR1;
    this.topRefreshR1 = topRefreshR1;
    this.webviewProgress = webviewProgress;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DtPleaseFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DtPleaseFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and the returned view
    // is the layout root rather than the parent; the addView below does any attaching.
    View root = inflater.inflate(R.layout.dt_please_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DtPleaseFragmentWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Ids are checked in a fixed order and only the first missing one is reported; for example,
    // with line1 found but loadingview absent, id holds R.id.loadingview when the block is left
    // and later ids are never looked up.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.loadingview;
      JmLoadingView loadingview = rootView.findViewById(id);
      if (loadingview == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_webview;
      ScrollWebView rlWebview = rootView.findViewById(id);
      if (rlWebview == null) {
        break missingId;
      }

      id = R.id.top_back_rl;
      RelativeLayout topBackRl = rootView.findViewById(id);
      if (topBackRl == null) {
        break missingId;
      }

      id = R.id.top_close_r1;
      RelativeLayout topCloseR1 = rootView.findViewById(id);
      if (topCloseR1 == null) {
        break missingId;
      }

      id = R.id.top_refresh_r1;
      RelativeLayout topRefreshR1 = rootView.findViewById(id);
      if (topRefreshR1 == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = rootView.findViewById(id);
      if (webviewProgress == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = rootView.findViewById(id);
      if (webviewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws ClassCastException
      // unless bind got the layout's RelativeLayout root.
      return new DtPleaseFragmentWebviewBinding((RelativeLayout) rootView, line1, loadingview,
          relativeLayout1, rlWebview, topBackRl, topCloseR1, topRefreshR1, webviewProgress,
          webviewTitle);
    }
    // Turns the numeric id into a name of the form package:id/entry, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
