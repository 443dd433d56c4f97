/*
 * Typed holder for the simple_player_neterror layout: the root LinearLayout doubles as
 * appVideoNetError, and two JmRoundTextView children, appVideoGoback and appVideoRetry, are found
 * by id. inflate builds the layout and passes it to bind. bind throws a NullPointerException
 * naming the first missing id.
 */
package com.eldero.android.ijkplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.ijkplayer.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;

public final class SimplePlayerNeterrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundTextView appVideoGoback;

  @NonNull
  public final LinearLayout appVideoNetError;

  @NonNull
  public final JmRoundTextView appVideoRetry;

  private SimplePlayerNeterrorBinding(@NonNull LinearLayout rootView,
      @NonNull JmRoundTextView appVideoGoback, @NonNull LinearLayout appVideoNetError,
      @NonNull JmRoundTextView appVideoRetry) {
    this.rootView = rootView;
    this.appVideoGoback = appVideoGoback;
    this.appVideoNetError = appVideoNetError;
    this.appVideoRetry = appVideoRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerNeterrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerNeterrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_player_neterror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerNeterrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.app_video_goback;
      JmRoundTextView appVideoGoback = rootView.findViewById(id);
      if (appVideoGoback == null) {
        break missingId;
      }

      // The root is this view, so no lookup or missing-id check is needed; a root of another type
      // fails here with ClassCastException.
      LinearLayout appVideoNetError = (LinearLayout) rootView;

      id = R.id.app_video_retry;
      JmRoundTextView appVideoRetry = rootView.findViewById(id);
      if (appVideoRetry == null) {
        break missingId;
      }

      // Reached only after both button lookups succeed.
      return new SimplePlayerNeterrorBinding((LinearLayout) rootView, appVideoGoback,
          appVideoNetError, appVideoRetry);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
