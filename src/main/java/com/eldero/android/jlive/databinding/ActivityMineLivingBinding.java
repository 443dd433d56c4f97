/*
 * Binds the activity_mine_living layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up eleven child views by id and passes
 * them, with the root, to the private constructor. Callers read the public final fields and
 * getRoot. These values are fixed for the life of the object, so a new binding is needed whenever
 * the layout is inflated again. A failed lookup stops construction with an exception, so an
 * instance always holds every view.
 */
package com.eldero.android.jlive.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.eldero.android.jlive.R;

public final class ActivityMineLivingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts it to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView topbarLeftIv;

  @NonNull
  public final TextView topbarRightTv;

  @NonNull
  public final RelativeLayout topbarRl;

  @NonNull
  public final TextView topbarTitleTv;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewLiving;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityMineLivingBinding(@NonNull RelativeLayout rootView, @NonNull View lineView,
      @NonNull LinearLayout llLayout, @NonNull ViewPager pager, @NonNull ImageView topbarLeftIv,
      @NonNull TextView topbarRightTv, @NonNull RelativeLayout topbarRl,
      @NonNull TextView topbarTitleTv, @NonNull TextView tvEnd, @NonNull TextView tvLiving,
      @NonNull View viewEnd, @NonNull View viewLiving) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.llLayout = llLayout;
    this.pager = pager;
    this.topbarLeftIv = topbarLeftIv;
    this.topbarRightTv = topbarRightTv;
    this.topbarRl = topbarRl;
    this.topbarTitleTv = topbarTitleTv;
    this.tvEnd = tvEnd;
    this.tvLiving = tvLiving;
    this.viewEnd = viewEnd;
    this.viewLiving = viewLiving;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is always false
    // in this call and is done by addView below instead; passing attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_living, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a root that was already attached is still checked for every
    // view.
    return bind(root);
  }

  @NonNull
  public static ActivityMineLivingBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error message.
    int id;
    // Lookups run in field order and the first missing id ends the block, so only that id is
    // reported; for example, if line_view is found but ll_layout is not, id is left at
    // R.id.ll_layout and the message names ll_layout.
    missingId: {
      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.topbar_left_iv;
      ImageView topbarLeftIv = rootView.findViewById(id);
      if (topbarLeftIv == null) {
        break missingId;
      }

      id = R.id.topbar_right_tv;
      TextView topbarRightTv = rootView.findViewById(id);
      if (topbarRightTv == null) {
        break missingId;
      }

      id = R.id.topbar_rl;
      RelativeLayout topbarRl = rootView.findViewById(id);
      if (topbarRl == null) {
        break missingId;
      }

      id = R.id.topbar_title_tv;
      TextView topbarTitleTv = rootView.findViewById(id);
      if (topbarTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_living;
      TextView tvLiving = rootView.findViewById(id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.view_end;
      View viewEnd = rootView.findViewById(id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_living;
      View viewLiving = rootView.findViewById(id);
      if (viewLiving == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout; binding any other root type throws
      // ClassCastException even when every child id is found.
      return new ActivityMineLivingBinding((RelativeLayout) rootView, lineView, llLayout, pager,
          topbarLeftIv, topbarRightTv, topbarRl, topbarTitleTv, tvEnd, tvLiving, viewEnd,
          viewLiving);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
