/*
 * Holds typed references to the four views of the activity_collect_app layout, whose root is a
 * RelativeLayout. inflate always inflates without attaching, adds the root to parent only when
 * attachToParent is true, and then hands the root to bind. bind looks up each view by id in a
 * fixed order and fails at the first one that is missing, so no half-filled binding is ever built.
 */
package com.eldero.android.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.collect.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.JmTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCollectAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout favoriteRefreshLayout;

  @NonNull
  public final RecyclerView favoriteRv;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final JmTopBar topToolbar;

  private ActivityCollectAppBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout favoriteRefreshLayout, @NonNull RecyclerView favoriteRv,
      @NonNull JmStatusView statusView, @NonNull JmTopBar topToolbar) {
    this.rootView = rootView;
    this.favoriteRefreshLayout = favoriteRefreshLayout;
    this.favoriteRv = favoriteRv;
    this.statusView = statusView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand on the next lines, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_collect_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    // Only when all four lookups succeed does the method return.
    missingId: {
      id = R.id.favorite_refresh_layout;
      SmartRefreshLayout favoriteRefreshLayout = rootView.findViewById(id);
      if (favoriteRefreshLayout == null) {
        break missingId;
      }

      id = R.id.favorite_rv;
      RecyclerView favoriteRv = rootView.findViewById(id);
      if (favoriteRv == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view passed in is not a RelativeLayout.
      return new ActivityCollectAppBinding((RelativeLayout) rootView, favoriteRefreshLayout,
          favoriteRv, statusView, topToolbar);
    }
    // Turns the missing id into its full resource name, so the message names the absent view; for
    // example it ends in id/favorite_rv if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
