/*
 * Binds the tip_jm_dialog layout, whose root is a JmRoundLinearLayout, to seven child references:
 * a JmEditText, two divider views, a message TextView, positive and negative buttons, and a title
 * TextView. The inflate overloads create the tree and pass the root to bind. bind resolves each
 * child by id, stopping at the first one it cannot find, and constructs the instance only when all
 * seven are found. getRoot returns the same JmRoundLinearLayout that bind received.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmEditText;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

public final class TipJmDialogBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final JmEditText dialogEt;

  /**
   * Typed as a plain View, so any view type in the layout satisfies the lookup and no cast to a
   * subclass can fail.
   */
  @NonNull
  public final View dialogHorizontalDivierView;

  @NonNull
  public final TextView dialogMsgTv;

  @NonNull
  public final Button dialogNegativeBtn;

  @NonNull
  public final Button dialogPositiveBtn;

  @NonNull
  public final TextView dialogTilteTv;

  /**
   * Also a plain View, matched by id alone like the horizontal divider.
   */
  @NonNull
  public final View dialogVerticalDivierView;

  private TipJmDialogBinding(@NonNull JmRoundLinearLayout rootView, @NonNull JmEditText dialogEt,
      @NonNull View dialogHorizontalDivierView, @NonNull TextView dialogMsgTv,
      @NonNull Button dialogNegativeBtn, @NonNull Button dialogPositiveBtn,
      @NonNull TextView dialogTilteTv, @NonNull View dialogVerticalDivierView) {
    this.rootView = rootView;
    this.dialogEt = dialogEt;
    this.dialogHorizontalDivierView = dialogHorizontalDivierView;
    this.dialogMsgTv = dialogMsgTv;
    this.dialogNegativeBtn = dialogNegativeBtn;
    this.dialogPositiveBtn = dialogPositiveBtn;
    this.dialogTilteTv = dialogTilteTv;
    this.dialogVerticalDivierView = dialogVerticalDivierView;
  }

  @Override
  @NonNull
  public JmRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipJmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller decides where it goes, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipJmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the JmRoundLinearLayout root itself rather than parent, which is
    // what bind casts. parent is used only to build layout params.
    View root = inflater.inflate(R.layout.tip_jm_dialog, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipJmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.dialog_et;
      JmEditText dialogEt = rootView.findViewById(id);
      if (dialogEt == null) {
        break missingId;
      }

      id = R.id.dialog_horizontal_divier_view;
      // Any view carrying this id passes, whatever its class.
      View dialogHorizontalDivierView = rootView.findViewById(id);
      if (dialogHorizontalDivierView == null) {
        break missingId;
      }

      id = R.id.dialog_msg_tv;
      TextView dialogMsgTv = rootView.findViewById(id);
      if (dialogMsgTv == null) {
        break missingId;
      }

      id = R.id.dialog_negative_btn;
      Button dialogNegativeBtn = rootView.findViewById(id);
      if (dialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_positive_btn;
      Button dialogPositiveBtn = rootView.findViewById(id);
      if (dialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tilte_tv;
      TextView dialogTilteTv = rootView.findViewById(id);
      if (dialogTilteTv == null) {
        break missingId;
      }

      id = R.id.dialog_vertical_divier_view;
      View dialogVerticalDivierView = rootView.findViewById(id);
      if (dialogVerticalDivierView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a JmRoundLinearLayout; any other root throws
      // ClassCastException.
      return new TipJmDialogBinding((JmRoundLinearLayout) rootView, dialogEt,
          dialogHorizontalDivierView, dialogMsgTv, dialogNegativeBtn, dialogPositiveBtn,
          dialogTilteTv, dialogVerticalDivierView);
    }
    // Say only dialog_tilte_tv is missing: six lookups succeed first, id is left at
    // R.id.dialog_tilte_tv, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
