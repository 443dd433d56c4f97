/*
 * Binds the my_score_activity layout: a LinearLayout root holding a SmartRefreshLayout, a
 * RecyclerView, an EmptyExpection view, rule and score TextViews, a RelativeLayout named
 * top_main_rl and a top bar wrapped in RgGeneralTopLayoutBinding. Callers get the binding from
 * inflate or bind. bind checks all seven IDs in sequence before the constructor runs, so a
 * returned binding never has a null field, and any gap ends in a NullPointerException naming the
 * first absent ID.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.expection.EmptyExpection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MyScoreActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout infoRefreshLayout;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final TextView ruleTv;

  @NonNull
  public final TextView scoreTv;

  /**
   * top_main_rl and top_rl are separate IDs: this field is the plain RelativeLayout, while topRl
   * below is the nested binding.
   */
  @NonNull
  public final RelativeLayout topMainRl;

  @NonNull
  public final RgGeneralTopLayoutBinding topRl;

  private MyScoreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout infoRefreshLayout, @NonNull RecyclerView infoRv,
      @NonNull EmptyExpection nodataExp, @NonNull TextView ruleTv, @NonNull TextView scoreTv,
      @NonNull RelativeLayout topMainRl, @NonNull RgGeneralTopLayoutBinding topRl) {
    this.rootView = rootView;
    this.infoRefreshLayout = infoRefreshLayout;
    this.infoRv = infoRv;
    this.nodataExp = nodataExp;
    this.ruleTv = ruleTv;
    this.scoreTv = scoreTv;
    this.topMainRl = topMainRl;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyScoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. With attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.my_score_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScoreActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while
    // every view found stays scoped inside. id is reassigned before each search, so it always
    // names the current one.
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

      id = R.id.rule_tv;
      TextView ruleTv = (TextView) rootView.findViewById(id);
      if (ruleTv == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = (TextView) rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      // This is checked before top_rl, so if both are missing, top_main_rl is the one reported.
      id = R.id.top_main_rl;
      RelativeLayout topMainRl = (RelativeLayout) rootView.findViewById(id);
      if (topMainRl == null) {
        break missingId;
      }

      id = R.id.top_rl;
      View topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }
      RgGeneralTopLayoutBinding binding_topRl = RgGeneralTopLayoutBinding.bind(topRl);

      // The root cast throws ClassCastException unless the view passed to bind is a LinearLayout.
      return new MyScoreActivityBinding((LinearLayout) rootView, infoRefreshLayout, infoRv,
          nodataExp, ruleTv, scoreTv, topMainRl, binding_topRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
