/*
 * Gives typed access to the jssdk_qrcode layout: a FrameLayout root, a SurfaceView for preview and
 * a ViewfinderView. Either inflate overload inflates the layout and calls bind. bind takes the
 * root itself as llRoot and looks up the two other views by id. It throws a NullPointerException
 * naming the first id not found.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;
import com.eldero.android.widget.qrcode.view.ViewfinderView;

public final class JssdkQrcodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind takes it by casting the root, not by an id lookup, so it can
   * never be the view reported missing.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private JssdkQrcodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llRoot,
      @NonNull SurfaceView previewView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jssdk_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkQrcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if both child views exist.
      FrameLayout llRoot = (FrameLayout) rootView;
      id = R.id.preview_view;
      SurfaceView previewView = (SurfaceView) rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // ViewfinderView.
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // llRoot and the cast rootView refer to the same view, so getRoot() and llRoot return the
      // same FrameLayout.
      return new JssdkQrcodeBinding((FrameLayout) rootView, llRoot, previewView, viewfinderView);
    }
    // Reached only through a break; it converts the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
