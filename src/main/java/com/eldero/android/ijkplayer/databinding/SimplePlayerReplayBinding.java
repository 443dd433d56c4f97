/*
 * Wraps the simple_player_replay layout, a LinearLayout root holding a replay icon and a status
 * text, in typed fields. The inflate overloads build the view tree and pass it to bind, which
 * looks up each child by id and either builds the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.eldero.android.ijkplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.ijkplayer.R;

public final class SimplePlayerReplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVideoReplay;

  @NonNull
  public final ImageView appVideoReplayIcon;

  @NonNull
  public final TextView appVideoStatusText;

  private SimplePlayerReplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVideoReplay, @NonNull ImageView appVideoReplayIcon,
      @NonNull TextView appVideoStatusText) {
    this.rootView = rootView;
    this.appVideoReplay = appVideoReplay;
    this.appVideoReplayIcon = appVideoReplayIcon;
    this.appVideoStatusText = appVideoStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root instead of the parent, while
    // the parent still supplies layout params. Attaching is done separately below, so a non-null
    // parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.simple_player_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerReplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root itself doubles as appVideoReplay with no id lookup, so rootView must be a
      // LinearLayout or this cast throws ClassCastException; appVideoReplay and getRoot therefore
      // return the same object.
      LinearLayout appVideoReplay = (LinearLayout) rootView;

      id = R.id.app_video_replay_icon;
      ImageView appVideoReplayIcon = rootView.findViewById(id);
      if (appVideoReplayIcon == null) {
        break missingId;
      }

      id = R.id.app_video_status_text;
      TextView appVideoStatusText = rootView.findViewById(id);
      if (appVideoStatusText == null) {
        break missingId;
      }

      return new SimplePlayerReplayBinding((LinearLayout) rootView, appVideoReplay,
          appVideoReplayIcon, appVideoStatusText);
    }
    // Only reached through a break, with id holding the lookup that failed; if
    // app_video_status_text is absent, the message ends with that id's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
