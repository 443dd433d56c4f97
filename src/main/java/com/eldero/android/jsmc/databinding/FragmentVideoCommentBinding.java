/*
 * Binds the video comment fragment layout, a RelativeLayout root with a SmartRefreshLayout, a
 * RecyclerView, a JmStatusView, a LinearLayout and a TextView, to typed final fields. The inflate
 * overloads create the tree from fragment_video_comment and pass it to bind. Callers can also call
 * bind directly on a root they inflated themselves. bind looks the five children up in a fixed
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first view it could not find.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;
import com.eldero.android.widget.JmStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentVideoCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout commentRefreshLayout;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final JmStatusView statusView;

  /**
   * Declared as a LinearLayout, so the view with this ID in the layout must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout videoCommentDialogAddRl;

  @NonNull
  public final TextView videoCommentDialogAddTv;

  private FragmentVideoCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout commentRefreshLayout, @NonNull RecyclerView commentRv,
      @NonNull JmStatusView statusView, @NonNull LinearLayout videoCommentDialogAddRl,
      @NonNull TextView videoCommentDialogAddTv) {
    this.rootView = rootView;
    this.commentRefreshLayout = commentRefreshLayout;
    this.commentRv = commentRv;
    this.statusView = statusView;
    this.videoCommentDialogAddRl = videoCommentDialogAddRl;
    this.videoCommentDialogAddTv = videoCommentDialogAddTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_video_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCommentBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup and not after any break, so the failure path sees the
    // ID that returned null.
    int id;
    missingId: {
      // Order of checks: comment_refresh_layout, comment_rv, status_view,
      // video_comment_dialog_add_rl, video_comment_dialog_add_tv. A missing earlier view hides any
      // later missing ones from the message.
      id = R.id.comment_refresh_layout;
      SmartRefreshLayout commentRefreshLayout = rootView.findViewById(id);
      if (commentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.comment_rv;
      RecyclerView commentRv = rootView.findViewById(id);
      if (commentRv == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.video_comment_dialog_add_rl;
      LinearLayout videoCommentDialogAddRl = rootView.findViewById(id);
      if (videoCommentDialogAddRl == null) {
        break missingId;
      }

      id = R.id.video_comment_dialog_add_tv;
      TextView videoCommentDialogAddTv = rootView.findViewById(id);
      if (videoCommentDialogAddTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a RelativeLayout for this
      // cast to pass.
      return new FragmentVideoCommentBinding((RelativeLayout) rootView, commentRefreshLayout,
          commentRv, statusView, videoCommentDialogAddRl, videoCommentDialogAddTv);
    }
    // Converts the last assigned id into a resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
