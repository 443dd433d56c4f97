/*
 * Wraps the jm_bottom_sheet_item_single layout, which consists of one JmRoundTextView at its root;
 * inflate hands that root to bind, which stores the same view as both the getRoot result and
 * bottomSheetItemTv without any id lookup.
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

public final class JmBottomSheetItemSingleBinding implements ViewBinding {
  @NonNull
  private final JmRoundTextView rootView;

  /**
   * Refers to the same view as rootView, so changes through either field affect the one widget.
   */
  @NonNull
  public final JmRoundTextView bottomSheetItemTv;

  private JmBottomSheetItemSingleBinding(@NonNull JmRoundTextView rootView,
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
  public static JmBottomSheetItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemSingleBinding bind(@NonNull View rootView) {
    // A null root fails here; a root of any type other than JmRoundTextView fails at the cast on
    // the next line.
    Objects.requireNonNull(rootView, "rootView");

    JmRoundTextView bottomSheetItemTv = (JmRoundTextView) rootView;
    return new JmBottomSheetItemSingleBinding((JmRoundTextView) rootView, bottomSheetItemTv);
  }
}
