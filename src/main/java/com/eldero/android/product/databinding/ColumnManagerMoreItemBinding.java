/*
 * Binds the column_manager_more_item layout: a LinearLayout root containing an add ImageView, a
 * TextView and a RelativeLayout. bind resolves the three child views by id and takes the root
 * itself as itemLl, then passes them to the constructor. inflate inflates the layout and forwards
 * it to bind. A missing child id ends binding with a NullPointerException that names it.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class ColumnManagerMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAddIv;

  /**
   * Holds the root view. bind assigns it from the cast root rather than from a lookup, so itemLl
   * and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView itemMoreTv;

  @NonNull
  public final RelativeLayout itemRl;

  private ColumnManagerMoreItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAddIv, @NonNull LinearLayout itemLl, @NonNull TextView itemMoreTv,
      @NonNull RelativeLayout itemRl) {
    this.rootView = rootView;
    this.itemAddIv = itemAddIv;
    this.itemLl = itemLl;
    this.itemMoreTv = itemMoreTv;
    this.itemRl = itemRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnManagerMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnManagerMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params. With attachToParent true the
    // view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.column_manager_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnManagerMoreItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // If item_add_iv and item_more_tv resolve but item_rl does not, id is left at item_rl and the
    // exception names it.
    missingId: {
      id = R.id.item_add_iv;
      ImageView itemAddIv = rootView.findViewById(id);
      if (itemAddIv == null) {
        break missingId;
      }

      // Sits between lookups but neither sets id nor breaks. A non-LinearLayout root throws
      // ClassCastException here, after item_add_iv has already been found.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.item_more_tv;
      TextView itemMoreTv = rootView.findViewById(id);
      if (itemMoreTv == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RelativeLayout itemRl = rootView.findViewById(id);
      if (itemRl == null) {
        break missingId;
      }

      return new ColumnManagerMoreItemBinding((LinearLayout) rootView, itemAddIv, llItem,
          itemMoreTv, itemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
