/*
 * Inflates item_list_guest_comment and keeps its RelativeLayout root plus three TextViews in
 * public final fields. Both inflate overloads end in bind. bind searches the root for
 * guest_name_tv, guest_rank_tv and guest_tv in that order and stops at the first null result. A
 * missing view becomes a NullPointerException carrying its resource name; otherwise the holder is
 * built with all three views.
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

public final class ItemListGuestCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guestNameTv;

  @NonNull
  public final TextView guestRankTv;

  @NonNull
  public final TextView guestTv;

  /**
   * Reached only from bind, so all three TextViews passed here are non-null.
   */
  private ItemListGuestCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView guestNameTv, @NonNull TextView guestRankTv, @NonNull TextView guestTv) {
    this.rootView = rootView;
    this.guestNameTv = guestNameTv;
    this.guestRankTv = guestRankTv;
    this.guestTv = guestTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListGuestCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListGuestCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the flag below decides whether the root is added
    // to it.
    View root = inflater.inflate(R.layout.item_list_guest_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListGuestCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guest_name_tv;
      TextView guestNameTv = rootView.findViewById(id);
      if (guestNameTv == null) {
        break missingId;
      }

      id = R.id.guest_rank_tv;
      TextView guestRankTv = rootView.findViewById(id);
      if (guestRankTv == null) {
        break missingId;
      }

      id = R.id.guest_tv;
      TextView guestTv = rootView.findViewById(id);
      if (guestTv == null) {
        break missingId;
      }

      // The root passed to bind has to be a RelativeLayout, since it is cast here before being
      // stored.
      return new ItemListGuestCommentBinding((RelativeLayout) rootView, guestNameTv, guestRankTv,
          guestTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
