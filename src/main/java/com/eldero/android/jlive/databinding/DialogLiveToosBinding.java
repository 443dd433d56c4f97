/*
 * Binds the dialog_live_toos layout: a LinearLayout root, a JmRoundButton and a RecyclerView. Each
 * inflate overload inflates the layout and hands the root to bind, which checks both children by
 * ID and builds the holder only when both exist.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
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
    // No parent is given, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveToosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by hand below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_toos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveToosBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    // The button is looked up first, so if both children are absent the message names
    // dialog_cancel_btn.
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

      // The root must be a LinearLayout; another root type makes this cast throw
      // ClassCastException.
      return new DialogLiveToosBinding((LinearLayout) rootView, dialogCancelBtn, dialogGridRv);
    }
    // id holds whichever lookup failed, and its resource name is placed into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
