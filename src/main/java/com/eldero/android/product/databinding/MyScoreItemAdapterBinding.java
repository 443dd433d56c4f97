/*
 * Binds the my_score_item_adapter layout: a RelativeLayout root with score, time and title
 * TextViews and a LinearLayout named title_ll. inflate builds the tree, and bind checks the four
 * IDs in turn, returning a fully filled binding or throwing NullPointerException for the first one
 * missing.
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

public final class MyScoreItemAdapterBinding implements ViewBinding {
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

  private MyScoreItemAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView scoreTv,
      @NonNull TextView timeTv, @NonNull LinearLayout titleLl, @NonNull TextView titleTv) {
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
  public static MyScoreItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyScoreItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, though the parent still sets its
    // layout params. addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_score_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyScoreItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    // The order is score_tv, time_tv, title_ll, title_tv. For a layout missing only time_tv,
    // score_tv is found, and then the break leaves id at R.id.time_tv.
    missingId: {
      id = R.id.score_tv;
      TextView scoreTv = (TextView) rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = (LinearLayout) rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new MyScoreItemAdapterBinding((RelativeLayout) rootView, scoreTv, timeTv, titleLl,
          titleTv);
    }
    // getResourceName resolves id here because id is always taken from R.id, so it names one of
    // the app's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
