/*
 * Binds a foodcard_record_adapter row: a RelativeLayout root holding three text views and a
 * LinearLayout, all found by id in bind. inflate reads the layout without attaching it and then
 * calls bind, so one binding refers to exactly one inflated tree. bind alone fits a row view
 * inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class FoodcardRecordAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final TextView titleTv;

  private FoodcardRecordAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scoreTv, @NonNull TextView timeTv, @NonNull LinearLayout titleLl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.scoreTv = scoreTv;
    this.timeTv = timeTv;
    this.titleLl = titleLl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodcardRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodcardRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the row take the parent's layout params; when
    // attachToParent is true the addView below attaches it, and the return value stays the row
    // root.
    View root = inflater.inflate(R.layout.foodcard_record_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodcardRecordAdapterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checked in the order score_tv, time_tv, title_ll, title_tv; if both time_tv and title_tv
    // were absent, only time_tv would be named, since the block is left at the first null.
    missingId: {
      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new FoodcardRecordAdapterBinding((RelativeLayout) rootView, scoreTv, timeTv, titleLl,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
