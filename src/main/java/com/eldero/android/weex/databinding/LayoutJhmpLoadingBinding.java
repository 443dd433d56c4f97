/*
 * Typed view holder for layout_jhmp_loading: a LinearLayout root containing one ImageView and one
 * TextView. inflate builds the tree and bind looks up both children by id. bind throws with the
 * first missing id, so a constructed instance has both views present.
 */
package com.eldero.android.weex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.weex.R;

public final class LayoutJhmpLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jhmpLoadingIv;

  @NonNull
  public final TextView jhmpLoadingTv;

  /**
   * Private, so instances only come from bind after both children are found.
   */
  private LayoutJhmpLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jhmpLoadingIv, @NonNull TextView jhmpLoadingTv) {
    this.rootView = rootView;
    this.jhmpLoadingIv = jhmpLoadingIv;
    this.jhmpLoadingTv = jhmpLoadingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJhmpLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJhmpLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root manually, so parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_jhmp_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJhmpLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block while id still names that view. The
    // image is checked before the text, so if both are missing the image id is reported.
    missingId: {
      id = R.id.jhmp_loading_iv;
      ImageView jhmpLoadingIv = rootView.findViewById(id);
      if (jhmpLoadingIv == null) {
        break missingId;
      }

      id = R.id.jhmp_loading_tv;
      TextView jhmpLoadingTv = rootView.findViewById(id);
      if (jhmpLoadingTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new LayoutJhmpLoadingBinding((LinearLayout) rootView, jhmpLoadingIv, jhmpLoadingTv);
    }
    // getResourceName converts the id into a package:id/entry string for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
