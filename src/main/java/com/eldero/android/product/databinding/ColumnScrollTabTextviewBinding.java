/*
 * Binds the column_scroll_tab_textview layout, whose root is a single TextView, and exposes that
 * one view both as the root and as titleTv.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class ColumnScrollTabTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView. There is no child lookup, so bind has no missing-id case.
   */
  @NonNull
  public final TextView titleTv;

  private ColumnScrollTabTextviewBinding(@NonNull TextView rootView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnScrollTabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnScrollTabTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.column_scroll_tab_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnScrollTabTextviewBinding bind(@NonNull View rootView) {
    // With no lookups, a null argument would otherwise surface only at the cast, so this fails
    // first with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    TextView titleTv = (TextView) rootView;

    return new ColumnScrollTabTextviewBinding((TextView) rootView, titleTv);
  }
}
