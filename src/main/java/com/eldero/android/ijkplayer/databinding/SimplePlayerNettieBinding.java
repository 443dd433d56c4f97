/*
 * Typed holder for the simple_player_nettie layout: the root LinearLayout is exposed as
 * appVideoNetTie, and one JmRoundTextView, appVideoNetTieIcon, is found by id. inflate delegates
 * to bind, which throws a NullPointerException naming the id when that child is missing.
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

public final class SimplePlayerNettieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVideoNetTie;

  @NonNull
  public final JmRoundTextView appVideoNetTieIcon;

  private SimplePlayerNettieBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVideoNetTie, @NonNull JmRoundTextView appVideoNetTieIcon) {
    this.rootView = rootView;
    this.appVideoNetTie = appVideoNetTie;
    this.appVideoNetTieIcon = appVideoNetTieIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerNettieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerNettieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_player_nettie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerNettieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself; a null rootView passes this cast and then fails at the findViewById call
      // below.
      LinearLayout appVideoNetTie = (LinearLayout) rootView;

      id = R.id.app_video_netTie_icon;
      JmRoundTextView appVideoNetTieIcon = rootView.findViewById(id);
      if (appVideoNetTieIcon == null) {
        break missingId;
      }

      // appVideoNetTie and the root are the same object.
      return new SimplePlayerNettieBinding((LinearLayout) rootView, appVideoNetTie,
          appVideoNetTieIcon);
    }
    // Only reachable after the icon lookup returns null, so id holds that icon's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
