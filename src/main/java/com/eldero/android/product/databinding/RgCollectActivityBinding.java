/*
 * Gives typed access to the rg_collect_activity layout: a RelativeLayout root, a
 * SingleLayoutListView, a JmStatusView, and a top_rl container bound as RgGeneralTopLayoutBinding.
 * bind checks the two views and the container in order, then binds the container's own children
 * before building the result.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.product.widget.SingleLayoutListView;

public final class RgCollectActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SingleLayoutListView infolist;

  @NonNull
  public final JmStatusView statusView;

  /**
   * A nested binding rather than a view; the container's children are reached through its fields
   * and the container itself through its getRoot().
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private RgCollectActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SingleLayoutListView infolist, @NonNull JmStatusView statusView,
      @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.infolist = infolist;
    this.statusView = statusView;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgCollectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives it rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rg_collect_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgCollectActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.infolist;
      SingleLayoutListView infolist = rootView.findViewById(id);
      if (infolist == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_rl;
      // Only the container's presence is checked here, so it is looked up as a plain View.
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // Any exception from this nested bind passes straight out of this method. The message below
      // covers only the three ids checked in this block.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      return new RgCollectActivityBinding((RelativeLayout) rootView, infolist, statusView,
          binding_topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
