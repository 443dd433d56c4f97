/*
 * Binds the layout_life_more_item layout, whose root is a RelativeLayout, to a TextView appnameTv,
 * an ImageView iconIv and itemRl. Unlike the other fields, itemRl is the root itself rather than a
 * view found by ID. So bind searches for only two IDs before building the binding.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class LayoutLifeMoreItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appnameTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * The same object as rootView and getRoot(). A listener or change made through one shows up
   * through the other.
   */
  @NonNull
  public final RelativeLayout itemRl;

  private LayoutLifeMoreItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView appnameTv,
      @NonNull ImageView iconIv, @NonNull RelativeLayout itemRl) {
    this.rootView = rootView;
    this.appnameTv = appnameTv;
    this.iconIv = iconIv;
    this.itemRl = itemRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLifeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, if given, only supplies layout params during inflation. It must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutLifeMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_life_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLifeMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if icon_iv is absent, appname_tv is found first and id is left at R.id.icon_iv, so
    // the exception names that resource. The itemRl step is never reached.
    missingId: {
      id = R.id.appname_tv;
      TextView appnameTv = rootView.findViewById(id);
      if (appnameTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root already is this view. The cast is the
      // only step, and it fails with a ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      // rootView is passed twice: once as the root and once as itemRl.
      return new LayoutLifeMoreItemBinding((RelativeLayout) rootView, appnameTv, iconIv, itemRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
