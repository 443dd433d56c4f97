/*
 * Holds typed references to the views of the video detail layout, whose root is a LinearLayout
 * containing a RelativeLayout, a FrameLayout, a TabLayout and a JzvdStdFullscreen player. Callers
 * either inflate the layout through an inflate overload, which then hands the new root to bind, or
 * pass an already inflated root straight to bind. bind looks up each required child by ID in a
 * fixed order and either returns a binding with every field set or throws an exception naming the
 * first missing view.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.widget.JzvdStdFullscreen;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backRl;

  @NonNull
  public final FrameLayout infolistFl;

  @NonNull
  public final TabLayout infolistTl;

  @NonNull
  public final JzvdStdFullscreen videoPlayer;

  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backRl,
      @NonNull FrameLayout infolistFl, @NonNull TabLayout infolistTl,
      @NonNull JzvdStdFullscreen videoPlayer) {
    this.rootView = rootView;
    this.backRl = backRl;
    this.infolistFl = infolistFl;
    this.infolistTl = infolistTl;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout parameters.
    // Attaching is done separately below so that bind gets the inflated layout's own root, not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    // For example, if back_rl is found but infolist_fl is not, the message carries infolist_fl's
    // resource name.
    int id;
    missingId: {
      id = R.id.back_rl;
      RelativeLayout backRl = rootView.findViewById(id);
      if (backRl == null) {
        break missingId;
      }

      id = R.id.infolist_fl;
      FrameLayout infolistFl = rootView.findViewById(id);
      if (infolistFl == null) {
        break missingId;
      }

      id = R.id.infolist_tl;
      TabLayout infolistTl = rootView.findViewById(id);
      if (infolistTl == null) {
        break missingId;
      }

      id = R.id.video_player;
      JzvdStdFullscreen videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Binding a root of any other type throws
      // ClassCastException here, even when every child was found.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, backRl, infolistFl, infolistTl,
          videoPlayer);
    }
    // This is reached only through a break. The numeric ID is turned into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
