/*
 * Keeps direct references to the agreement tip dialog layout that
 * AgreementTipDialog.Builder.create fills. The layout holds a rounded root, an agree checkbox, a
 * title, a subtitle, a message, two buttons and a divider. inflate creates the tree and passes it
 * to bind, which looks up each view by id in order. It returns a complete binding or throws with
 * the resource name of the first missing view.
 */
package com.eldero.android.agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.agreement.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

/**
 * Differs from DialogAgreementBinding by the agree checkbox and the subtitle text view.
 */
public final class DialogAgreementTipBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  /**
   * The checkbox whose checked state decides whether the positive button acts in
   * AgreementTipDialog.
   */
  @NonNull
  public final CheckBox dialogAgreeCheck;

  @NonNull
  public final TextView dialogMsgTv;

  @NonNull
  public final Button dialogNegativeBtn;

  @NonNull
  public final Button dialogPositiveBtn;

  /**
   * Shows the bean's app agreement content, or is hidden when no agreement bean was set.
   */
  @NonNull
  public final TextView dialogSubtilteTv;

  @NonNull
  public final TextView dialogTilteTv;

  @NonNull
  public final View dialogVerticalDivierView;

  private DialogAgreementTipBinding(@NonNull JmRoundLinearLayout rootView,
      @NonNull CheckBox dialogAgreeCheck, @NonNull TextView dialogMsgTv,
      @NonNull Button dialogNegativeBtn, @NonNull Button dialogPositiveBtn,
      @NonNull TextView dialogSubtilteTv, @NonNull TextView dialogTilteTv,
      @NonNull View dialogVerticalDivierView) {
    this.rootView = rootView;
    this.dialogAgreeCheck = dialogAgreeCheck;
    this.dialogMsgTv = dialogMsgTv;
    this.dialogNegativeBtn = dialogNegativeBtn;
    this.dialogPositiveBtn = dialogPositiveBtn;
    this.dialogSubtilteTv = dialogSubtilteTv;
    this.dialogTilteTv = dialogTilteTv;
    this.dialogVerticalDivierView = dialogVerticalDivierView;
  }

  /**
   * Returns the concrete rounded layout type; AgreementTipDialog passes it to setContentView.
   */
  @Override
  @NonNull
  public JmRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent only on request; the one-argument overload
    // passes a null parent and false.
    View root = inflater.inflate(R.layout.dialog_agreement_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in this order: checkbox, message, negative button, positive button,
    // subtitle, title, divider. The first null breaks out of the labeled block with id still set
    // to that view's id, so the message names it; a layout lacking only the subtitle reports
    // dialog_subtilte_tv.
    missingId: {
      id = R.id.dialog_agree_check;
      CheckBox dialogAgreeCheck = rootView.findViewById(id);
      if (dialogAgreeCheck == null) {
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

      id = R.id.dialog_subtilte_tv;
      TextView dialogSubtilteTv = rootView.findViewById(id);
      if (dialogSubtilteTv == null) {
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

      // The root cast requires the layout's top element to be a JmRoundLinearLayout.
      return new DialogAgreementTipBinding((JmRoundLinearLayout) rootView, dialogAgreeCheck,
          dialogMsgTv, dialogNegativeBtn, dialogPositiveBtn, dialogSubtilteTv, dialogTilteTv,
          dialogVerticalDivierView);
    }
    // getResourceName turns the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
