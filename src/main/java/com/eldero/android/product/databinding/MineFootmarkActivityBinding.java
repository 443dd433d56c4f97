/*
 * Binds R.layout.mine_footmark_activity, whose root is cast to LinearLayout. bind finds a
 * ListView, an EmptyExpection, a SmartRefreshLayout and the view under top_rl, and wraps that last
 * view in RgGeneralTopLayoutBinding. The first missing ID stops binding with a
 * NullPointerException naming it, so a constructed instance always holds all four.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.expection.EmptyExpection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MineFootmarkActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private MineFootmarkActivityBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull EmptyExpection nodataExp, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.listView = listView;
    this.nodataExp = nodataExp;
    this.refreshLayout = refreshLayout;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFootmarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFootmarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root for bind; attaching is done
    // separately when asked for.
    View root = inflater.inflate(R.layout.mine_footmark_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFootmarkActivityBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it names the missing view.
    int id;
    // Lookups run in the order list_view, nodata_exp, refresh_layout, top_rl; for example, a
    // missing refresh_layout is reported even if top_rl is missing too.
    missingId: {
      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nodata_exp;
      EmptyExpection nodataExp = rootView.findViewById(id);
      if (nodataExp == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_rl;
      // Kept as a plain View because it is only passed on to the nested bind.
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // Reached only after all four lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new MineFootmarkActivityBinding((LinearLayout) rootView, listView, nodataExp,
          refreshLayout, binding_topRl);
    }
    // Converts the failed ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
