/*
 * Binds R.layout.mine_footmark_adapter, whose root is itself a SlideItemView, so no child lookups
 * are made. bind casts that root once, and both rootView and itemView hold the same object.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.widget.SlideItemView;

public final class MineFootmarkAdapterBinding implements ViewBinding {
  @NonNull
  private final SlideItemView rootView;

  @NonNull
  public final SlideItemView itemView;

  private MineFootmarkAdapterBinding(@NonNull SlideItemView rootView,
      @NonNull SlideItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public SlideItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFootmarkAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFootmarkAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_footmark_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFootmarkAdapterBinding bind(@NonNull View rootView) {
    // A check is needed here because no findViewById call dereferences rootView; casting null
    // succeeds, so without it the binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a SlideItemView; there is no
    // missing-ID path here.
    SlideItemView itemView = (SlideItemView) rootView;

    // The same object is passed twice, so getRoot() and itemView are one view.
    return new MineFootmarkAdapterBinding((SlideItemView) rootView, itemView);
  }
}
