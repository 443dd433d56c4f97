/*
 * Gives typed access to the single EditText in the jssdk_alerttext_form layout. Either inflate
 * overload inflates the layout and calls bind, which finds alert_et, throws a NullPointerException
 * naming it if absent, and requires the root to be a LinearLayout.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

public final class JssdkAlerttextFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText alertEt;

  private JssdkAlerttextFormBinding(@NonNull LinearLayout rootView, @NonNull EditText alertEt) {
    this.rootView = rootView;
    this.alertEt = alertEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkAlerttextFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkAlerttextFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent; attaching is done by hand and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.jssdk_alerttext_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkAlerttextFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_et;
      EditText alertEt = (EditText) rootView.findViewById(id);
      if (alertEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though alert_et
      // was found.
      return new JssdkAlerttextFormBinding((LinearLayout) rootView, alertEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
