/*
 * Binds the jm_bottom_sheet_item_top layout, a LinearLayout root with one JmRoundTextView child
 * under bottom_sheet_item_tv. inflate passes the root to bind, which returns a binding only if
 * that child is found and otherwise throws a NullPointerException naming the id.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class JmBottomSheetItemTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundTextView bottomSheetItemTv;

  private JmBottomSheetItemTopBinding(@NonNull LinearLayout rootView,
      @NonNull JmRoundTextView bottomSheetItemTv) {
    this.rootView = rootView;
    this.bottomSheetItemTv = bottomSheetItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JmBottomSheetItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not applied and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item_top, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_item_tv;
      JmRoundTextView bottomSheetItemTv = rootView.findViewById(id);
      if (bottomSheetItemTv == null) {
        break missingId;
      }

      return new JmBottomSheetItemTopBinding((LinearLayout) rootView, bottomSheetItemTv);
    }
    // With a single lookup, id here is always bottom_sheet_item_tv, and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
