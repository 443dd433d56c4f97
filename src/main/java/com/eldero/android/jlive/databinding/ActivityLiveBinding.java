/*
 * Wraps the views of the activity_live layout in typed fields so callers avoid repeated lookups.
 * Both inflate overloads build the tree from R.layout.activity_live and pass its root to bind.
 * bind finds each required child by ID, wraps the live_over subtree in its own
 * ViewLiveOverBinding, and hands everything to the private constructor. The resulting object keeps
 * no state beyond these view references. bind fails fast with a NullPointerException naming the
 * first ID it cannot find.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.jlive.widget.JmRoundChronometer;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class ActivityLiveBinding implements ViewBinding {
  /**
   * The view hierarchy's root which is a {@code RelativeLayout}
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JmRoundChronometer chronometer;

  @NonNull
  public final RelativeLayout chronometerRl;

  @NonNull
  public final LinearLayout countDownLl;

  @NonNull
  public final JmRoundTextView countDownTv;

  @NonNull
  public final ImageView ivLiveStatus;

  /**
   * Holds a nested binding for the included live_over layout rather than a raw View, so its
   * children are reached through liveOver's own fields.
   */
  @NonNull
  public final ViewLiveOverBinding liveOver;

  @NonNull
  public final JmRoundTextView liveTimesTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final LinearLayout statusTimesLl;

  @NonNull
  public final ImageView stopPushIv;

  @NonNull
  public final SurfaceView surfaceCamera;

  @NonNull
  public final ImageView switchCameraIv;

  @NonNull
  public final FrameLayout userInteractionFl;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself does no checks.
   */
  private ActivityLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull JmRoundChronometer chronometer, @NonNull RelativeLayout chronometerRl,
      @NonNull LinearLayout countDownLl, @NonNull JmRoundTextView countDownTv,
      @NonNull ImageView ivLiveStatus, @NonNull ViewLiveOverBinding liveOver,
      @NonNull JmRoundTextView liveTimesTv, @NonNull ImageView shareIv,
      @NonNull LinearLayout statusTimesLl, @NonNull ImageView stopPushIv,
      @NonNull SurfaceView surfaceCamera, @NonNull ImageView switchCameraIv,
      @NonNull FrameLayout userInteractionFl) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.chronometerRl = chronometerRl;
    this.countDownLl = countDownLl;
    this.countDownTv = countDownTv;
    this.ivLiveStatus = ivLiveStatus;
    this.liveOver = liveOver;
    this.liveTimesTv = liveTimesTv;
    this.shareIv = shareIv;
    this.statusTimesLl = statusTimesLl;
    this.stopPushIv = stopPushIv;
    this.surfaceCamera = surfaceCamera;
    this.switchCameraIv = switchCameraIv;
    this.userInteractionFl = userInteractionFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached until the caller attaches it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so the parent only supplies layout parameters and
    // the call returns the inflated root itself. With true, LayoutInflater would return the parent
    // instead, and bind would then run on the wrong view. Attaching is done separately below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just tried, so the
    // throw below reports exactly that view. Example: if chronometer and chronometer_rl are found
    // but count_down_ll is not, id equals R.id.count_down_ll, and the two views already found are
    // discarded.
    missingId: {
      id = R.id.chronometer;
      JmRoundChronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.chronometer_rl;
      RelativeLayout chronometerRl = rootView.findViewById(id);
      if (chronometerRl == null) {
        break missingId;
      }

      id = R.id.count_down_ll;
      LinearLayout countDownLl = rootView.findViewById(id);
      if (countDownLl == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      JmRoundTextView countDownTv = rootView.findViewById(id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.live_over;
      // Looked up as a plain View, because only its subtree is typed, through the nested binding
      // created next.
      View liveOver = rootView.findViewById(id);
      if (liveOver == null) {
        break missingId;
      }
      ViewLiveOverBinding binding_liveOver = ViewLiveOverBinding.bind(liveOver);

      id = R.id.live_times_tv;
      JmRoundTextView liveTimesTv = rootView.findViewById(id);
      if (liveTimesTv == null) {
        break missingId;
      }

      id = R.id.share_iv;
      ImageView shareIv = rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.status_times_ll;
      LinearLayout statusTimesLl = rootView.findViewById(id);
      if (statusTimesLl == null) {
        break missingId;
      }

      id = R.id.stop_push_iv;
      ImageView stopPushIv = rootView.findViewById(id);
      if (stopPushIv == null) {
        break missingId;
      }

      id = R.id.surface_camera;
      SurfaceView surfaceCamera = rootView.findViewById(id);
      if (surfaceCamera == null) {
        break missingId;
      }

      id = R.id.switch_camera_iv;
      ImageView switchCameraIv = rootView.findViewById(id);
      if (switchCameraIv == null) {
        break missingId;
      }

      id = R.id.user_interaction_fl;
      FrameLayout userInteractionFl = rootView.findViewById(id);
      if (userInteractionFl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Calling bind on another view
      // type that contains all these IDs throws ClassCastException here.
      return new ActivityLiveBinding((RelativeLayout) rootView, chronometer, chronometerRl,
          countDownLl, countDownTv, ivLiveStatus, binding_liveOver, liveTimesTv, shareIv,
          statusTimesLl, stopPushIv, surfaceCamera, switchCameraIv, userInteractionFl);
    }
    // Reached only when some lookup returned null. getResourceName turns the numeric ID into its
    // full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
