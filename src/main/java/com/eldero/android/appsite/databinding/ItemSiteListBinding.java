/*
 * Binds one site list row to typed fields: the root layout, the check icon, the name text and a
 * right-side icon. inflate inflates unattached, adds the row to the parent only on request and
 * passes the root to bind. bind finds each child by ID and throws a NullPointerException naming
 * the first missing one. SiteListAdapter inflates rows through the three-argument inflate with
 * attachToParent false, because the RecyclerView attaches rows itself.
 */
package com.eldero.android.appsite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.appsite.R;

public final class ItemSiteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * SiteListHolder shows this icon for the selected site and sets it to INVISIBLE for the rest.
   */
  @NonNull
  public final ImageView siteCheckIv;

  @NonNull
  public final TextView siteNameTv;

  @NonNull
  public final ImageView siteRightIv;

  private ItemSiteListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView siteCheckIv,
      @NonNull TextView siteNameTv, @NonNull ImageView siteRightIv) {
    this.rootView = rootView;
    this.siteCheckIv = siteCheckIv;
    this.siteNameTv = siteNameTv;
    this.siteRightIv = siteRightIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent but not attached, so it gets the parent's layout
    // parameters while the caller decides whether to attach it.
    View root = inflater.inflate(R.layout.item_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view for the error
    // message.
    missingId: {
      id = R.id.site_check_iv;
      ImageView siteCheckIv = rootView.findViewById(id);
      if (siteCheckIv == null) {
        break missingId;
      }

      id = R.id.site_name_tv;
      TextView siteNameTv = rootView.findViewById(id);
      if (siteNameTv == null) {
        break missingId;
      }

      id = R.id.site_right_iv;
      ImageView siteRightIv = rootView.findViewById(id);
      if (siteRightIv == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a RelativeLayout.
      return new ItemSiteListBinding((RelativeLayout) rootView, siteCheckIv, siteNameTv, siteRightIv
          );
    }
    // The resource name makes the exception message readable, instead of showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
