/*
 * Keeps direct references to the plain agreement dialog layout: a rounded root, a title, a
 * message, two buttons and a divider. Unlike DialogAgreementTipBinding, it has no checkbox or
 * subtitle. Callers use inflate, or bind on an existing view. Each required view is looked up by
 * id in a fixed order, and the call either returns a complete binding or throws naming the missing
 * id.
 */
package com.eldero.android.agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.agreement.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

/**
 * Every public field is final and set once in the private constructor, so a binding never points
 * at views other than those found by bind.
 */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final TextView dialogMsgTv;

  @NonNull
  public final Button dialogNegativeBtn;

  @NonNull
  public final Button dialogPositiveBtn;

  @NonNull
  public final TextView dialogTilteTv;

  /**
   * Typed as a plain View because no subclass is needed for the divider.
   */
  @NonNull
  public final View dialogVerticalDivierView;

  private DialogAgreementBinding(@NonNull JmRoundLinearLayout rootView,
      @NonNull TextView dialogMsgTv, @NonNull Button dialogNegativeBtn,
      @NonNull Button dialogPositiveBtn, @NonNull TextView dialogTilteTv,
      @NonNull View dialogVerticalDivierView) {
    this.rootView = rootView;
    this.dialogMsgTv = dialogMsgTv;
    this.dialogNegativeBtn = dialogNegativeBtn;
    this.dialogPositiveBtn = dialogPositiveBtn;
    this.dialogTilteTv = dialogTilteTv;
    this.dialogVerticalDivierView = dialogVerticalDivierView;
  }

  /**
   * Returns the concrete rounded layout type, so callers can use its methods without casting.
   */
  @Override
  @NonNull
  public JmRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so root is always the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order: message, negative button, positive button, title, divider.
    // If both buttons were missing, the error would name only the negative button, the first one
    // checked.
    missingId: {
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

      // The root is cast to JmRoundLinearLayout, so the layout's top element must be that type.
      return new DialogAgreementBinding((JmRoundLinearLayout) rootView, dialogMsgTv,
          dialogNegativeBtn, dialogPositiveBtn, dialogTilteTv, dialogVerticalDivierView);
    }
    // Turns the numeric id into its resource name so the NullPointerException message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
