/*
 * Gives typed access to the rg_collect_app_activity layout: a RelativeLayout root holding a
 * SmartRefreshLayout, a RecyclerView, a JmStatusView, and a top_rl container wrapped in
 * RgGeneralTopLayoutBinding. Both inflate overloads end in bind. bind confirms each id in turn,
 * hands the container to the nested binding's bind, and only then constructs the instance.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RgCollectAppActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout favoriteRefreshLayout;

  @NonNull
  public final RecyclerView favoriteRv;

  @NonNull
  public final JmStatusView statusView;

  /**
   * Holds a binding for the included block, not a View, so its children come from its own fields.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private RgCollectAppActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout favoriteRefreshLayout, @NonNull RecyclerView favoriteRv,
      @NonNull JmStatusView statusView, @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.favoriteRefreshLayout = favoriteRefreshLayout;
    this.favoriteRv = favoriteRv;
    this.statusView = statusView;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgCollectAppActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgCollectAppActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root reaches bind. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.rg_collect_app_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgCollectAppActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked in this order, so when several are absent the message names the first.
      // With both favorite_rv and status_view missing, it reports favorite_rv.
      id = R.id.favorite_refresh_layout;
      // The assignment casts to SmartRefreshLayout, so a view with this id of another type throws
      // ClassCastException rather than the missing-id message.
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

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // Runs only after the container is confirmed present. Exceptions from this call are not
      // caught here.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // Casting requires the given root to be a RelativeLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new RgCollectAppActivityBinding((RelativeLayout) rootView, favoriteRefreshLayout,
          favoriteRv, statusView, binding_topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
