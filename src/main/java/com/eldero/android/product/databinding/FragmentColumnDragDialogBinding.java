/*
 * Binds the fragment_column_drag_dialog layout, whose root is a JmRoundLinearLayout holding an
 * ImageView and a RecyclerView. inflate reads the layout and passes its root to bind, which looks
 * up both views by id and throws on the first one missing. The resulting instance keeps final
 * references to that single tree.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundLinearLayout;

public final class FragmentColumnDragDialogBinding implements ViewBinding {
  @NonNull
  private final JmRoundLinearLayout rootView;

  @NonNull
  public final ImageView managerCloseIv;

  /**
   * Handed out with no adapter or layout manager set by this class; callers attach those.
   */
  @NonNull
  public final RecyclerView recy;

  private FragmentColumnDragDialogBinding(@NonNull JmRoundLinearLayout rootView,
      @NonNull ImageView managerCloseIv, @NonNull RecyclerView recy) {
    this.rootView = rootView;
    this.managerCloseIv = managerCloseIv;
    this.recy = recy;
  }

  @Override
  @NonNull
  public JmRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColumnDragDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColumnDragDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_column_drag_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColumnDragDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // manager_close_iv is checked before recy, so if both are missing the message names
    // manager_close_iv.
    missingId: {
      id = R.id.manager_close_iv;
      ImageView managerCloseIv = rootView.findViewById(id);
      if (managerCloseIv == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recy = rootView.findViewById(id);
      if (recy == null) {
        break missingId;
      }

      // getRoot returns JmRoundLinearLayout because of this cast; any other root type throws
      // ClassCastException here.
      return new FragmentColumnDragDialogBinding((JmRoundLinearLayout) rootView, managerCloseIv,
          recy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
