/*
 * Binds the image_edit_activity layout, a RelativeLayout root holding the image canvas and the
 * operation view switcher, to typed fields. inflate builds the tree and hands it to bind. bind
 * looks up each required child in a fixed order and stops at the first one that is missing.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;
import com.eldero.android.widget.edit_image.view.IMGView;

public final class ImageEditActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IMGView imageCanvas;

  @NonNull
  public final ViewSwitcher vsOp;

  private ImageEditActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull IMGView imageCanvas, @NonNull ViewSwitcher vsOp) {
    this.rootView = rootView;
    this.imageCanvas = imageCanvas;
    this.vsOp = vsOp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageEditActivityBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.image_canvas;
      IMGView imageCanvas = rootView.findViewById(id);
      if (imageCanvas == null) {
        break missingId;
      }

      // Reached only when the canvas was found. If the canvas is missing, vs_op is never looked up
      // and the error names image_canvas.
      id = R.id.vs_op;
      ViewSwitcher vsOp = rootView.findViewById(id);
      if (vsOp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ImageEditActivityBinding((RelativeLayout) rootView, imageCanvas, vsOp);
    }
    // The exception names the missing view by its resource name, not its raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
