/*
 * Binds the living_more_adapter_item layout, exposing two images, a nested RelativeLayout and two
 * text views as typed final fields. Callers can either inflate the layout here or pass an existing
 * root to bind. Both paths end in bind, which resolves each child once and constructs the holder
 * only when all five are found.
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

public final class LivingMoreAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPicture;

  /**
   * A descendant found under rl_picture, distinct from the private root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final TextView tvLivingTitle;

  @NonNull
  public final TextView tvWatchNum;

  private LivingMoreAdapterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPicture, @NonNull RelativeLayout rlPicture,
      @NonNull TextView tvLivingTitle, @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPicture = ivPicture;
    this.rlPicture = rlPicture;
    this.tvLivingTitle = tvLivingTitle;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingMoreAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingMoreAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that container, while the false flag
    // keeps it detached until the explicit addView below.
    View root = inflater.inflate(R.layout.living_more_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingMoreAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each findViewById searches the root and its descendants, and a null result breaks here.
    // Because id was assigned just before the lookup, the message names the failed ID: for example
    // tv_living_title when the first three views exist but it does not.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      // A view under rl_picture that is not a RelativeLayout throws ClassCastException here
      // instead of taking the missing-ID path.
      RelativeLayout rlPicture = (RelativeLayout) rootView.findViewById(id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.tv_living_title;
      TextView tvLivingTitle = (TextView) rootView.findViewById(id);
      if (tvLivingTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = (TextView) rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      return new LivingMoreAdapterItemBinding((RelativeLayout) rootView, ivIcon, ivPicture,
          rlPicture, tvLivingTitle, tvWatchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
