/*
 * Binds a slide item layout to typed fields for its rolling view, icon, thumbnail and text views.
 * The inflate overloads build the tree from the layout resource and then call bind. bind looks up
 * each child by ID and stores them through the private constructor. It throws a
 * NullPointerException naming the first ID that cannot be found.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.special.AutoRollSpecialView;
import com.eldero.android.product.widget.RoundImageView;

public final class SpecialSlideItemBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; it must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoRollSpecialView autoRollView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView ivSeeMore;

  @NonNull
  public final RoundImageView ivThumb;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all six lookups have returned non-null views.
   */
  private SpecialSlideItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoRollSpecialView autoRollView, @NonNull ImageView ivIcon,
      @NonNull TextView ivSeeMore, @NonNull RoundImageView ivThumb, @NonNull TextView tvTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.autoRollView = autoRollView;
    this.ivIcon = ivIcon;
    this.ivSeeMore = ivSeeMore;
    this.ivThumb = ivThumb;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent forced to false so the attach step below can be done
    // separately. The parent still supplies layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.special_slide_item, parent, false);
    // parent must be non-null when this is true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialSlideItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup assigns id before searching, so a break always carries the ID of the child that
    // failed. A child found under the right ID but of a different type throws a ClassCastException
    // at its assignment instead.
    missingId: {
      id = R.id.autoRollView;
      AutoRollSpecialView autoRollView = ViewBindings.findChildViewById(rootView, id);
      if (autoRollView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSeeMore;
      // Bound as a TextView, so the layout's element with this ID must be a TextView or a
      // subclass.
      TextView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded.
      return new SpecialSlideItemBinding((RelativeLayout) rootView, autoRollView, ivIcon, ivSeeMore,
          ivThumb, tvTag, tvTitle);
    }
    // The exception message names the first missing child, for example R.id.ivThumb if the three
    // lookups before it succeed and it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
