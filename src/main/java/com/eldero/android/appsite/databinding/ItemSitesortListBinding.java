/*
 * Binds one category row to its name text and its background layout. inflate and bind work as in
 * the other bindings, except that only the name view is looked up by ID. The background layout is
 * the root view itself.
 */
package com.eldero.android.appsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.appsite.R;

public final class ItemSitesortListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sitesortNameTv;

  /**
   * This field refers to the same view as rootView. SiteSortListHolder changes its background
   * colour to show the selection.
   */
  @NonNull
  public final RelativeLayout sitesortRl;

  private ItemSitesortListBinding(@NonNull RelativeLayout rootView, @NonNull TextView sitesortNameTv,
      @NonNull RelativeLayout sitesortRl) {
    this.rootView = rootView;
    this.sitesortNameTv = sitesortNameTv;
    this.sitesortRl = sitesortRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSitesortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSitesortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sitesort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSitesortListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sitesort_name_tv;
      TextView sitesortNameTv = rootView.findViewById(id);
      if (sitesortNameTv == null) {
        break missingId;
      }

      // The root itself serves as sitesortRl, so no lookup is needed, and only the name text can
      // be missing.
      RelativeLayout sitesortRl = (RelativeLayout) rootView;

      return new ItemSitesortListBinding((RelativeLayout) rootView, sitesortNameTv, sitesortRl);
    }
    // The only ID that can reach this point is the name text's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
