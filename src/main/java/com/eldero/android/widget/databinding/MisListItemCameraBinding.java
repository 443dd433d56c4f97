/*
 * Wraps the camera list item, whose root is a SquareFrameLayout with no child views bound by ID,
 * so the binding holds only that root. inflate creates the item detached, attaches it to parent on
 * request, and passes it to bind.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;
import com.eldero.android.widget.choose_image.view.SquareFrameLayout;

import java.util.Objects;

public final class MisListItemCameraBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  private MisListItemCameraBinding(@NonNull SquareFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisListItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisListItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the check below does the adding, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mis_list_item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisListItemCameraBinding bind(@NonNull View rootView) {
    // With no child IDs to look up there is no missing-view path; the only checks are that
    // rootView is non-null and, through the cast below, that it is a SquareFrameLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new MisListItemCameraBinding((SquareFrameLayout) rootView);
  }
}
