/*
 * Gives typed references to the views of the activity_message layout: a frame, a tab strip, a top
 * bar and a right-side text view, held with the root LinearLayout. The inflate methods build the
 * view tree and pass it to bind, which looks up each view by id and passes them to the private
 * constructor. Callers get instances only through these static methods, and every field is set
 * once and is never null afterwards.
 */
package com.eldero.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.eldero.android.message.R;
import com.eldero.android.widget.JmTopBar;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout infolistFl;

  @NonNull
  public final TabLayout infolistTl;

  @NonNull
  public final JmTopBar topToolbar;

  @NonNull
  public final TextView topbarRightTv;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout infolistFl,
      @NonNull TabLayout infolistTl, @NonNull JmTopBar topToolbar,
      @NonNull TextView topbarRightTv) {
    this.rootView = rootView;
    this.infolistFl = infolistFl;
    this.infolistTl = infolistTl;
    this.topToolbar = topToolbar;
    this.topbarRightTv = topbarRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the inflater can still build layout params for it,
    // and attaching is done by hand below; when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.infolist_fl;
      FrameLayout infolistFl = rootView.findViewById(id);
      if (infolistFl == null) {
        break missingId;
      }

      id = R.id.infolist_tl;
      TabLayout infolistTl = rootView.findViewById(id);
      if (infolistTl == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.topbar_right_tv;
      TextView topbarRightTv = rootView.findViewById(id);
      if (topbarRightTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityMessageBinding((LinearLayout) rootView, infolistFl, infolistTl, topToolbar,
          topbarRightTv);
    }
    // id holds the last lookup tried, so for a layout lacking both infolist_tl and top_toolbar the
    // message names only infolist_tl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
