/*
 * Binds the my_ssp_list_activity layout to final fields. The layout has a RelativeLayout root, an
 * EmptyExpection view, a SmartRefreshLayout, a RecyclerView and an included top bar. inflate
 * creates the tree and hands its root to bind. bind returns an instance only when all four ids are
 * found, and otherwise throws with the name of the first absent one.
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
import com.eldero.android.expection.EmptyExpection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MySspListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView sspRv;

  /**
   * Wrapped in RgGeneralTopLayoutBinding by bind, so the top bar's own views are reached through
   * this field's members.
   */
  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private MySspListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyExpection nodataExp, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView sspRv, @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.nodataExp = nodataExp;
    this.refreshLayout = refreshLayout;
    this.sspRv = sspRv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySspListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is left unattached; the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySspListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_ssp_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySspListActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order nodata_exp, refresh_layout, ssp_rv, top_rl; if both ssp_rv and
    // top_rl are missing, the message names ssp_rv only.
    missingId: {
      id = R.id.nodata_exp;
      EmptyExpection nodataExp = (EmptyExpection) rootView.findViewById(id);
      if (nodataExp == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ssp_rv;
      RecyclerView sspRv = (RecyclerView) rootView.findViewById(id);
      if (sspRv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // The cast to RelativeLayout fails with ClassCastException if the layout's root is of
      // another type.
      return new MySspListActivityBinding((RelativeLayout) rootView, nodataExp, refreshLayout,
          sspRv, binding_topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
