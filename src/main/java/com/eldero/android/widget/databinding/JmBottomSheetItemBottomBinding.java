/*
 * Binds the jm_bottom_sheet_item_bottom layout, whose only view is a round text view serving as
 * the root. inflate creates that view and passes it to bind. bind does no child lookup: it casts
 * the root and uses it for both fields.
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

public final class JmBottomSheetItemBottomBinding implements ViewBinding {
  @NonNull
  private final JmRoundTextView rootView;

  /**
   * The same object as rootView, because the text view is the whole layout.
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
    // The parent supplies layout parameters only; attaching is explicit below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemBottomBinding bind(@NonNull View rootView) {
    // With no ID lookup there is no missing-view path, so the only check is that rootView is
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a JmRoundTextView fails here with ClassCastException.
    JmRoundTextView bottomSheetItemTv = (JmRoundTextView) rootView;

    return new JmBottomSheetItemBottomBinding((JmRoundTextView) rootView, bottomSheetItemTv);
  }
}
