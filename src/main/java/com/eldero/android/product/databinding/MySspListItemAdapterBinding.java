/*
 * Binds the my_ssp_list_item_adapter layout, whose root is a RelativeLayout, to twenty-one final
 * fields. These are seven TextViews, five ImageViews, five LinearLayouts, two plain Views, a
 * RelativeLayout and a JzvdStdFullArticle. Either inflate overload creates the tree and passes its
 * root to bind. bind resolves every id before building the instance, and if one is absent it
 * throws with that id's name. Unlike MySspListActivityBinding, topRl here is a plain
 * RelativeLayout found directly, not a nested binding.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.widget.JzvdStdFullArticle;
import com.eldero.android.product.R;

public final class MySspListItemAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressLl;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView editTv;

  /**
   * Typed as plain View because bind does no cast for line_view, so a view of any type under that
   * id is accepted; viewV is handled the same way.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView locIv;

  @NonNull
  public final TextView loginnanmeTv;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final LinearLayout picLl;

  @NonNull
  public final ImageView picOne;

  @NonNull
  public final ImageView picThree;

  @NonNull
  public final ImageView picTwo;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Found directly and cast to RelativeLayout in bind, so a layout whose top_rl is another type
   * fails with ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ImageView userIv;

  /**
   * bind casts the view under videoplayer to JzvdStdFullArticle, so the layout must declare that
   * widget class or a subclass of it there.
   */
  @NonNull
  public final JzvdStdFullArticle videoplayer;

  @NonNull
  public final View viewV;

  private MySspListItemAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressLl, @NonNull TextView addressTv,
      @NonNull LinearLayout contentLl, @NonNull TextView delTv, @NonNull TextView editTv,
      @NonNull View lineView, @NonNull LinearLayout llBottom, @NonNull ImageView locIv,
      @NonNull TextView loginnanmeTv, @NonNull LinearLayout nameLl, @NonNull LinearLayout picLl,
      @NonNull ImageView picOne, @NonNull ImageView picThree, @NonNull ImageView picTwo,
      @NonNull TextView stateTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull RelativeLayout topRl, @NonNull ImageView userIv,
      @NonNull JzvdStdFullArticle videoplayer, @NonNull View viewV) {
    this.rootView = rootView;
    this.addressLl = addressLl;
    this.addressTv = addressTv;
    this.contentLl = contentLl;
    this.delTv = delTv;
    this.editTv = editTv;
    this.lineView = lineView;
    this.llBottom = llBottom;
    this.locIv = locIv;
    this.loginnanmeTv = loginnanmeTv;
    this.nameLl = nameLl;
    this.picLl = picLl;
    this.picOne = picOne;
    this.picThree = picThree;
    this.picTwo = picTwo;
    this.stateTv = stateTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.topRl = topRl;
    this.userIv = userIv;
    this.videoplayer = videoplayer;
    this.viewV = viewV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySspListItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the item gets no layout params from a container and stays unattached
    // until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySspListItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list's parent with attachToRoot false gives the row that parent's layout params
    // while leaving it unattached, which suits a list that adds its rows itself; a true
    // attachToParent instead adds the row to parent at once.
    View root = inflater.inflate(R.layout.my_ssp_list_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySspListItemAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // On any failed lookup, control jumps past this block with id still set to the failing
    // lookup's id, and only then reaches the throw below.
    missingId: {
      // Lookups run in alphabetical order of id name, so pic_three is checked before pic_two. Only
      // the first missing id is ever reported.
      id = R.id.address_ll;
      LinearLayout addressLl = (LinearLayout) rootView.findViewById(id);
      if (addressLl == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = (TextView) rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = (LinearLayout) rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = (TextView) rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.edit_tv;
      TextView editTv = (TextView) rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loc_iv;
      ImageView locIv = (ImageView) rootView.findViewById(id);
      if (locIv == null) {
        break missingId;
      }

      id = R.id.loginnanme_tv;
      TextView loginnanmeTv = (TextView) rootView.findViewById(id);
      if (loginnanmeTv == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = (LinearLayout) rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.pic_ll;
      LinearLayout picLl = (LinearLayout) rootView.findViewById(id);
      if (picLl == null) {
        break missingId;
      }

      id = R.id.pic_one;
      ImageView picOne = (ImageView) rootView.findViewById(id);
      if (picOne == null) {
        break missingId;
      }

      id = R.id.pic_three;
      ImageView picThree = (ImageView) rootView.findViewById(id);
      if (picThree == null) {
        break missingId;
      }

      id = R.id.pic_two;
      ImageView picTwo = (ImageView) rootView.findViewById(id);
      if (picTwo == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = (TextView) rootView.findViewById(id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = (TextView) rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = (RelativeLayout) rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.user_iv;
      ImageView userIv = (ImageView) rootView.findViewById(id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JzvdStdFullArticle videoplayer = (JzvdStdFullArticle) rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = rootView.findViewById(id);
      if (viewV == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all twenty-one lookups succeed; a root of
      // another type fails here with ClassCastException.
      return new MySspListItemAdapterBinding((RelativeLayout) rootView, addressLl, addressTv,
          contentLl, delTv, editTv, lineView, llBottom, locIv, loginnanmeTv, nameLl, picLl, picOne,
          picThree, picTwo, stateTv, timeTv, titleTv, topRl, userIv, videoplayer, viewV);
    }
    // Example: if both pic_one and view_v are missing, the walk stops at pic_one, so only
    // pic_one's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
