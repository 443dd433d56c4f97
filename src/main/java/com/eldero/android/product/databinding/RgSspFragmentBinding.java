/*
 * Binds the four required child views of the rg_ssp_fragment layout, together with its
 * RelativeLayout root, into one object. inflate creates the tree and hands it to bind. bind looks
 * up the four ids in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.expection.EmptyExpection;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RgSspFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the EmptyExpection type, so the view at nodata_exp must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final EmptyExpection nodataExp;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sspCommitIv;

  @NonNull
  public final RecyclerView sspRv;

  private RgSspFragmentBinding(@NonNull RelativeLayout rootView, @NonNull EmptyExpection nodataExp,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView sspCommitIv,
      @NonNull RecyclerView sspRv) {
    this.rootView = rootView;
    this.nodataExp = nodataExp;
    this.refreshLayout = refreshLayout;
    this.sspCommitIv = sspCommitIv;
    this.sspRv = sspRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgSspFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgSspFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root; any attaching happens by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.rg_ssp_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgSspFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Reaching the return below means all four lookups found a view. For example, a missing
    // ssp_commit_iv leaves id at R.id.ssp_commit_iv and skips the ssp_rv lookup.
    missingId: {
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

      id = R.id.ssp_commit_iv;
      ImageView sspCommitIv = rootView.findViewById(id);
      if (sspCommitIv == null) {
        break missingId;
      }

      id = R.id.ssp_rv;
      RecyclerView sspRv = rootView.findViewById(id);
      if (sspRv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout; any other root
      // class throws ClassCastException here.
      return new RgSspFragmentBinding((RelativeLayout) rootView, nodataExp, refreshLayout,
          sspCommitIv, sspRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
