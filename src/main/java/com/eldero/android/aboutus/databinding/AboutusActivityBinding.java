/*
 * Holds typed references to the about layout's views. inflate creates the layout and hands it to
 * bind. bind looks up each required view by id and either builds the binding or throws, naming the
 * first id it could not find. getRoot returns the top FrameLayout.
 */
package com.eldero.android.aboutus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.aboutus.R;
import com.eldero.android.widget.JmTopBar;

public final class AboutusActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutvison;

  @NonNull
  public final JmTopBar topToolbar;

  @NonNull
  public final TextView web;

  @NonNull
  public final TextView yhxyTv;

  @NonNull
  public final TextView ysxyTv;

  private AboutusActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView aboutvison,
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
  public static AboutusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the inflated root rather than the
    // parent. Attaching happens below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.aboutus_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutusActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id holding
    // the one that failed, and the code after the block reports it.
    missingId: {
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

      // The cast requires the layout's root element to be a FrameLayout.
      return new AboutusActivityBinding((FrameLayout) rootView, aboutvison, topToolbar, web,
          yhxyTv, ysxyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
