/*
 * Binds the QR code top bar layout to its back image, its right-hand TextView and its title. The
 * inflate overloads produce a detached LinearLayout root and attach it to parent only on request.
 * bind then resolves the three children by ID in order, and the first absent one stops binding
 * with an exception naming it.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;

public final class JssdkQrcodeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView tvTitle;

  private JssdkQrcodeTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLeft,
      @NonNull TextView btnRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkQrcodeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone view with no parent, so nothing is attached and the caller must add the
    // result to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkQrcodeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jssdk_qrcode_top, parent, false);
    // Setting attachToParent with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkQrcodeTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLeft;
      ImageView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      // btnRight is bound as a TextView, not an image, so the view under this ID must be a
      // TextView or one of its subclasses for the assignment to succeed.
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, the type getRoot returns.
      return new JssdkQrcodeTopBinding((LinearLayout) rootView, btnLeft, btnRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
