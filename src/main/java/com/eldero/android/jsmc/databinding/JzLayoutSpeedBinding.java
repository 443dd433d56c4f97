/*
 * Binds the speed layout, whose root LinearLayout is itself the only bound view. bind makes no id
 * lookups and stores the root twice, so getRoot and videoQualityWrapperArea refer to the same
 * object.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

public final class JzLayoutSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout videoQualityWrapperArea;

  private JzLayoutSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoQualityWrapperArea) {
    this.rootView = rootView;
    this.videoQualityWrapperArea = videoQualityWrapperArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JzLayoutSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JzLayoutSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jz_layout_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JzLayoutSpeedBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the casts below and produce a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the wrapper area, so a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout videoQualityWrapperArea = (LinearLayout) rootView;

    return new JzLayoutSpeedBinding((LinearLayout) rootView, videoQualityWrapperArea);
  }
}
