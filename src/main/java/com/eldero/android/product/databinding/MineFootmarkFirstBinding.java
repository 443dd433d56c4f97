/*
 * Binds R.layout.mine_footmark_first. The RelativeLayout root also serves as the contentRl field,
 * and bind then finds three TextViews by ID in the order time_tv, title_tv, type_tv. The first
 * missing one stops binding with a NullPointerException that carries its resource name.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class MineFootmarkFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  private MineFootmarkFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFootmarkFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFootmarkFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_footmark_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to RelativeLayout comes before any lookup, so a root of another class fails with
   * ClassCastException before any missing ID is reported.
   */
  @NonNull
  public static MineFootmarkFirstBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content layout.
    RelativeLayout contentRl = (RelativeLayout) rootView;

    // Holds the ID of the lookup in progress, so the error after the block names the failed one.
    int id;
    // For example, if title_tv is missing, time_tv has already been found, id is R.id.title_tv,
    // and type_tv is never looked up.
    missingId: {
      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = rootView.findViewById(id);
      if (typeTv == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside contentRl, so getRoot() and contentRl refer to
      // the same view.
      return new MineFootmarkFirstBinding((RelativeLayout) rootView, contentRl, timeTv, titleTv,
          typeTv);
    }
    // Builds the message from the resource name of the ID that failed, such as package:id/type_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
