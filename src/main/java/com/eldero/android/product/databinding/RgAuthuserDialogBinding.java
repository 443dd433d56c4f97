/*
 * Holds typed references to the ten required child views of the rg_authuser_dialog layout, whose
 * root is a JmRoundLinearLayout. Both inflate overloads build the view tree and pass it to bind,
 * and bind can also wrap a tree inflated elsewhere. bind looks up every id before it calls the
 * private constructor, so each public field of a returned instance holds a view and is never null.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

public final class RgAuthuserDialogBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final ImageView checkTipIv;

  @NonNull
  public final EditText dialogEt;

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

  @NonNull
  public final LinearLayout loginTipLl;

  @NonNull
  public final TextView loginTipTv;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after all
   * ten lookups succeed.
   */
  private RgAuthuserDialogBinding(@NonNull JmRoundLinearLayout rootView,
      @NonNull ImageView checkTipIv, @NonNull EditText dialogEt,
      @NonNull View dialogHorizontalDivierView, @NonNull TextView dialogMsgTv,
      @NonNull Button dialogNegativeBtn, @NonNull Button dialogPositiveBtn,
      @NonNull TextView dialogTilteTv, @NonNull View dialogVerticalDivierView,
      @NonNull LinearLayout loginTipLl, @NonNull TextView loginTipTv) {
    this.rootView = rootView;
    this.checkTipIv = checkTipIv;
    this.dialogEt = dialogEt;
    this.dialogHorizontalDivierView = dialogHorizontalDivierView;
    this.dialogMsgTv = dialogMsgTv;
    this.dialogNegativeBtn = dialogNegativeBtn;
    this.dialogPositiveBtn = dialogPositiveBtn;
    this.dialogTilteTv = dialogTilteTv;
    this.dialogVerticalDivierView = dialogVerticalDivierView;
    this.loginTipLl = loginTipLl;
    this.loginTipTv = loginTipTv;
  }

  @Override
  @NonNull
  public JmRoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached
   * anywhere; the caller places getRoot() itself.
   */
  @NonNull
  public static RgAuthuserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgAuthuserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies fitting layout
    // params. Attaching by hand below keeps the inflated root, not the parent, as the value handed
    // to bind.
    View root = inflater.inflate(R.layout.rg_authuser_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgAuthuserDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before looking it up, so a break leaves id on the first missing
    // view. For example, if check_tip_iv is found but dialog_et is not, id is R.id.dialog_et when
    // the block ends.
    missingId: {
      id = R.id.check_tip_iv;
      ImageView checkTipIv = rootView.findViewById(id);
      if (checkTipIv == null) {
        break missingId;
      }

      id = R.id.dialog_et;
      // findViewById casts to the declared type on assignment, so a view with this id that is not
      // an EditText throws ClassCastException rather than being reported as missing.
      EditText dialogEt = rootView.findViewById(id);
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

      id = R.id.login_tip_ll;
      LinearLayout loginTipLl = rootView.findViewById(id);
      if (loginTipLl == null) {
        break missingId;
      }

      id = R.id.login_tip_tv;
      TextView loginTipTv = rootView.findViewById(id);
      if (loginTipTv == null) {
        break missingId;
      }

      // The root must itself be a JmRoundLinearLayout; any other type fails this cast even after
      // all ten children were found.
      return new RgAuthuserDialogBinding((JmRoundLinearLayout) rootView, checkTipIv, dialogEt,
          dialogHorizontalDivierView, dialogMsgTv, dialogNegativeBtn, dialogPositiveBtn,
          dialogTilteTv, dialogVerticalDivierView, loginTipLl, loginTipTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
