/*
 * Binds the rg_msgpic_dialog layout: a rounded JmRoundLinearLayout root with a close icon and a
 * rounded JmRoundImageView for the picture. inflate builds the tree and passes its root to bind.
 * bind finds both children by id and hands them to the private constructor, which stores them in
 * public final fields. A missing child makes bind throw a NullPointerException naming that id.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundImageView;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

public final class RgMsgpicDialogBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final JmRoundImageView msgIv;

  private RgMsgpicDialogBinding(@NonNull JmRoundLinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull JmRoundImageView msgIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.msgIv = msgIv;
  }

  @Override
  @NonNull
  public JmRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgMsgpicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgMsgpicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call, so the layout's own root is returned and
    // bound. It is added to the parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.rg_msgpic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgMsgpicDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.msg_iv;
      // The generic lookup casts on assignment; a view with id msg_iv of another type throws
      // ClassCastException rather than the missing-view exception.
      JmRoundImageView msgIv = rootView.findViewById(id);
      if (msgIv == null) {
        break missingId;
      }

      return new RgMsgpicDialogBinding((JmRoundLinearLayout) rootView, closeIv, msgIv);
    }
    // Reached only by a break, with id left at close_iv or msg_iv, whichever was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
