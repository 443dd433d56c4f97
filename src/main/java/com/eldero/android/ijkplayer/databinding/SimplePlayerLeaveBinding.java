/*
 * Typed holder for the simple_player_leave layout, whose root LinearLayout is itself the exposed
 * appVideoLeave view. inflate builds the layout and delegates to bind, which does no child
 * lookups.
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

public final class SimplePlayerLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appVideoLeave;

  private SimplePlayerLeaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appVideoLeave) {
    this.rootView = rootView;
    this.appVideoLeave = appVideoLeave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimplePlayerLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimplePlayerLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_player_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimplePlayerLeaveBinding bind(@NonNull View rootView) {
    // With no findViewById call, nothing else would dereference rootView, so a null root would
    // otherwise yield a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; both fields refer to one view.
    LinearLayout appVideoLeave = (LinearLayout) rootView;

    return new SimplePlayerLeaveBinding((LinearLayout) rootView, appVideoLeave);
  }
}
