/*
 * Typed holder for the simple_player_over layout, whose root LinearLayout is itself exposed as
 * appVideoOver. inflate builds the layout and delegates to bind, which does no child lookups.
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

public final class SimplePlayerOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVideoOver;

  private SimplePlayerOverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVideoOver) {
    this.rootView = rootView;
    this.appVideoOver = appVideoOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_player_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerOverBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView here, so this check is the only guard against a binding that
    // holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; the root must be a LinearLayout.
    LinearLayout appVideoOver = (LinearLayout) rootView;

    return new SimplePlayerOverBinding((LinearLayout) rootView, appVideoOver);
  }
}
