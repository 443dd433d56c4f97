/*
 * Binds the jm_bottom_sheet_dialog tree, a LinearLayout with a round cancel button, a divider
 * view, a list RecyclerView and a round title text view, to typed fields. inflate creates the tree
 * and passes it to bind. bind resolves the four children in a fixed order and throws at the first
 * one missing; otherwise it returns a binding whose fields are all non-null.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class JmBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundButton dialogCancelBtn;

  /**
   * Typed as a plain View because only its presence matters to the binding; any view type with
   * this ID is accepted.
   */
  @NonNull
  public final View dialogLineView;

  @NonNull
  public final RecyclerView dialogListRv;

  /**
   * The field name keeps the spelling of the layout ID dialog_tilte_tv it is looked up by.
   */
  @NonNull
  public final JmRoundTextView dialogTilteTv;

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
    // The parent only supplies layout parameters here; attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Rewritten before each lookup, so after a break it identifies the absent view.
    int id;
    missingId: {
      // Order matters for the error. For example, if the cancel button and divider resolve but
      // dialog_list_rv does not, the message names dialog_list_rv and the title is never looked
      // up.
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

      // Assigning the result to a RecyclerView variable casts it, so a view of another type under
      // this ID throws ClassCastException rather than being reported as missing.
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

      // The root is cast to LinearLayout, so the layout must start with one.
      return new JmBottomSheetDialogBinding((LinearLayout) rootView, dialogCancelBtn,
          dialogLineView, dialogListRv, dialogTilteTv);
    }
    // Converts the remembered numeric ID into its resource name for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
