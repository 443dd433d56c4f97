/*
 * Binds the jm_bottom_sheet_item_bottom layout, whose root is itself a JmRoundTextView, so no
 * child lookup is made: bind null-checks the root, casts it and stores it both as the root and as
 * bottomSheetItemTv.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

import java.util.Objects;

public final class JmBottomSheetItemBottomBinding implements ViewBinding {
  @NonNull
  private final JmRoundTextView rootView;

  /**
   * Same object as rootView; both fields refer to the single view of the layout.
   */
  @NonNull
  public final JmRoundTextView bottomSheetItemTv;

  private JmBottomSheetItemBottomBinding(@NonNull JmRoundTextView rootView,
      @NonNull JmRoundTextView bottomSheetItemTv) {
    this.rootView = rootView;
    this.bottomSheetItemTv = bottomSheetItemTv;
  }

  @Override
  @NonNull
  public JmRoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JmBottomSheetItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemBottomBinding bind(@NonNull View rootView) {
    // The only failures are this NullPointerException for a null root and a ClassCastException
    // below if the root is not a JmRoundTextView.
    Objects.requireNonNull(rootView, "rootView");

    JmRoundTextView bottomSheetItemTv = (JmRoundTextView) rootView;
    return new JmBottomSheetItemBottomBinding((JmRoundTextView) rootView, bottomSheetItemTv);
  }
}
