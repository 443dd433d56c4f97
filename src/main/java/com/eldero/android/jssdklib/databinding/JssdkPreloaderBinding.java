/*
 * Gives typed access to the progress bar and text view of the jssdk_preloader layout. Either
 * inflate overload builds the tree and passes its root to bind. bind finds preloader_pb and then
 * preloader_tv, and throws a NullPointerException naming the first one missing. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.eldero.android.jssdklib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jssdklib.R;

public final class JssdkPreloaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar preloaderPb;

  @NonNull
  public final TextView preloaderTv;

  private JssdkPreloaderBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar preloaderPb,
      @NonNull TextView preloaderTv) {
    this.rootView = rootView;
    this.preloaderPb = preloaderPb;
    this.preloaderTv = preloaderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JssdkPreloaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout params are ignored and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JssdkPreloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; parent only supplies layout params here and must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.jssdk_preloader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JssdkPreloaderBinding bind(@NonNull View rootView) {
    int id;
    // If preloader_pb is missing, the break leaves id at preloader_pb and preloader_tv is never
    // searched, so only the first missing view is reported.
    missingId: {
      id = R.id.preloader_pb;
      ProgressBar preloaderPb = (ProgressBar) rootView.findViewById(id);
      if (preloaderPb == null) {
        break missingId;
      }

      id = R.id.preloader_tv;
      TextView preloaderTv = (TextView) rootView.findViewById(id);
      if (preloaderTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new JssdkPreloaderBinding((LinearLayout) rootView, preloaderPb, preloaderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
