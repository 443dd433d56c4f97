/*
 * Gives typed access to the three required views of activity_living_more: the top bar, the
 * SmartRefreshLayout and the RecyclerView. inflate creates the tree and passes its root to bind.
 * bind looks up each view by ID, throwing a NullPointerException that names the first absent one.
 * Otherwise the private constructor stores the references.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.widget.JmTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLivingMoreBinding implements ViewBinding {
  /**
   * The view hierarchy's root which is a {@code RelativeLayout}
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JmTopBar jmTopBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvLivingMore;

  private ActivityLivingMoreBinding(@NonNull RelativeLayout rootView, @NonNull JmTopBar jmTopBar,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvLivingMore) {
    this.rootView = rootView;
    this.jmTopBar = jmTopBar;
    this.refresh = refresh;
    this.rvLivingMore = rvLivingMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivingMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; use the three-argument overload to add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivingMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_living_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivingMoreBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup. With jmTopBar present but refresh absent, the
    // error names refresh and rv_living_more is never checked.
    missingId: {
      id = R.id.jmTopBar;
      JmTopBar jmTopBar = rootView.findViewById(id);
      if (jmTopBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_living_more;
      RecyclerView rvLivingMore = rootView.findViewById(id);
      if (rvLivingMore == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ActivityLivingMoreBinding((RelativeLayout) rootView, jmTopBar, refresh,
          rvLivingMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
