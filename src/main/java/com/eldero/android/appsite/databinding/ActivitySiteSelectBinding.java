/*
 * Binds the site selection screen's layout to typed fields: the site list, the category list, a
 * status view and a top bar. inflate always inflates without attaching, adds the root to the
 * parent only if asked, and then hands the root to bind. bind looks up each view by ID and throws
 * a NullPointerException naming the first one that is missing, so a layout change that drops an ID
 * fails right away when the screen inflates.
 */
package com.eldero.android.appsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.appsite.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.JmTopBar;

public final class ActivitySiteSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView siteRl;

  @NonNull
  public final RecyclerView siteSortRl;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final JmTopBar topToolbar;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivitySiteSelectBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView siteRl,
      @NonNull RecyclerView siteSortRl, @NonNull JmStatusView statusView,
      @NonNull JmTopBar topToolbar) {
    this.rootView = rootView;
    this.siteRl = siteRl;
    this.siteSortRl = siteSortRl;
    this.statusView = statusView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_site_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this labelled block leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.site_rl;
      RecyclerView siteRl = rootView.findViewById(id);
      if (siteRl == null) {
        break missingId;
      }

      id = R.id.siteSort_rl;
      RecyclerView siteSortRl = rootView.findViewById(id);
      if (siteSortRl == null) {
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

      // The cast expects the layout's root element to be a RelativeLayout.
      return new ActivitySiteSelectBinding((RelativeLayout) rootView, siteRl, siteSortRl,
          statusView, topToolbar);
    }
    // The numeric ID is turned into its resource name so that the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
