/*
 * Binds the jssdk_webview layout: a Cordova SystemWebView, an error panel, and a top bar with
 * back, close, refresh and share icons plus a title. Every inflate call goes through bind, which
 * resolves the eight child views in a fixed order and throws on the first one that is absent. A
 * returned binding therefore has every field non-null. The fields are final and public, and
 * callers read them directly instead of looking up ids again. Only the root is private, and
 * getRoot returns it as a LinearLayout.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

import org.apache.cordova.engine.SystemWebView;

public final class JssdkWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the first view bind looks up, so a layout without the cordova_webview id fails on it
   * before any other check.
   */
  @NonNull
  public final SystemWebView cordovaWebview;

  /**
   * The container with the error_rl id; this class only holds the reference and does not show or
   * hide it.
   */
  @NonNull
  public final RelativeLayout errorRl;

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

  private JssdkWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull SystemWebView cordovaWebview, @NonNull RelativeLayout errorRl,
      @NonNull ImageView topBackIv, @NonNull ImageView topCloseIv, @NonNull ImageView topRefreshIv,
      @NonNull RelativeLayout topRl, @NonNull ImageView topShareIv,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.cordovaWebview = cordovaWebview;
    this.errorRl = errorRl;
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
  public static JssdkWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params here; attaching happens
    // separately below, so a null parent with attachToParent true throws NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.jssdk_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and findViewById searches the root and its descendants, so
      // nested views are found wherever they sit in the tree.
      id = R.id.cordova_webview;
      SystemWebView cordovaWebview = rootView.findViewById(id);
      if (cordovaWebview == null) {
        break missingId;
      }

      id = R.id.error_rl;
      RelativeLayout errorRl = rootView.findViewById(id);
      if (errorRl == null) {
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

      // Assumes the root is a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new JssdkWebviewBinding((LinearLayout) rootView, cordovaWebview, errorRl, topBackIv,
          topCloseIv, topRefreshIv, topRl, topShareIv, webviewTitle);
    }
    // id still holds the value of the lookup that failed; for example, it holds top_refresh_iv
    // when the first four lookups succeed and the refresh icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
