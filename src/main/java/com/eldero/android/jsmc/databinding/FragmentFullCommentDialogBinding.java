/*
 * Binds the full comment dialog layout, a RelativeLayout root with a SmartRefreshLayout, a
 * RecyclerView, two TextViews, a JmStatusView and a LinearLayout, to typed final fields. The
 * inflate overloads build the tree from fragment_full_comment_dialog and pass it to bind, which
 * resolves five children by ID and fails on the first missing one. The root itself is exposed
 * twice, as the private rootView behind getRoot and as the public commentDialogMain field, so both
 * always refer to the same object.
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

public final class FragmentFullCommentDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same instance as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout commentDialogMain;

  @NonNull
  public final SmartRefreshLayout commentRefreshLayout;

  @NonNull
  public final RecyclerView commentRv;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final LinearLayout videoCommentDialogAddRl;

  @NonNull
  public final TextView videoCommentDialogAddTv;

  /**
   * Both rootView and commentDialogMain receive the same view from bind.
   */
  private FragmentFullCommentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentDialogMain,
      @NonNull SmartRefreshLayout commentRefreshLayout, @NonNull RecyclerView commentRv,
      @NonNull TextView commentTitle, @NonNull JmStatusView statusView,
      @NonNull LinearLayout videoCommentDialogAddRl, @NonNull TextView videoCommentDialogAddTv) {
    this.rootView = rootView;
    this.commentDialogMain = commentDialogMain;
    this.commentRefreshLayout = commentRefreshLayout;
    this.commentRv = commentRv;
    this.commentTitle = commentTitle;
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
  public static FragmentFullCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the value handed to bind is the inflated RelativeLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_full_comment_dialog, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullCommentDialogBinding bind(@NonNull View rootView) {
    // id is first assigned at the first lookup. The break paths all come after an assignment, so
    // the failure path never reads it unset.
    int id;
    missingId: {
      // No lookup is done for this field: the root is cast directly and so is never reported as
      // missing. If the root is not a RelativeLayout, the ClassCastException is thrown here,
      // before any child is checked.
      RelativeLayout commentDialogMain = (RelativeLayout) rootView;

      // Children are checked in this order: comment_refresh_layout, comment_rv, comment_title,
      // status_view, then video_comment_dialog_add_rl and video_comment_dialog_add_tv. The first
      // null one ends the block.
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

      id = R.id.comment_title;
      TextView commentTitle = rootView.findViewById(id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.video_comment_dialog_add_rl;
      // The view under this ID is typed as a LinearLayout, so the layout must declare a
      // LinearLayout (or subclass) here.
      LinearLayout videoCommentDialogAddRl = rootView.findViewById(id);
      if (videoCommentDialogAddRl == null) {
        break missingId;
      }

      id = R.id.video_comment_dialog_add_tv;
      TextView videoCommentDialogAddTv = rootView.findViewById(id);
      if (videoCommentDialogAddTv == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as commentDialogMain, after the same
      // cast already succeeded above.
      return new FragmentFullCommentDialogBinding((RelativeLayout) rootView, commentDialogMain,
          commentRefreshLayout, commentRv, commentTitle, statusView, videoCommentDialogAddRl,
          videoCommentDialogAddTv);
    }
    // Resolves the failed lookup's numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
