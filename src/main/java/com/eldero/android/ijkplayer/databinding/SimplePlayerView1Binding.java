/*
 * Binds the simple_player_view1 layout, a RelativeLayout root holding an IjkVideoView, a loading
 * panel, a center area, several image and text views, and an included top bar. inflate creates the
 * tree and passes it to bind, which looks up eleven ids in sequence. For the top bar, bind hands
 * off to SimplePlayerTopbarBinding.bind, so that bar's nine children are exposed through
 * playerTopbar. The first missing view, here or inside the top bar, ends binding with a
 * NullPointerException.
 */
package com.eldero.android.ijkplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.ijkplayer.R;
import com.eldero.android.ijkplayer.widget.IjkVideoView;

public final class SimplePlayerView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appVideoCenter;

  @NonNull
  public final LinearLayout appVideoLoading;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ImageView contentRlBack;

  @NonNull
  public final ImageView ivTrumb;

  @NonNull
  public final ImageView jlivePlay;

  @NonNull
  public final TextView jlivePlayTv;

  @NonNull
  public final ImageView playIcon;

  /**
   * Nested binding for the included top bar rather than a plain View, so its children are reached
   * as playerTopbar.appVideoTitle and the like; its root is the view found under player_topbar.
   */
  @NonNull
  public final SimplePlayerTopbarBinding playerTopbar;

  @NonNull
  public final IjkVideoView videoView;

  private SimplePlayerView1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appVideoCenter, @NonNull LinearLayout appVideoLoading,
      @NonNull ImageView contentIv, @NonNull RelativeLayout contentRl,
      @NonNull ImageView contentRlBack, @NonNull ImageView ivTrumb, @NonNull ImageView jlivePlay,
      @NonNull TextView jlivePlayTv, @NonNull ImageView playIcon,
      @NonNull SimplePlayerTopbarBinding playerTopbar, @NonNull IjkVideoView videoView) {
    this.rootView = rootView;
    this.appVideoCenter = appVideoCenter;
    this.appVideoLoading = appVideoLoading;
    this.contentIv = contentIv;
    this.contentRl = contentRl;
    this.contentRlBack = contentRlBack;
    this.ivTrumb = ivTrumb;
    this.jlivePlay = jlivePlay;
    this.jlivePlayTv = jlivePlayTv;
    this.playIcon = playIcon;
    this.playerTopbar = playerTopbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not the parent, which bind needs; the parent only
    // supplies layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_player_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerView1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run top to bottom and the first null breaks out with id naming it. When several
    // views are missing, only the earliest in this order appears in the message.
    missingId: {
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

      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = rootView.findViewById(id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.content_rl_back;
      ImageView contentRlBack = rootView.findViewById(id);
      if (contentRlBack == null) {
        break missingId;
      }

      id = R.id.iv_trumb;
      ImageView ivTrumb = rootView.findViewById(id);
      if (ivTrumb == null) {
        break missingId;
      }

      id = R.id.jlive_play;
      ImageView jlivePlay = rootView.findViewById(id);
      if (jlivePlay == null) {
        break missingId;
      }

      id = R.id.jlive_play_tv;
      TextView jlivePlayTv = rootView.findViewById(id);
      if (jlivePlayTv == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.player_topbar;
      // Fetched as a plain View because only the nested binding needs its concrete type; a null
      // here is still reported by this method under player_topbar.
      View playerTopbar = rootView.findViewById(id);
      if (playerTopbar == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming a top-bar child id, if any of
      // its nine views is absent, and it requires the included root to be a RelativeLayout. It
      // runs before video_view is checked, so a top-bar error takes precedence over a missing
      // video view.
      SimplePlayerTopbarBinding binding_playerTopbar = SimplePlayerTopbarBinding.bind(playerTopbar);

      id = R.id.video_view;
      IjkVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new SimplePlayerView1Binding((RelativeLayout) rootView, appVideoCenter, appVideoLoading,
          contentIv, contentRl, contentRlBack, ivTrumb, jlivePlay, jlivePlayTv, playIcon,
          binding_playerTopbar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
