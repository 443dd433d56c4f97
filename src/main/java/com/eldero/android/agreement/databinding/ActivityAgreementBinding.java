/*
 * Keeps direct references to the agreement screen's root layout, its web view and its top bar.
 * inflate always creates the view tree and then calls bind. bind looks up each required child by
 * id and throws if one is absent, so callers get either a complete binding or an exception.
 */
package com.eldero.android.agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.agreement.R;
import com.eldero.android.widget.JmTopBar;

import org.apache.cordova.engine.SystemWebView;

public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SystemWebView privacyPolicyWeb;

  @NonNull
  public final JmTopBar topToolbar;

  private ActivityAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull SystemWebView privacyPolicyWeb, @NonNull JmTopBar topToolbar) {
    this.rootView = rootView;
    this.privacyPolicyWeb = privacyPolicyWeb;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself, then adds it to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so the exception names the first view that was not found;
    // a missing top bar reports the top_toolbar resource name.
    missingId: {
      id = R.id.privacy_policy_web;
      SystemWebView privacyPolicyWeb = rootView.findViewById(id);
      if (privacyPolicyWeb == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so this binding expects a layout whose root is that
      // type.
      return new ActivityAgreementBinding((RelativeLayout) rootView, privacyPolicyWeb, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
