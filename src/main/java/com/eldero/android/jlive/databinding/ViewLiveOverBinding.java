/*
 * Binds the view_live_over layout: a LinearLayout root with one JmRoundButton, three TextViews and
 * a RecyclerView. inflate builds the tree, optionally attaches it, and then defers to bind. bind
 * resolves the five children by id in a fixed order and throws a NullPointerException naming the
 * first missing one. Holders of the returned binding reach those views through its final fields
 * without further lookups.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;

public final class ViewLiveOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JmRoundButton gobackBtn;

  @NonNull
  public final TextView liveDurationTv;

  @NonNull
  public final TextView liveNameTv;

  @NonNull
  public final TextView personCountTv;

  /**
   * Only the reference is held here; this class sets neither an adapter nor a layout manager on
   * the RecyclerView.
   */
  @NonNull
  public final RecyclerView shareGridRv;

  private ViewLiveOverBinding(@NonNull LinearLayout rootView, @NonNull JmRoundButton gobackBtn,
      @NonNull TextView liveDurationTv, @NonNull TextView liveNameTv,
      @NonNull TextView personCountTv, @NonNull RecyclerView shareGridRv) {
    this.rootView = rootView;
    this.gobackBtn = gobackBtn;
    this.liveDurationTv = liveDurationTv;
    this.liveNameTv = liveNameTv;
    this.personCountTv = personCountTv;
    this.shareGridRv = shareGridRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.view_live_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveOverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so on a break id names the first missing child.
    // For example, if goback_btn exists but live_duration_tv does not, the message names
    // live_duration_tv and the last three ids are never looked up.
    missingId: {
      id = R.id.goback_btn;
      JmRoundButton gobackBtn = (JmRoundButton) rootView.findViewById(id);
      if (gobackBtn == null) {
        break missingId;
      }

      id = R.id.live_duration_tv;
      TextView liveDurationTv = (TextView) rootView.findViewById(id);
      if (liveDurationTv == null) {
        break missingId;
      }

      id = R.id.live_name_tv;
      TextView liveNameTv = (TextView) rootView.findViewById(id);
      if (liveNameTv == null) {
        break missingId;
      }

      id = R.id.person_count_tv;
      TextView personCountTv = (TextView) rootView.findViewById(id);
      if (personCountTv == null) {
        break missingId;
      }

      id = R.id.share_grid_rv;
      RecyclerView shareGridRv = (RecyclerView) rootView.findViewById(id);
      if (shareGridRv == null) {
        break missingId;
      }

      return new ViewLiveOverBinding((LinearLayout) rootView, gobackBtn, liveDurationTv,
          liveNameTv, personCountTv, shareGridRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
