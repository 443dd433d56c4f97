/*
 * Binds the search_data_adapter_item layout, whose RelativeLayout root holds two ImageViews and
 * five TextViews. inflate creates the tree, optionally adds it to a parent, and then calls bind.
 * bind resolves each child id in declaration order and stops at the first absent one, throwing a
 * NullPointerException that carries that id's resource name. The resulting object gives typed,
 * non-null access to every bound view, so holders need no further lookups.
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

public final class SearchDataAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSearchLiving;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to this field
   * instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSearchHistory;

  @NonNull
  public final TextView tvSearchNotice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNum;

  private SearchDataAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivSearchLiving,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvSearchHistory,
      @NonNull TextView tvSearchNotice, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivSearchLiving = ivSearchLiving;
    this.rlSearch = rlSearch;
    this.tvSearchHistory = tvSearchHistory;
    this.tvSearchNotice = tvSearchNotice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDataAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDataAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for the root even though it is not
    // attached here.
    View root = inflater.inflate(R.layout.search_data_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDataAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order. For example, if tv_time is absent, id holds R.id.tv_time
    // when the break runs, so the exception names that id and tv_title and tv_watch_num are never
    // looked up.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_search_living;
      ImageView ivSearchLiving = (ImageView) rootView.findViewById(id);
      if (ivSearchLiving == null) {
        break missingId;
      }

      // No lookup is done for this field; the root view is reused, so the layout's root must be a
      // RelativeLayout or this cast fails with ClassCastException.
      RelativeLayout rlSearch = (RelativeLayout) rootView;

      id = R.id.tv_search_history;
      TextView tvSearchHistory = (TextView) rootView.findViewById(id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_notice;
      TextView tvSearchNotice = (TextView) rootView.findViewById(id);
      if (tvSearchNotice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = (TextView) rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      return new SearchDataAdapterItemBinding((RelativeLayout) rootView, ivPicture, ivSearchLiving,
          rlSearch, tvSearchHistory, tvSearchNotice, tvTime, tvTitle, tvWatchNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // which layout child is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
