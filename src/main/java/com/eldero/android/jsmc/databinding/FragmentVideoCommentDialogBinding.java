/*
 * Wraps the inflated fragment_video_comment_dialog layout so callers reach its views through typed
 * final fields instead of repeated lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each required child by ID, stops at the first one it cannot find,
 * and otherwise passes them all to the private constructor. Because bind is the only caller of
 * that constructor, every field of a returned instance is non-null. The root must be a
 * RelativeLayout, and it serves both as getRoot() and as commentDialogMain.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentVideoCommentDialogBinding implements ViewBinding {
  /**
   * Same object as commentDialogMain, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commentClose;

  @NonNull
  public final RelativeLayout commentDialogMain;

  @NonNull
  public final SmartRefreshLayout commentRefreshLayout;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final View commentTitleLine;

  @NonNull
  public final RelativeLayout commentTitleRl;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final LinearLayout videoCommentDialogAddRl;

  @NonNull
  public final TextView videoCommentDialogAddTv;

  /**
   * Stores the arguments as given without checking them, so the non-null guarantee on the fields
   * rests entirely on bind.
   */
  private FragmentVideoCommentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commentClose, @NonNull RelativeLayout commentDialogMain,
      @NonNull SmartRefreshLayout commentRefreshLayout, @NonNull RecyclerView commentRv,
      @NonNull View commentTitleLine, @NonNull RelativeLayout commentTitleRl,
      @NonNull JmStatusView statusView, @NonNull LinearLayout videoCommentDialogAddRl,
      @NonNull TextView videoCommentDialogAddTv) {
    this.rootView = rootView;
    this.commentClose = commentClose;
    this.commentDialogMain = commentDialogMain;
    this.commentRefreshLayout = commentRefreshLayout;
    this.commentRv = commentRv;
    this.commentTitleLine = commentTitleLine;
    this.commentTitleRl = commentTitleRl;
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
  public static FragmentVideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params generated from a container and is left
    // detached, so the caller has to add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned View the layout root rather than parent, which is what
    // bind needs. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_video_comment_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCommentDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, and the block itself ends in a return,
    // so reaching the code after it always means a required view is missing.
    missingId: {
      id = R.id.comment_close;
      ImageView commentClose = rootView.findViewById(id);
      if (commentClose == null) {
        break missingId;
      }

      // This view is not looked up; the root itself is used. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException instead of the missing-view error.
      RelativeLayout commentDialogMain = (RelativeLayout) rootView;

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

      id = R.id.comment_title_line;
      View commentTitleLine = rootView.findViewById(id);
      if (commentTitleLine == null) {
        break missingId;
      }

      id = R.id.comment_title_rl;
      RelativeLayout commentTitleRl = rootView.findViewById(id);
      if (commentTitleRl == null) {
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

      return new FragmentVideoCommentDialogBinding((RelativeLayout) rootView, commentClose,
          commentDialogMain, commentRefreshLayout, commentRv, commentTitleLine, commentTitleRl,
          statusView, videoCommentDialogAddRl, videoCommentDialogAddTv);
    }
    // Example: if comment_rv is absent, id still holds R.id.comment_rv. getResourceName turns it
    // into its full package:type/entry name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
