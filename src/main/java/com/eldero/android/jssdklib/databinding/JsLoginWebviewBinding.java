/*
 * Gives typed access to the views of the js_login_webview layout: a Cordova SystemWebView, an
 * error area, a top bar RelativeLayout holding its back, close, refresh and share images, a login
 * back image and a title. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up nine children by id in a fixed order and throws a NullPointerException naming the
 * first one not found. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

import org.apache.cordova.engine.SystemWebView;

public final class JsLoginWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Cordova SystemWebView so callers can hand it to the Cordova engine without a cast
   * of their own.
   */
  @NonNull
  public final SystemWebView cordovaWebview;

  @NonNull
  public final RelativeLayout errorRl;

  @NonNull
  public final ImageView loginBackIv;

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

  private JsLoginWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SystemWebView cordovaWebview, @NonNull RelativeLayout errorRl,
      @NonNull ImageView loginBackIv, @NonNull ImageView topBackIv, @NonNull ImageView topCloseIv,
      @NonNull ImageView topRefreshIv, @NonNull RelativeLayout topRl,
      @NonNull ImageView topShareIv, @NonNull TextView webviewTitle) {
    // Stores only what bind checked; no field is ever reassigned, so a binding keeps pointing at
    // the same views for its lifetime.
    this.rootView = rootView;
    this.cordovaWebview = cordovaWebview;
    this.errorRl = errorRl;
    this.loginBackIv = loginBackIv;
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
  public static JsLoginWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot() and gets no layout params
    // resolved from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JsLoginWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching and makes it return the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.js_login_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JsLoginWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that lookup's id; for example, a missing top_rl
    // leaves id at top_rl after six views were found.
    missingId: {
      id = R.id.cordova_webview;
      // The cast to SystemWebView throws ClassCastException, not the missing-view exception, if a
      // view with this id is of another type.
      SystemWebView cordovaWebview = (SystemWebView) rootView.findViewById(id);
      if (cordovaWebview == null) {
        break missingId;
      }

      id = R.id.error_rl;
      RelativeLayout errorRl = (RelativeLayout) rootView.findViewById(id);
      if (errorRl == null) {
        break missingId;
      }

      id = R.id.login_back_iv;
      ImageView loginBackIv = (ImageView) rootView.findViewById(id);
      if (loginBackIv == null) {
        break missingId;
      }

      id = R.id.top_back_iv;
      ImageView topBackIv = (ImageView) rootView.findViewById(id);
      if (topBackIv == null) {
        break missingId;
      }

      id = R.id.top_close_iv;
      ImageView topCloseIv = (ImageView) rootView.findViewById(id);
      if (topCloseIv == null) {
        break missingId;
      }

      id = R.id.top_refresh_iv;
      ImageView topRefreshIv = (ImageView) rootView.findViewById(id);
      if (topRefreshIv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = (RelativeLayout) rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_share_iv;
      ImageView topShareIv = (ImageView) rootView.findViewById(id);
      if (topShareIv == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = (TextView) rootView.findViewById(id);
      if (webviewTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new JsLoginWebviewBinding((RelativeLayout) rootView, cordovaWebview, errorRl,
          loginBackIv, topBackIv, topCloseIv, topRefreshIv, topRl, topShareIv, webviewTitle);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
