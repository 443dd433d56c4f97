/*
 * Binds the rg_msg_dialog layout inside a rounded JmRoundLinearLayout root. The layout holds a
 * title, a message, a JmEditText input, positive and negative buttons, and horizontal and vertical
 * divider views. inflate builds the tree from the resource and gives its root to bind. bind looks
 * up all seven children by id and passes them to a private constructor, which keeps them in public
 * final fields. A caller that configures and shows the dialog gets every control from one object.
 * If any child is absent, bind throws a NullPointerException naming its resource id.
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

public final class RgMsgDialogBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final JmEditText dialogEt;

  /**
   * Typed as plain View, so the layout may use any view class for the divider; only its presence
   * is checked.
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

  @NonNull
  public final View dialogVerticalDivierView;

  /**
   * Reachable only from bind, once all seven lookups returned non-null, so none of the fields can
   * be null.
   */
  private RgMsgDialogBinding(@NonNull JmRoundLinearLayout rootView, @NonNull JmEditText dialogEt,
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
  public static RgMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form with a null parent and no attachment, as when the view is set as dialog
    // content later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params, since attachToRoot is false. The
    // view is added below when attachToParent is true, and then bound.
    View root = inflater.inflate(R.layout.rg_msg_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgMsgDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run alphabetically by id name, and the first null stops the chain. If both dialog_et
    // and dialog_tilte_tv are missing, only dialog_et is reported.
    missingId: {
      id = R.id.dialog_et;
      // The generic lookup casts on assignment; a view with this id that is not a JmEditText
      // throws ClassCastException here.
      JmEditText dialogEt = rootView.findViewById(id);
      if (dialogEt == null) {
        break missingId;
      }

      id = R.id.dialog_horizontal_divier_view;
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

      // The root must be a JmRoundLinearLayout for this cast to pass; getRoot() returns it with
      // that type.
      return new RgMsgDialogBinding((JmRoundLinearLayout) rootView, dialogEt,
          dialogHorizontalDivierView, dialogMsgTv, dialogNegativeBtn, dialogPositiveBtn,
          dialogTilteTv, dialogVerticalDivierView);
    }
    // id holds the lookup that left the block; getResourceName turns it into a package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
