package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

/**
 * Binding for home_history_adapter_item. rlHistory is found by id and is not taken from the root,
 * unlike llItem in HomeHistoryListItemBinding.
 */
public final class HomeHistoryAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHistoryMore;

  @NonNull
  public final View viewBlue;

  /**
   * Only bind calls this, and only after all four views have been found.
   */
  private HomeHistoryAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHistory, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvHistoryMore, @NonNull View viewBlue) {
    this.rootView = rootView;
    this.rlHistory = rlHistory;
    this.rvHistory = rvHistory;
    this.tvHistoryMore = tvHistoryMore;
    this.viewBlue = viewBlue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of HomeHistoryAdapterItemBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @return A new instance of HomeHistoryAdapterItemBinding
   */
  @NonNull
  public static HomeHistoryAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of HomeHistoryAdapterItemBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent or not.
   * @return A new instance of HomeHistoryAdapterItemBinding
   */
  @NonNull
  public static HomeHistoryAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the return value as the layout root, which bind needs to cast.
    // The parent only provides layout params.
    View root = layoutInflater.inflate(R.layout.home_history_adapter_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout and returns a new instance of HomeHistoryAdapterItemBinding.
   *
   * @param rootView The root RelativeLayout which has the layout.
   * @return A new instance of HomeHistoryAdapterItemBinding
   */
  @NonNull
  public static HomeHistoryAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order rl_history, rv_history, tv_history_more, view_blue. The first null
    // jumps to the throw with id naming that view.
    missingId: {
      id = R.id.rl_history;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_more;
      TextView tvHistoryMore = rootView.findViewById(id);
      if (tvHistoryMore == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = rootView.findViewById(id);
      if (viewBlue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new HomeHistoryAdapterItemBinding((RelativeLayout) rootView, rlHistory, rvHistory,
          tvHistoryMore, viewBlue);
    }
    // The resource name makes the message readable, for example package:id/view_blue, instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
