/*
 * Binds the video list layout, a RelativeLayout root holding a JmStatusView, an ImageView, a
 * nested RelativeLayout, a SmartRefreshLayout and a RecyclerView, to typed final fields. The
 * inflate overloads create the view tree from the activity_video_list resource and then delegate
 * to bind. bind can also be called directly on any view tree built from that layout. The
 * constructor is private, so every instance comes from bind after all five children have been
 * found.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;
import com.eldero.android.widget.JmStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final SmartRefreshLayout videoRefreshLayout;

  @NonNull
  public final RecyclerView videoRv;

  private ActivityVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull JmStatusView statusView, @NonNull ImageView topBack, @NonNull RelativeLayout topRl,
      @NonNull SmartRefreshLayout videoRefreshLayout, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.statusView = statusView;
    this.topBack = topBack;
    this.topRl = topRl;
    this.videoRefreshLayout = videoRefreshLayout;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; the optional attach
    // happens after inflation instead.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // Lookups run top to bottom and stop at the first missing view. Only the first absent ID is
    // reported, even if several are missing. findViewById also searches the root itself as well as
    // its descendants.
    int id;
    missingId: {
      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_back;
      ImageView topBack = rootView.findViewById(id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.video_refresh_layout;
      SmartRefreshLayout videoRefreshLayout = rootView.findViewById(id);
      if (videoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.video_rv;
      RecyclerView videoRv = rootView.findViewById(id);
      if (videoRv == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, matching the type getRoot returns; otherwise this cast
      // throws.
      return new ActivityVideoListBinding((RelativeLayout) rootView, statusView, topBack, topRl,
          videoRefreshLayout, videoRv);
    }
    // id still holds the failed lookup's ID here, because no assignment follows the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
