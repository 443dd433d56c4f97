/*
 * Gives typed access to the views of the jm_dialog layout, so callers use final fields instead of
 * repeated findViewById calls. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up seven required children by id in a fixed order and only then calls the
 * private constructor. If a lookup returns null, bind throws a NullPointerException that names
 * that id, so no binding is ever built with a missing field. The root must be a
 * JmRoundLinearLayout, because bind casts it to that type.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;
import com.eldero.android.widget.JmEditText;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

public final class JmDialogBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final JmEditText dialogEt;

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

  @NonNull
  public final View dialogVerticalDivierView;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling it.
   */
  private JmDialogBinding(@NonNull JmRoundLinearLayout rootView, @NonNull JmEditText dialogEt,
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
  public static JmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout params, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while layout
    // params are still taken from parent when one is given; attaching is done by hand below, and a
    // true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.jm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, for example dialog_msg_tv if the first two were found, and the code after the block
    // reports it.
    missingId: {
      id = R.id.dialog_et;
      JmEditText dialogEt = (JmEditText) rootView.findViewById(id);
      if (dialogEt == null) {
        break missingId;
      }

      id = R.id.dialog_horizontal_divier_view;
      View dialogHorizontalDivierView = rootView.findViewById(id);
      if (dialogHorizontalDivierView == null) {
        break missingId;
      }

      id = R.id.dialog_msg_tv;
      TextView dialogMsgTv = (TextView) rootView.findViewById(id);
      if (dialogMsgTv == null) {
        break missingId;
      }

      id = R.id.dialog_negative_btn;
      Button dialogNegativeBtn = (Button) rootView.findViewById(id);
      if (dialogNegativeBtn == null) {
        break missingId;
      }

      id = R.id.dialog_positive_btn;
      Button dialogPositiveBtn = (Button) rootView.findViewById(id);
      if (dialogPositiveBtn == null) {
        break missingId;
      }

      id = R.id.dialog_tilte_tv;
      TextView dialogTilteTv = (TextView) rootView.findViewById(id);
      if (dialogTilteTv == null) {
        break missingId;
      }

      id = R.id.dialog_vertical_divier_view;
      View dialogVerticalDivierView = rootView.findViewById(id);
      if (dialogVerticalDivierView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a JmRoundLinearLayout, even when all
      // seven children were found.
      return new JmDialogBinding((JmRoundLinearLayout) rootView, dialogEt,
          dialogHorizontalDivierView, dialogMsgTv, dialogNegativeBtn, dialogPositiveBtn,
          dialogTilteTv, dialogVerticalDivierView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
