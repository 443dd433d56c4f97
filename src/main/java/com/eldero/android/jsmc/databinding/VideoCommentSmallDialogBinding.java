/*
 * Binds video_comment_small_dialog, a RelativeLayout root with one ImageView, three TextViews and
 * one plain View. inflate creates the tree and can attach it to a parent. bind resolves each child
 * by ID and returns a holder only when all five are present. Otherwise it throws with the missing
 * ID's resource name.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

public final class VideoCommentSmallDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFingerprint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUsepwd;

  /**
   * Typed as plain View, so the element with ID view may be any widget type without breaking the
   * cast in bind.
   */
  @NonNull
  public final View view;

  private VideoCommentSmallDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFingerprint, @NonNull TextView tvCancel, @NonNull TextView tvTip,
      @NonNull TextView tvUsepwd, @NonNull View view) {
    this.rootView = rootView;
    this.ivFingerprint = ivFingerprint;
    this.tvCancel = tvCancel;
    this.tvTip = tvTip;
    this.tvUsepwd = tvUsepwd;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentSmallDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentSmallDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done below instead. This way the value
    // passed to bind is the layout's own root even when a parent is given.
    View root = inflater.inflate(R.layout.video_comment_small_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentSmallDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivFingerprint;
      ImageView ivFingerprint = rootView.findViewById(id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUsepwd;
      TextView tvUsepwd = rootView.findViewById(id);
      if (tvUsepwd == null) {
        break missingId;
      }

      id = R.id.view;
      // This is the last lookup, so a missing view is reported only if all four earlier children
      // were found.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a RelativeLayout throws
      // ClassCastException after every child was found.
      return new VideoCommentSmallDialogBinding((RelativeLayout) rootView, ivFingerprint, tvCancel,
          tvTip, tvUsepwd, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
