/*
 * Binds the my_foodcard_record_activity layout: a RelativeLayout root with an info
 * SmartRefreshLayout, an info RecyclerView, an EmptyExpection view and a top bar exposed as
 * RgGeneralTopLayoutBinding. Both inflate overloads lead into bind, which fills every field or
 * throws NullPointerException for the first missing view.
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

public final class MyFoodcardRecordActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout infoRefreshLayout;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private MyFoodcardRecordActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout infoRefreshLayout, @NonNull RecyclerView infoRv,
      @NonNull EmptyExpection nodataExp, @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.infoRefreshLayout = infoRefreshLayout;
    this.infoRv = infoRv;
    this.nodataExp = nodataExp;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFoodcardRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the root's XML element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFoodcardRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_foodcard_record_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFoodcardRecordActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is info_refresh_layout, info_rv, nodata_exp, top_rl. id always holds the ID
    // being searched, so the first gap in that order is the one reported.
    missingId: {
      id = R.id.info_refresh_layout;
      SmartRefreshLayout infoRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (infoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.info_rv;
      RecyclerView infoRv = (RecyclerView) rootView.findViewById(id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.nodata_exp;
      EmptyExpection nodataExp = (EmptyExpection) rootView.findViewById(id);
      if (nodataExp == null) {
        break missingId;
      }

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // Every reference passed here was checked for null above, which keeps the NonNull fields
      // non-null; the root cast still assumes a RelativeLayout.
      return new MyFoodcardRecordActivityBinding((RelativeLayout) rootView, infoRefreshLayout,
          infoRv, nodataExp, binding_topRl);
    }
    // This is reached only through a break. For example, a layout lacking nodata_exp fails here
    // with a message ending in id/nodata_exp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
