/*
 * Binds the column_manager_more_header_item layout, a RelativeLayout root with two TextViews and a
 * plain View named line. inflate delegates to bind after inflating. bind looks up add_more_tv,
 * line and more_tv in that order and throws a NullPointerException naming the first absent one,
 * otherwise it builds the binding.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class ColumnManagerMoreHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addMoreTv;

  /**
   * Kept as a plain View, so a view of any class at that id satisfies bind, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView moreTv;

  private ColumnManagerMoreHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addMoreTv, @NonNull View line, @NonNull TextView moreTv) {
    this.rootView = rootView;
    this.addMoreTv = addMoreTv;
    this.line = line;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnManagerMoreHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnManagerMoreHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.column_manager_more_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnManagerMoreHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // If add_more_tv resolves but line does not, id is left at line when the break fires, and the
    // exception names that resource instead of more_tv.
    missingId: {
      id = R.id.add_more_tv;
      TextView addMoreTv = rootView.findViewById(id);
      if (addMoreTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ColumnManagerMoreHeaderItemBinding((RelativeLayout) rootView, addMoreTv, line,
          moreTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
