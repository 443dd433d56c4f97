/*
 * Binds the jm_bottom_sheet_item_single layout, whose only view is a round text view acting as the
 * root. inflate creates it and passes it to bind. bind casts that root once and stores it in both
 * fields without searching for any children.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class JmBottomSheetItemSingleBinding implements ViewBinding {
  @NonNull
  private final JmRoundTextView rootView;

  /**
   * Refers to the same view as rootView, since the layout consists of that single text view.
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
    // attachToRoot is false, so the parent lends only layout parameters; attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemSingleBinding bind(@NonNull View rootView) {
    // With no child IDs there is no missing-view case to report, so a null root is the only input
    // rejected before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a JmRoundTextView throws ClassCastException at this cast.
    JmRoundTextView bottomSheetItemTv = (JmRoundTextView) rootView;

    return new JmBottomSheetItemSingleBinding((JmRoundTextView) rootView, bottomSheetItemTv);
  }
}
