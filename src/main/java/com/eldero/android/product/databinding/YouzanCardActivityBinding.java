/*
 * Holds typed references into the youzan_card_activity layout: an error RelativeLayout, a
 * ProgressBar, a top bar RelativeLayout with four ImageViews, a YouzanBrowser inside a
 * FrameLayout, and a title TextView. inflate builds the tree from R.layout.youzan_card_activity
 * and passes the root to bind. bind resolves ten children in a fixed order under the LinearLayout
 * root, and only when all ten are found does it call the private constructor. The instance holds
 * no other state; getRoot returns the root that bind received.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.youzan.androidsdkx5.YouzanBrowser;

public final class YouzanCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The browser widget from the Youzan SDK, found by the id named view in this layout.
   */
  @NonNull
  public final YouzanBrowser view;

  @NonNull
  public final FrameLayout viewFl;

  @NonNull
  public final TextView webviewTitle;

  private YouzanCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout errorRl, @NonNull ProgressBar progressbar,
      @NonNull ImageView topBackIv, @NonNull ImageView topCloseIv, @NonNull ImageView topRefreshIv,
      @NonNull RelativeLayout topRl, @NonNull ImageView topShareIv, @NonNull YouzanBrowser view,
      @NonNull FrameLayout viewFl, @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.errorRl = errorRl;
    this.progressbar = progressbar;
    this.topBackIv = topBackIv;
    this.topCloseIv = topCloseIv;
    this.topRefreshIv = topRefreshIv;
    this.topRl = topRl;
    this.topShareIv = topShareIv;
    this.view = view;
    this.viewFl = viewFl;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouzanCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouzanCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root rather than parent, so bind gets
    // the view it casts. The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.youzan_card_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouzanCardActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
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

      // In this layout, top_rl is required to be a RelativeLayout. A view of another class with
      // this id fails the assignment with ClassCastException rather than reporting a missing view.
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

      id = R.id.view;
      YouzanBrowser view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_fl;
      FrameLayout viewFl = rootView.findViewById(id);
      if (viewFl == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = rootView.findViewById(id);
      if (webviewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new YouzanCardActivityBinding((LinearLayout) rootView, errorRl, progressbar, topBackIv,
          topCloseIv, topRefreshIv, topRl, topShareIv, view, viewFl, webviewTitle);
    }
    // For example, if webview_title is the only missing child, all nine earlier lookups succeed.
    // id is then left at R.id.webview_title, so the message names that id and not any earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
