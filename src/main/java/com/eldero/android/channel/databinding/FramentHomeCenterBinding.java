/*
 * Binds the frament_home_center layout, a RelativeLayout root, to typed fields for its bottom bar,
 * tab layout, content container, status view and version update view. The inflate overloads
 * inflate the layout and hand its root to bind. bind resolves the children in a fixed order and
 * builds the binding only if every one exists. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.eldero.android.channel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.eldero.android.channel.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.VersionUpdateView;

public final class FramentHomeCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeBottomLl;

  @NonNull
  public final TabLayout homeTablayout;

  @NonNull
  public final FrameLayout productHomeFl;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final VersionUpdateView updateVersion;

  private FramentHomeCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeBottomLl, @NonNull TabLayout homeTablayout,
      @NonNull FrameLayout productHomeFl, @NonNull JmStatusView statusView,
      @NonNull VersionUpdateView updateVersion) {
    this.rootView = rootView;
    this.homeBottomLl = homeBottomLl;
    this.homeTablayout = homeTablayout;
    this.productHomeFl = productHomeFl;
    this.statusView = statusView;
    this.updateVersion = updateVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentHomeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentHomeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the RelativeLayout root itself. Attaching happens
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frament_home_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentHomeCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // This labeled block lets each failed lookup break out to the throw below while id still holds
    // the id just tried. Lookups run top to bottom, so when home_tablayout and status_view are
    // both missing, only home_tablayout is reported.
    missingId: {
      id = R.id.home_bottom_ll;
      LinearLayout homeBottomLl = rootView.findViewById(id);
      if (homeBottomLl == null) {
        break missingId;
      }

      id = R.id.home_tablayout;
      TabLayout homeTablayout = rootView.findViewById(id);
      if (homeTablayout == null) {
        break missingId;
      }

      id = R.id.product_home_fl;
      FrameLayout productHomeFl = rootView.findViewById(id);
      if (productHomeFl == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.update_version;
      VersionUpdateView updateVersion = rootView.findViewById(id);
      if (updateVersion == null) {
        break missingId;
      }

      // This is reached only when all five lookups found their views. The cast requires rootView
      // to be this layout's RelativeLayout root.
      return new FramentHomeCenterBinding((RelativeLayout) rootView, homeBottomLl, homeTablayout,
          productHomeFl, statusView, updateVersion);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
