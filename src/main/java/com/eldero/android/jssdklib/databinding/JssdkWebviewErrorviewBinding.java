/*
 * Wraps the jssdk_webview_errorview layout, whose root is a RelativeLayout. The binding exposes no
 * child views, only that root through getRoot. inflate delegates to bind, which checks the root
 * for null and then casts it.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

public final class JssdkWebviewErrorviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JssdkWebviewErrorviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkWebviewErrorviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkWebviewErrorviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with the parent's layout params, then attaches by hand only on
    // request; the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jssdk_webview_errorview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkWebviewErrorviewBinding bind(@NonNull View rootView) {
    // No children are looked up here, so a null root is the only case checked; a root of another
    // type throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new JssdkWebviewErrorviewBinding((RelativeLayout) rootView);
  }
}
