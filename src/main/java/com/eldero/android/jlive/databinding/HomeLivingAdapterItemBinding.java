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

/**
 * Binding for home_living_adapter_item with eight required views. bind throws on the first view
 * that is missing.
 */
public final class HomeLivingAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RelativeLayout rlLiving;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final TextView tvLivingMore;

  @NonNull
  public final TextView tvLivingTitle;

  @NonNull
  public final TextView tvWatchNum;

  @NonNull
  public final View viewBlue;

  /**
   * Only bind calls this, so every argument is already non-null.
   */
  private HomeLivingAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivPicture, @NonNull RelativeLayout rlLiving,
      @NonNull RelativeLayout rlPicture, @NonNull TextView tvLivingMore,
      @NonNull TextView tvLivingTitle, @NonNull TextView tvWatchNum, @NonNull View viewBlue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPicture = ivPicture;
    this.rlLiving = rlLiving;
    this.rlPicture = rlPicture;
    this.tvLivingMore = tvLivingMore;
    this.tvLivingTitle = tvLivingTitle;
    this.tvWatchNum = tvWatchNum;
    this.viewBlue = viewBlue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of HomeLivingAdapterItemBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @return A new instance of HomeLivingAdapterItemBinding
   */
  @NonNull
  public static HomeLivingAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of HomeLivingAdapterItemBinding.
   *
   * @param layoutInflater The LayoutInflater used to inflate the Layout.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent or not.
   * @return A new instance of HomeLivingAdapterItemBinding
   */
  @NonNull
  public static HomeLivingAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so bind always receives the layout
    // root.
    View root = layoutInflater.inflate(R.layout.home_living_adapter_item, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout and returns a new instance of HomeLivingAdapterItemBinding.
   *
   * @param rootView The RelativeLayout which has the layout.
   * @return A new instance of HomeLivingAdapterItemBinding
   */
  @NonNull
  public static HomeLivingAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. When an earlier view is missing, the views after it are never
    // looked up, and only the first gap is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rl_living;
      RelativeLayout rlLiving = rootView.findViewById(id);
      if (rlLiving == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      RelativeLayout rlPicture = rootView.findViewById(id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.tv_living_more;
      TextView tvLivingMore = rootView.findViewById(id);
      if (tvLivingMore == null) {
        break missingId;
      }

      id = R.id.tv_living_title;
      TextView tvLivingTitle = rootView.findViewById(id);
      if (tvLivingTitle == null) {
        break missingId;
      }

      // tv_watch_num is also an id in home_history_list_item. Lookups are scoped to this rootView,
      // so the shared name does not mix the two layouts.
      id = R.id.tv_watch_num;
      TextView tvWatchNum = rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // view_blue is shared with home_history_adapter_item in the same way. Each binding searches
      // only its own inflated tree.
      id = R.id.view_blue;
      View viewBlue = rootView.findViewById(id);
      if (viewBlue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new HomeLivingAdapterItemBinding((RelativeLayout) rootView, ivIcon, ivPicture,
          rlLiving, rlPicture, tvLivingMore, tvLivingTitle, tvWatchNum, viewBlue);
    }
    // getResourceName resolves the id of the missing view into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
