/*
 * Holds the chart_marker_view layout's RelativeLayout root and three TextViews. Inflation and
 * binding share one path: both inflate overloads end in bind, which finds each TextView by ID
 * under the root and builds the holder only when none is absent.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class ChartMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvViewingTimes;

  @NonNull
  public final TextView tvWatchNum;

  private ChartMarkerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTime,
      @NonNull TextView tvViewingTimes, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvViewingTimes = tvViewingTimes;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root is neither attached nor given
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartMarkerViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_time;
      // findViewById also matches the root itself, so an ID placed on the root element would
      // satisfy this lookup.
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_viewing_times;
      TextView tvViewingTimes = rootView.findViewById(id);
      if (tvViewingTimes == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // All three lookups must succeed before this line runs; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ChartMarkerViewBinding((RelativeLayout) rootView, tvTime, tvViewingTimes,
          tvWatchNum);
    }
    // The ID of the first lookup that returned null is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
