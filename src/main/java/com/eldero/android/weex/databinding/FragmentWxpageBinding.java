/*
 * Typed view holder for fragment_wxpage: a RelativeLayout root with a FrameLayout container, a
 * loading ImageView and a JmStatusView. It can be inflated on its own, and ActivityWxpageBinding
 * also calls bind on the included copy of this layout. bind checks each id in turn and throws with
 * the first missing one.
 */
package com.eldero.android.weex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.weex.R;
import com.eldero.android.widget.JmStatusView;

public final class FragmentWxpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final JmStatusView statusView;

  /**
   * Private, so instances only come from bind once all three views are found.
   */
  private FragmentWxpageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imageLoading,
      @NonNull JmStatusView statusView) {
    this.rootView = rootView;
    this.container = container;
    this.imageLoading = imageLoading;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWxpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when asked, so parent is required only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wxpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWxpageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of the block leaves it naming the view
    // that was missing.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView imageLoading = rootView.findViewById(id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a RelativeLayout. This holds whether the root was
      // inflated here or found through ActivityWxpageBinding's include.
      return new FragmentWxpageBinding((RelativeLayout) rootView, container, imageLoading,
          statusView);
    }
    // Reports the missing view by its resource name rather than the raw int, for example
    // package:id/status_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
