/*
 * Binds the QR code screen layout, giving typed access to a SurfaceView for the preview and a
 * ViewfinderView drawn over it. inflate creates the layout detached, adds it to parent only on
 * request, and hands the root to bind. bind treats the root itself as llRoot, so rootView and
 * llRoot are the same RelativeLayout instance.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;
import com.eldero.android.widget.qrcode.view.ViewfinderView;

public final class JssdkQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private JssdkQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llRoot,
      @NonNull SurfaceView previewView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's XML layout parameters be generated for that container, while
    // false leaves attaching to the check below.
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
      // The root view doubles as llRoot, so no lookup is needed for it, and a missing-ID failure
      // can only come from the two children below.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.preview_view;
      SurfaceView previewView = rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new JssdkQrcodeBinding((RelativeLayout) rootView, llRoot, previewView,
          viewfinderView);
    }
    // For example, if preview_view exists but viewfinder_view does not, id still holds
    // R.id.viewfinder_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
