/*
 * Wraps the item_grid_live_toos layout, exposing its RelativeLayout root together with one
 * ImageView and one TextView. Inflation goes through the three-argument inflate, which hands the
 * new root to bind. bind checks live_toos_iv before live_toos_tv, so when both are absent the
 * exception names live_toos_iv.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class ItemGridLiveToosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveToosIv;

  @NonNull
  public final TextView liveToosTv;

  private ItemGridLiveToosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveToosIv,
      @NonNull TextView liveToosTv) {
    this.rootView = rootView;
    this.liveToosIv = liveToosIv;
    this.liveToosTv = liveToosTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridLiveToosBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridLiveToosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root that parent's layout
    // params. Whether the root is attached is left to the flag checked next.
    View root = inflater.inflate(R.layout.item_grid_live_toos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridLiveToosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.live_toos_iv;
      ImageView liveToosIv = rootView.findViewById(id);
      if (liveToosIv == null) {
        break missingId;
      }

      id = R.id.live_toos_tv;
      TextView liveToosTv = rootView.findViewById(id);
      if (liveToosTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed, and both children have
      // been found by this point.
      return new ItemGridLiveToosBinding((RelativeLayout) rootView, liveToosIv, liveToosTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
