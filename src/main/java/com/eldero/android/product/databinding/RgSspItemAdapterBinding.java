/*
 * Binds the views of one rg_ssp_item_adapter layout to typed fields: text labels, several linear
 * containers, three image views, a user image and a JzvdStdFullArticle player, all under a
 * RelativeLayout root. Each inflate call builds a fresh tree and passes it to bind, so each
 * binding instance holds the views of one inflated layout. bind checks fifteen ids in a fixed
 * order and constructs the binding only when every one is present. Otherwise it throws an
 * exception naming the first absent id.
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

public final class RgSspItemAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView loginnanmeTv;

  @NonNull
  public final LinearLayout picLl;

  @NonNull
  public final ImageView picOne;

  @NonNull
  public final ImageView picThree;

  @NonNull
  public final ImageView picTwo;

  @NonNull
  public final LinearLayout replyLl;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final LinearLayout statusLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ImageView userIv;

  /**
   * Typed as JzvdStdFullArticle, so the layout must declare that class at videoplayer for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final JzvdStdFullArticle videoplayer;

  private RgSspItemAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull TextView loginnanmeTv,
      @NonNull LinearLayout picLl, @NonNull ImageView picOne, @NonNull ImageView picThree,
      @NonNull ImageView picTwo, @NonNull LinearLayout replyLl, @NonNull TextView replyTv,
      @NonNull LinearLayout statusLl, @NonNull TextView statusTv, @NonNull TextView timeTv,
      @NonNull TextView titleTv, @NonNull RelativeLayout topRl, @NonNull ImageView userIv,
      @NonNull JzvdStdFullArticle videoplayer) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.loginnanmeTv = loginnanmeTv;
    this.picLl = picLl;
    this.picOne = picOne;
    this.picThree = picThree;
    this.picTwo = picTwo;
    this.replyLl = replyLl;
    this.replyTv = replyTv;
    this.statusLl = statusLl;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.topRl = topRl;
    this.userIv = userIv;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind; for an instance made by inflate, that is the freshly
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static RgSspItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgSspItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root the parent's layout params
    // without adding it to the parent. With attachToParent false, the caller decides when the view
    // is added; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.rg_ssp_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgSspItemAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Exits to the throw on the first absent id, with id naming it. Because lookups run in the
    // order written, a layout lacking both pic_two and pic_three reports pic_three, which is
    // checked before pic_two.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.loginnanme_tv;
      TextView loginnanmeTv = rootView.findViewById(id);
      if (loginnanmeTv == null) {
        break missingId;
      }

      id = R.id.pic_ll;
      LinearLayout picLl = rootView.findViewById(id);
      if (picLl == null) {
        break missingId;
      }

      id = R.id.pic_one;
      ImageView picOne = rootView.findViewById(id);
      if (picOne == null) {
        break missingId;
      }

      id = R.id.pic_three;
      ImageView picThree = rootView.findViewById(id);
      if (picThree == null) {
        break missingId;
      }

      id = R.id.pic_two;
      ImageView picTwo = rootView.findViewById(id);
      if (picTwo == null) {
        break missingId;
      }

      id = R.id.reply_ll;
      LinearLayout replyLl = rootView.findViewById(id);
      if (replyLl == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = rootView.findViewById(id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.status_ll;
      LinearLayout statusLl = rootView.findViewById(id);
      if (statusLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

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

      id = R.id.top_rl;
      // Here top_rl is used directly as a RelativeLayout, not wrapped in a nested binding as it is
      // in RgSspActivityBinding.
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.user_iv;
      ImageView userIv = rootView.findViewById(id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JzvdStdFullArticle videoplayer = rootView.findViewById(id);
      if (videoplayer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast requires a RelativeLayout
      // and throws ClassCastException for any other root class.
      return new RgSspItemAdapterBinding((RelativeLayout) rootView, contentLl, loginnanmeTv, picLl,
          picOne, picThree, picTwo, replyLl, replyTv, statusLl, statusTv, timeTv, titleTv, topRl,
          userIv, videoplayer);
    }
    // getResourceName renders the id as package:type/name, so the exception message names the
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
