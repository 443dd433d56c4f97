/*
 * Binds the jm_bottom_sheet_item tree, a LinearLayout wrapping one round text view, to typed
 * fields. inflate creates the tree and hands it to bind. bind finds the text view by ID and throws
 * with that ID's name if it is absent.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class JmBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under the root, unlike the bottom and single item bindings, where the text view
   * is the root itself.
   */
  @NonNull
  public final JmRoundTextView bottomSheetItemTv;

  private JmBottomSheetItemBinding(@NonNull LinearLayout rootView,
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
  public static JmBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JmBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout parameters. attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.jm_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JmBottomSheetItemBinding bind(@NonNull View rootView) {
    // Holds the one ID that can be missing, for the error path below.
    int id;
    missingId: {
      id = R.id.bottom_sheet_item_tv;
      JmRoundTextView bottomSheetItemTv = rootView.findViewById(id);
      if (bottomSheetItemTv == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new JmBottomSheetItemBinding((LinearLayout) rootView, bottomSheetItemTv);
    }
    // Reports the missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
