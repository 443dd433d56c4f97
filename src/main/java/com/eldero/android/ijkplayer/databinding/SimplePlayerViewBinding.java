/*
 * Binds the simple_player_view layout to typed fields for an IjkVideoView, a loading panel, a
 * center area and two image views. Its RelativeLayout root is itself exposed as appVideoBox.
 * inflate builds the tree and delegates to bind, which resolves the five child ids in order and
 * throws a NullPointerException naming the first one that is missing.
 */
package com.eldero.android.ijkplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.ijkplayer.R;
import com.eldero.android.ijkplayer.widget.IjkVideoView;

public final class SimplePlayerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appVideoBox;

  @NonNull
  public final RelativeLayout appVideoCenter;

  @NonNull
  public final LinearLayout appVideoLoading;

  @NonNull
  public final ImageView ivTrumb;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final IjkVideoView videoView;

  private SimplePlayerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appVideoBox, @NonNull RelativeLayout appVideoCenter,
      @NonNull LinearLayout appVideoLoading, @NonNull ImageView ivTrumb, @NonNull ImageView playIcon,
      @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.appVideoBox = appVideoBox;
    this.appVideoCenter = appVideoCenter;
    this.appVideoLoading = appVideoLoading;
    this.ivTrumb = ivTrumb;
    this.playIcon = playIcon;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs; the parent only
    // lends layout params, and attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.simple_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root doubles as appVideoBox with no id lookup, so rootView must be a RelativeLayout or
      // this cast throws ClassCastException; appVideoBox and getRoot return the same object.
      RelativeLayout appVideoBox = (RelativeLayout) rootView;

      id = R.id.app_video_center;
      RelativeLayout appVideoCenter = rootView.findViewById(id);
      if (appVideoCenter == null) {
        break missingId;
      }

      id = R.id.app_video_loading;
      LinearLayout appVideoLoading = rootView.findViewById(id);
      if (appVideoLoading == null) {
        break missingId;
      }

      id = R.id.iv_trumb;
      ImageView ivTrumb = rootView.findViewById(id);
      if (ivTrumb == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.video_view;
      IjkVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new SimplePlayerViewBinding((RelativeLayout) rootView, appVideoBox, appVideoCenter,
          appVideoLoading, ivTrumb, playIcon, videoView);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName gives
    // the full package:type/entry name, so a missing play_icon yields a message ending in
    // id/play_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
