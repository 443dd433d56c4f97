/*
 * Binds the top_toolbar layout to its four child views: two images, a divider line and a title
 * text. inflate builds the tree detached and optionally adds it to a parent, then bind looks up
 * each id in order. The first null lookup throws with the missing id's name; otherwise the
 * constructor stores the root and all four views. TopToolBar inflates this same layout into itself
 * and looks up these ids with its own calls rather than through this class.
 */
package com.eldero.android.photobrowse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.photobrowse.R;

/**
 * Exposes the four toolbar children as final fields that are fixed once bind has found all of
 * them.
 */
public final class TopToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView topLeftIv;

  /**
   * Typed as a plain View, so whatever view type carries the top_line_view id satisfies the
   * lookup.
   */
  @NonNull
  public final View topLineView;

  @NonNull
  public final ImageView topRightIv;

  @NonNull
  public final TextView topTitleTv;

  private TopToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView topLeftIv,
      @NonNull View topLineView, @NonNull ImageView topRightIv, @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.topLeftIv = topLeftIv;
    this.topLineView = topLineView;
    this.topRightIv = topRightIv;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is always the layout root; when
    // attaching, addView below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.top_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopToolbarBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block to the exception; only four successful lookups reach
    // the return.
    missingId: {
      id = R.id.top_left_iv;
      ImageView topLeftIv = rootView.findViewById(id);
      if (topLeftIv == null) {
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

      id = R.id.top_title_tv;
      TextView topTitleTv = rootView.findViewById(id);
      if (topTitleTv == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a RelativeLayout root; another type throws
      // ClassCastException.
      return new TopToolbarBinding((RelativeLayout) rootView, topLeftIv, topLineView, topRightIv,
          topTitleTv);
    }
    // id is the lookup that failed, for example top_right_iv when the first two views exist but
    // the third does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
