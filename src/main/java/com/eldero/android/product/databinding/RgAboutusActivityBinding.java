/*
 * Wraps the rg_aboutus_activity layout, whose FrameLayout root holds a JmTopBar and four
 * TextViews. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * requires all five ids to resolve before constructing the binding, and otherwise throws naming
 * the first missing one.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmTopBar;

public final class RgAboutusActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutvison;

  /**
   * Typed as JmTopBar; a view of an unrelated type with id top_toolbar fails the typed lookup in
   * bind with ClassCastException.
   */
  @NonNull
  public final JmTopBar topToolbar;

  @NonNull
  public final TextView web;

  @NonNull
  public final TextView yhxyTv;

  @NonNull
  public final TextView ysxyTv;

  /**
   * Private, so instances come only from bind, which has checked each argument for null.
   */
  private RgAboutusActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutvison,
      @NonNull JmTopBar topToolbar, @NonNull TextView web, @NonNull TextView yhxyTv,
      @NonNull TextView ysxyTv) {
    this.rootView = rootView;
    this.aboutvison = aboutvison;
    this.topToolbar = topToolbar;
    this.web = web;
    this.yhxyTv = yhxyTv;
    this.ysxyTv = ysxyTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgAboutusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgAboutusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so the call returns this
    // layout's root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rg_aboutus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgAboutusActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order of checks is aboutvison, top_toolbar, web, yhxy_tv, ysxy_tv; if both web and ysxy_tv
      // are missing, only web is reported.
      id = R.id.aboutvison;
      TextView aboutvison = rootView.findViewById(id);
      if (aboutvison == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.web;
      TextView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      id = R.id.yhxy_tv;
      TextView yhxyTv = rootView.findViewById(id);
      if (yhxyTv == null) {
        break missingId;
      }

      id = R.id.ysxy_tv;
      TextView ysxyTv = rootView.findViewById(id);
      if (ysxyTv == null) {
        break missingId;
      }

      // Requires a FrameLayout root; another root type throws ClassCastException here.
      return new RgAboutusActivityBinding((FrameLayout) rootView, aboutvison, topToolbar, web,
          yhxyTv, ysxyTv);
    }
    // Example: a layout lacking only yhxy_tv leaves id at R.id.yhxy_tv, giving a message ending in
    // package:id/yhxy_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
