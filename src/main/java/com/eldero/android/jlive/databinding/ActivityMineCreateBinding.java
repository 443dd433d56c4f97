/*
 * Binds the activity_mine_create layout, rooted at a LinearLayout, and exposes nineteen child
 * views as typed fields: edit fields, images, containers, a list, a video player and labels.
 * Unlike the other bindings here, every child is held as a direct view reference, with no nested
 * bindings. inflate builds the tree and calls bind. bind checks each ID in declaration order and
 * either throws a NullPointerException naming the first missing one or passes all views to the
 * private constructor.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;
import com.eldero.android.jsmc.widget.JzvdStdFullArticle;
import com.eldero.android.widget.JmTopBar;

public final class ActivityMineCreateBinding implements ViewBinding {
  /**
   * The view hierarchy's root which is a {@code LinearLayout}
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInterviewContent;

  @NonNull
  public final EditText etInterviewName;

  @NonNull
  public final ImageView ivHorizontalVertical;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoNew;

  @NonNull
  public final JmTopBar jmTopBar;

  /**
   * Held directly as a custom video widget. Because findViewById is generic, the lookup result is
   * cast to JzvdStdFullArticle on assignment. A view with this ID but another type throws
   * ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final JzvdStdFullArticle jzVideo;

  @NonNull
  public final LinearLayout llGuest;

  @NonNull
  public final RelativeLayout rlCreateAdd;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvGuest;

  @NonNull
  public final TextView tvChooseCategory;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvCreateLiving;

  @NonNull
  public final TextView tvHorizontalVertical;

  @NonNull
  public final TextView tvInterviewLength;

  /**
   * Only bind calls this constructor, and bind has already verified that all nineteen views exist.
   */
  private ActivityMineCreateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInterviewContent, @NonNull EditText etInterviewName,
      @NonNull ImageView ivHorizontalVertical, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPicture, @NonNull ImageView ivVideo, @NonNull ImageView ivVideoNew,
      @NonNull JmTopBar jmTopBar, @NonNull JzvdStdFullArticle jzVideo, @NonNull LinearLayout llGuest,
      @NonNull RelativeLayout rlCreateAdd, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvGuest,
      @NonNull TextView tvChooseCategory, @NonNull TextView tvChooseTime,
      @NonNull TextView tvCreateLiving, @NonNull TextView tvHorizontalVertical,
      @NonNull TextView tvInterviewLength) {
    this.rootView = rootView;
    this.etInterviewContent = etInterviewContent;
    this.etInterviewName = etInterviewName;
    this.ivHorizontalVertical = ivHorizontalVertical;
    this.ivPhoto = ivPhoto;
    this.ivPicture = ivPicture;
    this.ivVideo = ivVideo;
    this.ivVideoNew = ivVideoNew;
    this.jmTopBar = jmTopBar;
    this.jzVideo = jzVideo;
    this.llGuest = llGuest;
    this.rlCreateAdd = rlCreateAdd;
    this.rlPhoto = rlPhoto;
    this.rlVideo = rlVideo;
    this.rvGuest = rvGuest;
    this.tvChooseCategory = tvChooseCategory;
    this.tvChooseTime = tvChooseTime;
    this.tvCreateLiving = tvCreateLiving;
    this.tvHorizontalVertical = tvHorizontalVertical;
    this.tvInterviewLength = tvInterviewLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of the parent, which bind
    // relies on. The optional addView then attaches it. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_mine_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCreateBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id unchanged. Example:
    // if et_interview_content and et_interview_name are found but iv_horizontal_vertical is not,
    // the exception names iv_horizontal_vertical, and none of the later seventeen lookups run.
    missingId: {
      id = R.id.et_interview_content;
      EditText etInterviewContent = rootView.findViewById(id);
      if (etInterviewContent == null) {
        break missingId;
      }

      id = R.id.et_interview_name;
      EditText etInterviewName = rootView.findViewById(id);
      if (etInterviewName == null) {
        break missingId;
      }

      id = R.id.iv_horizontal_vertical;
      ImageView ivHorizontalVertical = rootView.findViewById(id);
      if (ivHorizontalVertical == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_new;
      ImageView ivVideoNew = rootView.findViewById(id);
      if (ivVideoNew == null) {
        break missingId;
      }

      // The field name equals this ID as written, because the ID has no underscores to convert.
      id = R.id.jmTopBar;
      JmTopBar jmTopBar = rootView.findViewById(id);
      if (jmTopBar == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStdFullArticle jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.ll_guest;
      LinearLayout llGuest = rootView.findViewById(id);
      if (llGuest == null) {
        break missingId;
      }

      id = R.id.rl_create_add;
      RelativeLayout rlCreateAdd = rootView.findViewById(id);
      if (rlCreateAdd == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      // Only the RecyclerView itself is bound here; its adapter and layout manager are left for
      // the caller to set.
      id = R.id.rv_guest;
      RecyclerView rvGuest = rootView.findViewById(id);
      if (rvGuest == null) {
        break missingId;
      }

      id = R.id.tv_choose_category;
      TextView tvChooseCategory = rootView.findViewById(id);
      if (tvChooseCategory == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = rootView.findViewById(id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_create_living;
      TextView tvCreateLiving = rootView.findViewById(id);
      if (tvCreateLiving == null) {
        break missingId;
      }

      id = R.id.tv_horizontal_vertical;
      TextView tvHorizontalVertical = rootView.findViewById(id);
      if (tvHorizontalVertical == null) {
        break missingId;
      }

      id = R.id.tv_interview_length;
      TextView tvInterviewLength = rootView.findViewById(id);
      if (tvInterviewLength == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here even if every ID was found.
      return new ActivityMineCreateBinding((LinearLayout) rootView, etInterviewContent,
          etInterviewName, ivHorizontalVertical, ivPhoto, ivPicture, ivVideo, ivVideoNew, jmTopBar,
          jzVideo, llGuest, rlCreateAdd, rlPhoto, rlVideo, rvGuest, tvChooseCategory, tvChooseTime,
          tvCreateLiving, tvHorizontalVertical, tvInterviewLength);
    }
    // Only reached after a break. getResourceName expands the failing numeric ID into its resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
