/*
 * Wraps the push_message_activity layout, which exposes no child views. inflate builds the tree
 * and bind only checks the root for null and casts it to RelativeLayout before storing it.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class PushMessageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PushMessageActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushMessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushMessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.push_message_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushMessageActivityBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, and the cast below would accept null, so
    // without this check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new PushMessageActivityBinding((RelativeLayout) rootView);
  }
}
