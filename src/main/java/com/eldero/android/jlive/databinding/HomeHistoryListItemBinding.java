package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

/**
 * Binding for home_history_list_item, the only binding here with a LinearLayout root. llItem and
 * the root are the same view object.
 */
public final class HomeHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * llItem is passed separately but refers to the same view as rootView, so changes through either
   * field affect one view.
   */
  private HomeHistoryListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHistory,
      @NonNull LinearLayout llItem, @NonNull TextView tvHistoryTitle, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.llItem = llItem;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of HomeHistoryListItemBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @return A new instance of HomeHistoryListItemBinding
   */
  @NonNull
  public static HomeHistoryListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of HomeHistoryListItemBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent or not.
   * @return A new instance of HomeHistoryListItemBinding
   */
  @NonNull
  public static HomeHistoryListItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the LinearLayout root, not the parent. attachToParent
    // true needs a non-null parent.
    View root = layoutInflater.inflate(R.layout.home_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout and returns a new instance of HomeHistoryListItemBinding.
   *
   * @param rootView The Root LinearLayout which has the layout.
   * @return A new instance of HomeHistoryListItemBinding
   */
  @NonNull
  public static HomeHistoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If iv_history is found but the root is not a LinearLayout, the cast for llItem throws
    // ClassCastException before the remaining lookups run.
    missingId: {
      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      // The root layout itself is the item container.
      LinearLayout llItem = (LinearLayout) rootView;

      // tv_history_title and tv_watch_num are still looked up by id. Only llItem comes from the
      // root directly.
      id = R.id.tv_history_title;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // The root was already cast once for llItem, so this cast cannot fail here.
      return new HomeHistoryListItemBinding((LinearLayout) rootView, ivHistory, llItem,
          tvHistoryTitle, tvWatchNum);
    }
    // The name comes from whichever id was last assigned, which is the first view that could not
    // be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
