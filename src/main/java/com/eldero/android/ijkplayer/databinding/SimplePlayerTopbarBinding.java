/*
 * Holds typed references to the nine child views of the simple_player_topbar layout, whose root is
 * a RelativeLayout: four image views, a title text view, and a live-status RelativeLayout with its
 * own image view, text view and JmRoundTextView. Callers either use inflate, which builds the tree
 * and delegates to bind, or call bind directly on an existing view, as SimplePlayerView1Binding
 * does for its included top bar. bind checks the children in a fixed order and stops at the first
 * one that is absent.
 */
package com.eldero.android.ijkplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.ijkplayer.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class SimplePlayerTopbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appVideoFinish;

  @NonNull
  public final ImageView appVideoMenu;

  @NonNull
  public final ImageView appVideoSpeed;

  @NonNull
  public final ImageView appVideoStream;

  @NonNull
  public final TextView appVideoTitle;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final RelativeLayout rlLiveStatus;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final JmRoundTextView tvLiveTimes;

  private SimplePlayerTopbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appVideoFinish, @NonNull ImageView appVideoMenu,
      @NonNull ImageView appVideoSpeed, @NonNull ImageView appVideoStream,
      @NonNull TextView appVideoTitle, @NonNull ImageView ivLiveStatus,
      @NonNull RelativeLayout rlLiveStatus, @NonNull TextView tvLiveStatus,
      @NonNull JmRoundTextView tvLiveTimes) {
    this.rootView = rootView;
    this.appVideoFinish = appVideoFinish;
    this.appVideoMenu = appVideoMenu;
    this.appVideoSpeed = appVideoSpeed;
    this.appVideoStream = appVideoStream;
    this.appVideoTitle = appVideoTitle;
    this.ivLiveStatus = ivLiveStatus;
    this.rlLiveStatus = rlLiveStatus;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTimes = tvLiveTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent, which bind
    // needs, while the parent only lends layout params. An attachToParent of true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.simple_player_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerTopbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // naming the missing view. For example, if only iv_live_status is absent, the first five
    // lookups succeed and the message ends with that id's resource name.
    missingId: {
      id = R.id.app_video_finish;
      ImageView appVideoFinish = rootView.findViewById(id);
      if (appVideoFinish == null) {
        break missingId;
      }

      id = R.id.app_video_menu;
      ImageView appVideoMenu = rootView.findViewById(id);
      if (appVideoMenu == null) {
        break missingId;
      }

      id = R.id.app_video_speed;
      ImageView appVideoSpeed = rootView.findViewById(id);
      if (appVideoSpeed == null) {
        break missingId;
      }

      id = R.id.app_video_stream;
      ImageView appVideoStream = rootView.findViewById(id);
      if (appVideoStream == null) {
        break missingId;
      }

      id = R.id.app_video_title;
      TextView appVideoTitle = rootView.findViewById(id);
      if (appVideoTitle == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.rl_live_status;
      RelativeLayout rlLiveStatus = rootView.findViewById(id);
      if (rlLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_times;
      // findViewById searches the root and all of its descendants, so these ids need not be direct
      // children. The found view must really be a JmRoundTextView, because the generic return is
      // cast on assignment.
      JmRoundTextView tvLiveTimes = rootView.findViewById(id);
      if (tvLiveTimes == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind also requires a RelativeLayout root even
      // after all nine children were found.
      return new SimplePlayerTopbarBinding((RelativeLayout) rootView, appVideoFinish, appVideoMenu,
          appVideoSpeed, appVideoStream, appVideoTitle, ivLiveStatus, rlLiveStatus, tvLiveStatus,
          tvLiveTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
