/*
 * Binds the image preview layout, whose root is a LinearLayout, to typed fields for the root and
 * seven views found beneath it. inflate creates the layout and delegates to bind, which resolves
 * each id in a fixed order and then either constructs the binding or throws, naming the first
 * missing id.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drabetro.client.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final ViewPager2 photoViewPager;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvCurrentSize;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * Private, so instances come only from bind and only after every lookup has returned a non-null
   * view.
   */
  private ActivityImagePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull LinearLayout llCount,
      @NonNull ViewPager2 photoViewPager, @NonNull ConstraintLayout rlTitle,
      @NonNull TextView tvCurrentSize, @NonNull TextView tvTotalSize) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.llCount = llCount;
    this.photoViewPager = photoViewPager;
    this.rlTitle = rlTitle;
    this.tvCurrentSize = tvCurrentSize;
    this.tvTotalSize = tvTotalSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done by hand after inflating, so this method still returns the
    // layout's own root. attachToParent true with a null parent throws NullPointerException from
    // addView.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llCount;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.photoViewPager;
      // Assigning the generic lookup result casts it, so a view of the wrong class under this id
      // throws ClassCastException here instead of breaking out as missing.
      ViewPager2 photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvCurrentSize;
      TextView tvCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSize == null) {
        break missingId;
      }

      id = R.id.tvTotalSize;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      // The root cast requires rootView to be a LinearLayout; any other class throws
      // ClassCastException even though all seven children were found.
      return new ActivityImagePreviewBinding((LinearLayout) rootView, ivBack, ivClose, llCount,
          photoViewPager, rlTitle, tvCurrentSize, tvTotalSize);
    }
    // Example: if only tvTotalSize is absent, the six earlier lookups pass, id ends as
    // R.id.tvTotalSize, and the message names it in package:id/tvTotalSize form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
