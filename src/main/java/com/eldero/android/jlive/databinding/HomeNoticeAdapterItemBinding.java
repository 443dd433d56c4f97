/*
 * Inflates the home_notice_adapter_item layout and keeps typed references to its RelativeLayout
 * root and five child views: two RelativeLayouts, a TextView, a ViewFlipper and a plain View. Both
 * inflate overloads lead into bind. bind looks up each child by id and either builds the holder or
 * throws, naming the first id it could not find. Callers keep the returned object and reach the
 * views through its public final fields, so the lookups run once per inflation rather than on each
 * access.
 */
package com.eldero.android.jlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jlive.R;

public final class HomeNoticeAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlNoticeContent;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final ViewFlipper vfParent;

  @NonNull
  public final View viewBlue;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the five
   * children is null.
   */
  private HomeNoticeAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlNotice, @NonNull RelativeLayout rlNoticeContent,
      @NonNull TextView tvNoticeNum, @NonNull ViewFlipper vfParent, @NonNull View viewBlue) {
    this.rootView = rootView;
    this.rlNotice = rlNotice;
    this.rlNoticeContent = rlNoticeContent;
    this.tvNoticeNum = tvNoticeNum;
    this.vfParent = vfParent;
    this.viewBlue = viewBlue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNoticeAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNoticeAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // from that parent. Attaching is then done by addView below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.home_notice_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNoticeAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_notice;
      RelativeLayout rlNotice = rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_notice_content;
      RelativeLayout rlNoticeContent = rootView.findViewById(id);
      if (rlNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_num;
      TextView tvNoticeNum = rootView.findViewById(id);
      if (tvNoticeNum == null) {
        break missingId;
      }

      id = R.id.vf_parent;
      ViewFlipper vfParent = rootView.findViewById(id);
      if (vfParent == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = rootView.findViewById(id);
      if (viewBlue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type gives a
      // ClassCastException here.
      return new HomeNoticeAdapterItemBinding((RelativeLayout) rootView, rlNotice, rlNoticeContent,
          tvNoticeNum, vfParent, viewBlue);
    }
    // Turns the numeric id into its resource name for the exception message, for example the
    // package-qualified name of vf_parent if that view alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
