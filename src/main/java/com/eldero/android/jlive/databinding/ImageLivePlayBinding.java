/*
 * Inflates the image_live_play layout and exposes its RelativeLayout root and two ImageViews as
 * public final fields. The inflate overloads delegate to bind. bind resolves goback_iv and then
 * live_image_iv by id and throws a NullPointerException naming the first one missing, so a
 * returned holder always has both views set.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class ImageLivePlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gobackIv;

  @NonNull
  public final ImageView liveImageIv;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ImageLivePlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gobackIv,
      @NonNull ImageView liveImageIv) {
    this.rootView = rootView;
    this.gobackIv = gobackIv;
    this.liveImageIv = liveImageIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent only supplies layout
    // params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.image_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLivePlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goback_iv;
      ImageView gobackIv = rootView.findViewById(id);
      if (gobackIv == null) {
        break missingId;
      }

      id = R.id.live_image_iv;
      ImageView liveImageIv = rootView.findViewById(id);
      if (liveImageIv == null) {
        break missingId;
      }

      // Assumes the root view is a RelativeLayout; another root type makes this cast fail.
      return new ImageLivePlayBinding((RelativeLayout) rootView, gobackIv, liveImageIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
