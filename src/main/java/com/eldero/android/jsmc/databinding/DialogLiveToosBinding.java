/*
 * Binds the dialog_live_toos layout, a LinearLayout root with a JmRoundButton and a RecyclerView,
 * to typed final fields. An inflate overload builds the tree and hands it to bind, or a caller
 * passes an existing root to bind. bind checks both children by ID and returns a binding only if
 * both exist. Otherwise it throws a NullPointerException naming the absent view.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;

public final class DialogLiveToosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundButton dialogCancelBtn;

  @NonNull
  public final RecyclerView dialogGridRv;

  private DialogLiveToosBinding(@NonNull LinearLayout rootView,
      @NonNull JmRoundButton dialogCancelBtn, @NonNull RecyclerView dialogGridRv) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogGridRv = dialogGridRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveToosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveToosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own LinearLayout, which bind casts
    // below.
    View root = inflater.inflate(R.layout.dialog_live_toos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveToosBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can name it. If dialog_cancel_btn is
    // missing, dialog_grid_rv is never looked up.
    int id;
    missingId: {
      id = R.id.dialog_cancel_btn;
      JmRoundButton dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_grid_rv;
      RecyclerView dialogGridRv = rootView.findViewById(id);
      if (dialogGridRv == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top element is a
      // different type.
      return new DialogLiveToosBinding((LinearLayout) rootView, dialogCancelBtn, dialogGridRv);
    }
    // Only reached by a break from the block above, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
