/*
 * Wraps the num_webview_fragment layout, a RelativeLayout root with twenty-two required
 * descendants exposed as final fields. The inflate overloads build the tree from the layout
 * resource and delegate to bind. bind looks each id up in a fixed order and stops at the first one
 * it cannot find. Only when all lookups succeed does it call the private constructor, so a
 * returned binding never carries a null view. The same path serves trees inflated elsewhere, since
 * bind can be called directly with their root.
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

public final class NumWebviewFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExtendedWebView cordovaWebview;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final RelativeLayout leftRl;

  /**
   * Typed as plain View, so the binding reads no subclass API from it and any view type under
   * line_view passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView ruIv;

  /**
   * Declared as TextView, so the view with id search_et may be a TextView or any subclass of it.
   */
  @NonNull
  public final TextView searchEt;

  @NonNull
  public final LinearLayout searchTopLl;

  /**
   * Plain View like lineView, so any view type with id status_bar satisfies bind.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView topBackIv;

  @NonNull
  public final ImageView topCloseIv;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView topMineTv;

  @NonNull
  public final ImageView topRefreshIv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ImageView topScanIv;

  @NonNull
  public final ImageView topShareIv;

  @NonNull
  public final ImageView topYuyinIv;

  @NonNull
  public final LinearLayout userRl;

  @NonNull
  public final TextView weatherStatusTv;

  @NonNull
  public final TextView weatherValueTv;

  @NonNull
  public final TextView webviewTitle;

  /**
   * Argument order must match the call in bind exactly; because many parameters share a type, a
   * swap between, say, two ImageViews would still build and silently bind the wrong views.
   */
  private NumWebviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedWebView cordovaWebview, @NonNull RelativeLayout errorRl,
      @NonNull RelativeLayout leftRl, @NonNull View lineView, @NonNull ProgressBar progressbar,
      @NonNull ImageView ruIv, @NonNull TextView searchEt, @NonNull LinearLayout searchTopLl,
      @NonNull View statusBar, @NonNull ImageView topBackIv, @NonNull ImageView topCloseIv,
      @NonNull LinearLayout topLl, @NonNull TextView topMineTv, @NonNull ImageView topRefreshIv,
      @NonNull RelativeLayout topRl, @NonNull ImageView topScanIv, @NonNull ImageView topShareIv,
      @NonNull ImageView topYuyinIv, @NonNull LinearLayout userRl,
      @NonNull TextView weatherStatusTv, @NonNull TextView weatherValueTv,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.cordovaWebview = cordovaWebview;
    this.errorRl = errorRl;
    this.leftRl = leftRl;
    this.lineView = lineView;
    this.progressbar = progressbar;
    this.ruIv = ruIv;
    this.searchEt = searchEt;
    this.searchTopLl = searchTopLl;
    this.statusBar = statusBar;
    this.topBackIv = topBackIv;
    this.topCloseIv = topCloseIv;
    this.topLl = topLl;
    this.topMineTv = topMineTv;
    this.topRefreshIv = topRefreshIv;
    this.topRl = topRl;
    this.topScanIv = topScanIv;
    this.topShareIv = topShareIv;
    this.topYuyinIv = topYuyinIv;
    this.userRl = userRl;
    this.weatherStatusTv = weatherStatusTv;
    this.weatherValueTv = weatherValueTv;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached and its layout_ attributes have no
    // container type to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs; passing
    // true would return parent instead.
    View root = inflater.inflate(R.layout.num_webview_fragment, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumWebviewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the exception below name the exact view that failed.
      // Because the lookups stop at the first miss, later views are not checked, and only one
      // missing id is reported per call.
      id = R.id.cordova_webview;
      // findViewById is generic, so assigning to a typed local casts the result; a view of an
      // unrelated type under this id throws ClassCastException here, not the missing-view
      // exception.
      ExtendedWebView cordovaWebview = rootView.findViewById(id);
      if (cordovaWebview == null) {
        break missingId;
      }

      id = R.id.error_rl;
      RelativeLayout errorRl = rootView.findViewById(id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.left_rl;
      RelativeLayout leftRl = rootView.findViewById(id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.ru_iv;
      ImageView ruIv = rootView.findViewById(id);
      if (ruIv == null) {
        break missingId;
      }

      id = R.id.search_et;
      // A view under search_et whose type does not extend TextView fails this assignment with
      // ClassCastException.
      TextView searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_top_ll;
      LinearLayout searchTopLl = rootView.findViewById(id);
      if (searchTopLl == null) {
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

      id = R.id.top_mine_tv;
      TextView topMineTv = rootView.findViewById(id);
      if (topMineTv == null) {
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

      id = R.id.top_scan_iv;
      ImageView topScanIv = rootView.findViewById(id);
      if (topScanIv == null) {
        break missingId;
      }

      id = R.id.top_share_iv;
      ImageView topShareIv = rootView.findViewById(id);
      if (topShareIv == null) {
        break missingId;
      }

      id = R.id.top_yuyin_iv;
      ImageView topYuyinIv = rootView.findViewById(id);
      if (topYuyinIv == null) {
        break missingId;
      }

      id = R.id.user_rl;
      LinearLayout userRl = rootView.findViewById(id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.weather_status_tv;
      TextView weatherStatusTv = rootView.findViewById(id);
      if (weatherStatusTv == null) {
        break missingId;
      }

      id = R.id.weather_value_tv;
      TextView weatherValueTv = rootView.findViewById(id);
      if (weatherValueTv == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = rootView.findViewById(id);
      if (webviewTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException even
      // after every lookup has succeeded.
      return new NumWebviewFragmentBinding((RelativeLayout) rootView, cordovaWebview, errorRl,
          leftRl, lineView, progressbar, ruIv, searchEt, searchTopLl, statusBar, topBackIv,
          topCloseIv, topLl, topMineTv, topRefreshIv, topRl, topScanIv, topShareIv, topYuyinIv,
          userRl, weatherStatusTv, weatherValueTv, webviewTitle);
    }
    // Example: if weather_status_tv is missing but every earlier id exists, id equals
    // R.id.weather_status_tv here and the message ends with package:id/weather_status_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
