/*
 * Typed view holder for the simple_player_controlbar layout, exposing eleven child views and the
 * root LinearLayout. The inflate overloads create the layout and hand it to bind, which resolves
 * each child by id in a fixed order. If any child is absent, bind throws a NullPointerException
 * that names the resource of the first missing id.
 */
package com.eldero.android.ijkplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.ijkplayer.R;

public final class SimplePlayerControlbarBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's root element must be one, or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVideoCurrentTimeFull;

  @NonNull
  public final TextView appVideoEndTimeFull;

  @NonNull
  public final ImageView appVideoFullscreen;

  @NonNull
  public final LinearLayout appVideoLive;

  @NonNull
  public final RelativeLayout appVideoProcessPanl;

  @NonNull
  public final SeekBar appVideoSeekBar;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final ImageView commentIv;

  @NonNull
  public final ImageView likeBtn;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final ImageView shareIv;

  private SimplePlayerControlbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVideoCurrentTimeFull, @NonNull TextView appVideoEndTimeFull,
      @NonNull ImageView appVideoFullscreen, @NonNull LinearLayout appVideoLive,
      @NonNull RelativeLayout appVideoProcessPanl, @NonNull SeekBar appVideoSeekBar,
      @NonNull ImageView collectIv, @NonNull ImageView commentIv, @NonNull ImageView likeBtn,
      @NonNull TextView likeTv, @NonNull ImageView shareIv) {
    this.rootView = rootView;
    this.appVideoCurrentTimeFull = appVideoCurrentTimeFull;
    this.appVideoEndTimeFull = appVideoEndTimeFull;
    this.appVideoFullscreen = appVideoFullscreen;
    this.appVideoLive = appVideoLive;
    this.appVideoProcessPanl = appVideoProcessPanl;
    this.appVideoSeekBar = appVideoSeekBar;
    this.collectIv = collectIv;
    this.commentIv = commentIv;
    this.likeBtn = likeBtn;
    this.likeTv = likeTv;
    this.shareIv = shareIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerControlbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerControlbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so bind receives the layout's own
    // root rather than the parent. Passing parent still lets the inflater build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.simple_player_controlbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerControlbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding the missing resource. Success returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.app_video_currentTime_full;
      TextView appVideoCurrentTimeFull = rootView.findViewById(id);
      if (appVideoCurrentTimeFull == null) {
        break missingId;
      }

      id = R.id.app_video_endTime_full;
      TextView appVideoEndTimeFull = rootView.findViewById(id);
      if (appVideoEndTimeFull == null) {
        break missingId;
      }

      id = R.id.app_video_fullscreen;
      ImageView appVideoFullscreen = rootView.findViewById(id);
      if (appVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.app_video_live;
      LinearLayout appVideoLive = rootView.findViewById(id);
      if (appVideoLive == null) {
        break missingId;
      }

      id = R.id.app_video_process_panl;
      RelativeLayout appVideoProcessPanl = rootView.findViewById(id);
      if (appVideoProcessPanl == null) {
        break missingId;
      }

      id = R.id.app_video_seekBar;
      SeekBar appVideoSeekBar = rootView.findViewById(id);
      if (appVideoSeekBar == null) {
        break missingId;
      }

      id = R.id.collect_iv;
      ImageView collectIv = rootView.findViewById(id);
      if (collectIv == null) {
        break missingId;
      }

      id = R.id.comment_iv;
      ImageView commentIv = rootView.findViewById(id);
      if (commentIv == null) {
        break missingId;
      }

      id = R.id.like_btn;
      ImageView likeBtn = rootView.findViewById(id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.like_tv;
      TextView likeTv = rootView.findViewById(id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      // Reached only once all eleven lookups have returned non-null views.
      return new SimplePlayerControlbarBinding((LinearLayout) rootView, appVideoCurrentTimeFull,
          appVideoEndTimeFull, appVideoFullscreen, appVideoLive, appVideoProcessPanl,
          appVideoSeekBar, collectIv, commentIv, likeBtn, likeTv, shareIv);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
