/*
 * Binds the jm_topbar_layout, whose contents are inflated into a parent that the caller supplies;
 * that parent becomes the root. inflate attaches the layout and then bind fetches the left image,
 * right image and title text views under the parent. They are fetched in that order and the first
 * one missing raises a NullPointerException naming its id. Because the root is whatever view is
 * passed in, bind places no type requirement on it.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

public final class JmTopbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView topbarLeftIv;

  @NonNull
  public final ImageView topbarRightIv;

  @NonNull
  public final TextView topbarTitleTv;

  private JmTopbarLayoutBinding(@NonNull View rootView, @NonNull ImageView topbarLeftIv,
      @NonNull ImageView topbarRightIv, @NonNull TextView topbarTitleTv) {
    this.rootView = rootView;
    this.topbarLeftIv = topbarLeftIv;
    this.topbarRightIv = topbarRightIv;
    this.topbarTitleTv = topbarTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JmTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent", since the layout is attached to parent and parent
    // itself is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind gets parent, and getRoot() returns the
    // caller's container.
    inflater.inflate(R.layout.jm_topbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static JmTopbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id holding the failing id for the error message after
    // the block.
    missingId: {
      id = R.id.topbar_left_iv;
      ImageView topbarLeftIv = (ImageView) rootView.findViewById(id);
      if (topbarLeftIv == null) {
        break missingId;
      }

      id = R.id.topbar_right_iv;
      ImageView topbarRightIv = (ImageView) rootView.findViewById(id);
      if (topbarRightIv == null) {
        break missingId;
      }

      id = R.id.topbar_title_tv;
      TextView topbarTitleTv = (TextView) rootView.findViewById(id);
      if (topbarTitleTv == null) {
        break missingId;
      }

      // rootView is stored without a cast, unlike the single-argument inflate bindings, so any
      // View that holds these three children is accepted.
      return new JmTopbarLayoutBinding(rootView, topbarLeftIv, topbarRightIv, topbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
