/*
 * Binds the my_comment_list_activity layout: a RelativeLayout root with a comment RecyclerView, an
 * EmptyExpection view, a SmartRefreshLayout and a top bar wrapped in RgGeneralTopLayoutBinding.
 * inflate builds the view tree and passes it to bind. bind checks the four IDs in a fixed order
 * and either returns a binding with every field set or throws NullPointerException naming the
 * first absent ID.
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

public final class MyCommentListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private MyCommentListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView commentRv, @NonNull EmptyExpection nodataExp,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.commentRv = commentRv;
    this.nodataExp = nodataExp;
    this.refreshLayout = refreshLayout;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommentListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommentListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand afterwards rather than by the inflater, so the binding is
    // created whether or not the root joins the parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.my_comment_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommentListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the whole tree below the root, so a view anywhere beneath it with this ID
      // is accepted, not only a direct child.
      id = R.id.comment_rv;
      RecyclerView commentRv = (RecyclerView) rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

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

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      // Only the presence of top_rl is checked here; what lies inside it is left to
      // RgGeneralTopLayoutBinding.bind.
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      return new MyCommentListActivityBinding((RelativeLayout) rootView, commentRv, nodataExp,
          refreshLayout, binding_topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
