/*
 * Binds the jm_bottom_sheet_dialog layout, a LinearLayout root holding a JmRoundButton, a plain
 * View, a RecyclerView and a JmRoundTextView. inflate produces the root and passes it to bind.
 * bind looks up the four ids in order and throws a NullPointerException naming the first one
 * absent; otherwise every field of the result is non-null.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class JmBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundButton dialogCancelBtn;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View dialogLineView;

  @NonNull
  public final RecyclerView dialogListRv;

  @NonNull
  public final JmRoundTextView dialogTilteTv;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private JmBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull JmRoundButton dialogCancelBtn, @NonNull View dialogLineView,
      @NonNull RecyclerView dialogListRv, @NonNull JmRoundTextView dialogTilteTv) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogLineView = dialogLineView;
    this.dialogListRv = dialogListRv;
    this.dialogTilteTv = dialogTilteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root; attaching is done below so the
    // returned root stays the inflated view.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_cancel_btn;
      JmRoundButton dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_line_view;
      View dialogLineView = rootView.findViewById(id);
      if (dialogLineView == null) {
        break missingId;
      }

      id = R.id.dialog_list_rv;
      RecyclerView dialogListRv = rootView.findViewById(id);
      if (dialogListRv == null) {
        break missingId;
      }

      id = R.id.dialog_tilte_tv;
      JmRoundTextView dialogTilteTv = rootView.findViewById(id);
      if (dialogTilteTv == null) {
        break missingId;
      }

      return new JmBottomSheetDialogBinding((LinearLayout) rootView, dialogCancelBtn,
          dialogLineView, dialogListRv, dialogTilteTv);
    }
    // Reached only through a break, with id set to the failing lookup; for example, if
    // dialog_list_rv is absent, the first two views are found and the message names
    // dialog_list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
