/*
 * Binds the column_manager_mine_item layout: a LinearLayout root with a delete ImageView and a
 * name TextView. bind finds the two child views by id, then reuses the root itself as llItem, so
 * llItem and getRoot() are the same object. The inflate overloads inflate the layout and forward
 * the result to bind.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class ColumnManagerMineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDeleteIv;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Same object as rootView. It has no separate lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout llItem;

  private ColumnManagerMineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDeleteIv, @NonNull TextView itemNameTv,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.itemDeleteIv = itemDeleteIv;
    this.itemNameTv = itemNameTv;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnManagerMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnManagerMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. attachToParent true then adds
    // the view, which requires a non-null parent.
    View root = inflater.inflate(R.layout.column_manager_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnManagerMineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Only the item_delete_iv and item_name_tv lookups can break out. The llItem step cannot fail
    // except through its cast.
    missingId: {
      id = R.id.item_delete_iv;
      ImageView itemDeleteIv = rootView.findViewById(id);
      if (itemDeleteIv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the constructor
      // call's identical cast is reached.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ColumnManagerMineItemBinding((LinearLayout) rootView, itemDeleteIv, itemNameTv,
          llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
