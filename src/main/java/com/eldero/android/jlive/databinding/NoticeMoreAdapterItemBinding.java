/*
 * Binds the notice_more_adapter_item layout: an image and a JzvdStdFullArticle video view inside a
 * picture container, plus three text views. Either inflate overload produces the tree and passes
 * it to bind. bind casts each child it finds to its declared class and builds the holder once all
 * six are present. Fields are final, so a holder never switches to another view tree.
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
import com.eldero.android.jsmc.widget.JzvdStdFullArticle;

public final class NoticeMoreAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Typed as the JzvdStdFullArticle widget from the jsmc widget package, so the layout's jz_video
   * view must be that class for bind to succeed.
   */
  @NonNull
  public final JzvdStdFullArticle jzVideo;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final TextView tvSetRemind;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private NoticeMoreAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPicture, @NonNull JzvdStdFullArticle jzVideo,
      @NonNull RelativeLayout rlPicture, @NonNull TextView tvSetRemind, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.jzVideo = jzVideo;
    this.rlPicture = rlPicture;
    this.tvSetRemind = tvSetRemind;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeMoreAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeMoreAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent for layout params; the addView below attaches the root
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.notice_more_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeMoreAdapterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in order, and on the first null the block is left with id still holding that
    // ID. For example, a layout that has the first three views but lacks tv_set_remind reports
    // tv_set_remind.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.jz_video;
      // A view under jz_video of another class throws ClassCastException here, not the missing-ID
      // exception.
      JzvdStdFullArticle jzVideo = (JzvdStdFullArticle) rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.rl_picture;
      RelativeLayout rlPicture = (RelativeLayout) rootView.findViewById(id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.tv_set_remind;
      TextView tvSetRemind = (TextView) rootView.findViewById(id);
      if (tvSetRemind == null) {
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

      return new NoticeMoreAdapterItemBinding((RelativeLayout) rootView, ivPicture, jzVideo,
          rlPicture, tvSetRemind, tvTime, tvTitle);
    }
    // The message joins the fixed prefix with the resource name of the failed ID using concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
