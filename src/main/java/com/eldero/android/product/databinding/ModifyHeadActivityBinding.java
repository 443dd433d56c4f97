/*
 * Binds the modify_head_activity layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout, a JmStatusView, a tip TextView and a nested top bar. bind looks the views up
 * one by one and stops at the first one missing, so either every field is filled or a
 * NullPointerException names that view. The top bar is wrapped in an RgGeneralTopLayoutBinding
 * rather than kept as a plain view.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ModifyHeadActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private ModifyHeadActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView infoRv, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull JmStatusView statusView, @NonNull TextView tipTv,
      @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.infoRv = infoRv;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
    this.tipTv = tipTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyHeadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyHeadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the parent only shapes layout
    // params, and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.modify_head_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyHeadActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first missing
    // view: with info_rv present but refresh_layout absent, the message names refresh_layout and
    // the later views are never searched.
    missingId: {
      id = R.id.info_rv;
      RecyclerView infoRv = (RecyclerView) rootView.findViewById(id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = (JmStatusView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // This runs only after the top_rl view has been found, so the nested binding is never asked
      // to bind a null view.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      return new ModifyHeadActivityBinding((LinearLayout) rootView, infoRv, refreshLayout,
          statusView, tipTv, binding_topRl);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
