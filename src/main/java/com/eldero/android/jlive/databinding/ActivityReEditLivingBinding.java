/*
 * Binds the activity_re_edit_living layout, whose root is a LinearLayout, to typed references for
 * its text fields, images, containers, guest list, top bar and video player. inflate builds the
 * tree and hands the root to bind. bind looks up twenty-three child views by id, in the order the
 * fields are declared, and passes them all to the private constructor. Because bind throws on the
 * first missing view, a binding either holds every reference or is never created. Its fields stay
 * fixed after construction.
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

public final class ActivityReEditLivingBinding implements ViewBinding {
  /**
   * Root of the layout. Its LinearLayout type comes from the cast in bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInterviewContent;

  @NonNull
  public final EditText etInterviewName;

  @NonNull
  public final ImageView ivOrientation;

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
   * Holds the layout's JzvdStdFullArticle player; bind requires it like every other view, so a
   * layout without jz_video cannot be bound.
   */
  @NonNull
  public final JzvdStdFullArticle jzVideo;

  @NonNull
  public final LinearLayout llGuest;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlCreateAdd;

  @NonNull
  public final RelativeLayout rlOrientation;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Found by id like the other views; the binding only keeps a reference and sets no adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGuest;

  @NonNull
  public final TextView tvChooseCategory;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvEditSure;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final View viewTime;

  @NonNull
  public final View viewVideo;

  /**
   * Takes one parameter per field plus the root, and the argument order in bind must match it.
   * Swapping two arguments of the same type, such as the two EditTexts or the several ImageViews,
   * would still compile but would assign the wrong views to the fields.
   */
  private ActivityReEditLivingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInterviewContent, @NonNull EditText etInterviewName,
      @NonNull ImageView ivOrientation, @NonNull ImageView ivPhoto, @NonNull ImageView ivPicture,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVideoNew, @NonNull JmTopBar jmTopBar,
      @NonNull JzvdStdFullArticle jzVideo, @NonNull LinearLayout llGuest,
      @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlCreateAdd,
      @NonNull RelativeLayout rlOrientation, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlTime, @NonNull RelativeLayout rlVideo,
      @NonNull RecyclerView rvGuest, @NonNull TextView tvChooseCategory,
      @NonNull TextView tvChooseTime, @NonNull TextView tvEditSure, @NonNull TextView tvOrientation,
      @NonNull View viewTime, @NonNull View viewVideo) {
    this.rootView = rootView;
    this.etInterviewContent = etInterviewContent;
    this.etInterviewName = etInterviewName;
    this.ivOrientation = ivOrientation;
    this.ivPhoto = ivPhoto;
    this.ivPicture = ivPicture;
    this.ivVideo = ivVideo;
    this.ivVideoNew = ivVideoNew;
    this.jmTopBar = jmTopBar;
    this.jzVideo = jzVideo;
    this.llGuest = llGuest;
    this.llVideo = llVideo;
    this.rlCreateAdd = rlCreateAdd;
    this.rlOrientation = rlOrientation;
    this.rlPhoto = rlPhoto;
    this.rlTime = rlTime;
    this.rlVideo = rlVideo;
    this.rvGuest = rvGuest;
    this.tvChooseCategory = tvChooseCategory;
    this.tvChooseTime = tvChooseTime;
    this.tvEditSure = tvEditSure;
    this.tvOrientation = tvOrientation;
    this.viewTime = viewTime;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReEditLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReEditLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so addView below alone controls attaching;
    // passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_re_edit_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the root whether or not it was attached, so if a view is missing the exception
    // is thrown after addView has already run.
    return bind(root);
  }

  @NonNull
  public static ActivityReEditLivingBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // The labeled block lets twenty-three checks share one failure path. For example, if only
    // iv_video_new is missing, the first six lookups succeed, id is left at R.id.iv_video_new, and
    // that is the single id reported.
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

      id = R.id.iv_orientation;
      ImageView ivOrientation = rootView.findViewById(id);
      if (ivOrientation == null) {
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

      // findViewById searches only rootView and its descendants, so an id name shared with other
      // layouts still resolves to this layout's top bar.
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

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_create_add;
      RelativeLayout rlCreateAdd = rootView.findViewById(id);
      if (rlCreateAdd == null) {
        break missingId;
      }

      id = R.id.rl_orientation;
      RelativeLayout rlOrientation = rootView.findViewById(id);
      if (rlOrientation == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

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

      id = R.id.tv_edit_sure;
      TextView tvEditSure = rootView.findViewById(id);
      if (tvEditSure == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = rootView.findViewById(id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.view_time;
      View viewTime = rootView.findViewById(id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_video;
      View viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast requires the root to be a LinearLayout,
      // or it throws ClassCastException.
      return new ActivityReEditLivingBinding((LinearLayout) rootView, etInterviewContent,
          etInterviewName, ivOrientation, ivPhoto, ivPicture, ivVideo, ivVideoNew, jmTopBar, jzVideo,
          llGuest, llVideo, rlCreateAdd, rlOrientation, rlPhoto, rlTime, rlVideo, rvGuest,
          tvChooseCategory, tvChooseTime, tvEditSure, tvOrientation, viewTime, viewVideo);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view can be
    // matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
