/*
 * Binds the rg_general_top_layout layout, a RelativeLayout top bar with a left image, a title, a
 * divider view and a right image. inflate builds the tree and calls bind. bind finds four children
 * by id and throws on the first missing one. topRl is never looked up, so rootView and topRl refer
 * to the same object, which getRoot also returns.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

public final class RgGeneralTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLineView;

  @NonNull
  public final ImageView topRightIv;

  /**
   * Same object as rootView; it is public, while the private rootView field is reachable only
   * through getRoot.
   */
  @NonNull
  public final RelativeLayout topRl;

  private RgGeneralTopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIv,
      @NonNull TextView titleTv, @NonNull View topLineView, @NonNull ImageView topRightIv,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.titleTv = titleTv;
    this.topLineView = topLineView;
    this.topRightIv = topRightIv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgGeneralTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgGeneralTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, since attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.rg_general_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgGeneralTopLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The four lookups run in this order; if left_iv and title_tv are both absent, the message
      // names left_iv.
      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.top_right_iv;
      ImageView topRightIv = rootView.findViewById(id);
      if (topRightIv == null) {
        break missingId;
      }

      // The root view itself is the top_rl layout.
      RelativeLayout topRl = (RelativeLayout) rootView;

      // The topRl cast above has already thrown ClassCastException if the root is not a
      // RelativeLayout, so this second cast of the same object succeeds.
      return new RgGeneralTopLayoutBinding((RelativeLayout) rootView, leftIv, titleTv, topLineView,
          topRightIv, topRl);
    }
    // Only one of the four looked-up ids can be reported; top_rl never appears here because it is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
