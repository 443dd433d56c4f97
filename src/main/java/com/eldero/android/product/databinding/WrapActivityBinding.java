/*
 * Binds the wrap_activity layout to a JmTopBar and a FrameLayout under a LinearLayout root.
 * inflate builds the tree and passes the root to bind. bind finds both children by id and creates
 * the instance only if both exist.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmTopBar;

public final class WrapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmTopBar topToolbar;

  @NonNull
  public final FrameLayout wrapFl;

  private WrapActivityBinding(@NonNull LinearLayout rootView, @NonNull JmTopBar topToolbar,
      @NonNull FrameLayout wrapFl) {
    this.rootView = rootView;
    this.topToolbar = topToolbar;
    this.wrapFl = wrapFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller attaches getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root, which bind casts to LinearLayout; passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.wrap_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrapActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.wrap_fl;
      FrameLayout wrapFl = rootView.findViewById(id);
      if (wrapFl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WrapActivityBinding((LinearLayout) rootView, topToolbar, wrapFl);
    }
    // If top_toolbar is found but wrap_fl is not, id is R.id.wrap_fl and its full name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
