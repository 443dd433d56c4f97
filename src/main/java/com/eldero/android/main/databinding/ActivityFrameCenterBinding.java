/*
 * View binding for the activity_frame_center layout. It either inflates the layout or wraps a root
 * that is already inflated, and it exposes the debug side button and the main frame container as
 * fields. Both inflate overloads end in bind, which resolves each required child by ID and throws
 * if any is absent, so a binding never holds a null view.
 */
package com.eldero.android.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.widget.AttachSideButton;
import com.eldero.android.main.R;

public final class ActivityFrameCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AttachSideButton asBtnDebug;

  @NonNull
  public final FrameLayout mainFram;

  private ActivityFrameCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull AttachSideButton asBtnDebug, @NonNull FrameLayout mainFram) {
    this.rootView = rootView;
    this.asBtnDebug = asBtnDebug;
    this.mainFram = mainFram;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view; attaching is done by hand below, and passing
    // parent still lets the root take its layout params from that parent.
    View root = inflater.inflate(R.layout.activity_frame_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching. On a miss the labelled block is left with id
    // naming the absent view, so the error reports that view's resource name, for example
    // asBtn_debug.
    missingId: {
      id = R.id.asBtn_debug;
      AttachSideButton asBtnDebug = rootView.findViewById(id);
      if (asBtnDebug == null) {
        break missingId;
      }

      id = R.id.main_fram;
      FrameLayout mainFram = rootView.findViewById(id);
      if (mainFram == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, since the layout's root is cast to one.
      return new ActivityFrameCenterBinding((RelativeLayout) rootView, asBtnDebug, mainFram);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
