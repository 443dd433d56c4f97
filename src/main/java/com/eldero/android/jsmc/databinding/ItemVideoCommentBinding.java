/*
 * Binds the item_video_comment layout to eleven typed views found by id under a LinearLayout root:
 * six TextViews, two ImageViews, one LinearLayout and two RelativeLayouts. inflate builds the
 * layout and passes the root to bind. bind runs the lookups in a fixed order, stops at the first
 * null and throws a NullPointerException that names its id. Only a fully resolved set reaches the
 * private constructor, so every public field is non-null for the life of the binding.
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
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

/**
 * Final, with a private constructor, so bind is the only path to an instance.
 */
public final class ItemVideoCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final ImageView commentItemHead;

  @NonNull
  public final TextView commentItemIsauthor;

  @NonNull
  public final TextView commentItemName;

  @NonNull
  public final LinearLayout commentItemParise;

  @NonNull
  public final ImageView commentItemPariseimg;

  @NonNull
  public final TextView commentItemParisenum;

  @NonNull
  public final TextView commentItemReplay;

  @NonNull
  public final RelativeLayout commentItemRl;

  @NonNull
  public final TextView commentItemTime;

  @NonNull
  public final RelativeLayout commentItemTitleRl;

  /**
   * Parameter order matches the argument order in bind. Several parameters share a type, so
   * swapping two TextViews or two RelativeLayouts would still compile but would bind the wrong
   * views.
   */
  private ItemVideoCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentItemContent, @NonNull ImageView commentItemHead,
      @NonNull TextView commentItemIsauthor, @NonNull TextView commentItemName,
      @NonNull LinearLayout commentItemParise, @NonNull ImageView commentItemPariseimg,
      @NonNull TextView commentItemParisenum, @NonNull TextView commentItemReplay,
      @NonNull RelativeLayout commentItemRl, @NonNull TextView commentItemTime,
      @NonNull RelativeLayout commentItemTitleRl) {
    this.rootView = rootView;
    this.commentItemContent = commentItemContent;
    this.commentItemHead = commentItemHead;
    this.commentItemIsauthor = commentItemIsauthor;
    this.commentItemName = commentItemName;
    this.commentItemParise = commentItemParise;
    this.commentItemPariseimg = commentItemPariseimg;
    this.commentItemParisenum = commentItemParisenum;
    this.commentItemReplay = commentItemReplay;
    this.commentItemRl = commentItemRl;
    this.commentItemTime = commentItemTime;
    this.commentItemTitleRl = commentItemTitleRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the inflated view rather than the parent,
    // which is what bind must search from.
    View root = inflater.inflate(R.layout.item_video_comment, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null here, since attaching calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, including one inflated elsewhere, as long as its
   * root is a LinearLayout.
   */
  @NonNull
  public static ItemVideoCommentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    // For example, if comment_item_content and comment_item_head are found but
    // comment_item_isauthor is not, id holds R.id.comment_item_isauthor at the break, and the
    // eight lookups after it never run.
    missingId: {
      id = R.id.comment_item_content;
      // findViewById is generic, so the view type comes from the variable it is assigned to. A
      // view of another class under this id fails with ClassCastException at the assignment, not
      // with the null check below.
      TextView commentItemContent = rootView.findViewById(id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.id.comment_item_head;
      ImageView commentItemHead = rootView.findViewById(id);
      if (commentItemHead == null) {
        break missingId;
      }

      id = R.id.comment_item_isauthor;
      TextView commentItemIsauthor = rootView.findViewById(id);
      if (commentItemIsauthor == null) {
        break missingId;
      }

      id = R.id.comment_item_name;
      TextView commentItemName = rootView.findViewById(id);
      if (commentItemName == null) {
        break missingId;
      }

      id = R.id.comment_item_parise;
      LinearLayout commentItemParise = rootView.findViewById(id);
      if (commentItemParise == null) {
        break missingId;
      }

      id = R.id.comment_item_pariseimg;
      ImageView commentItemPariseimg = rootView.findViewById(id);
      if (commentItemPariseimg == null) {
        break missingId;
      }

      id = R.id.comment_item_parisenum;
      TextView commentItemParisenum = rootView.findViewById(id);
      if (commentItemParisenum == null) {
        break missingId;
      }

      id = R.id.comment_item_replay;
      TextView commentItemReplay = rootView.findViewById(id);
      if (commentItemReplay == null) {
        break missingId;
      }

      id = R.id.comment_item_rl;
      RelativeLayout commentItemRl = rootView.findViewById(id);
      if (commentItemRl == null) {
        break missingId;
      }

      id = R.id.comment_item_time;
      TextView commentItemTime = rootView.findViewById(id);
      if (commentItemTime == null) {
        break missingId;
      }

      id = R.id.comment_item_title_rl;
      RelativeLayout commentItemTitleRl = rootView.findViewById(id);
      if (commentItemTitleRl == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the arguments follow the constructor's
      // parameter order exactly.
      return new ItemVideoCommentBinding((LinearLayout) rootView, commentItemContent,
          commentItemHead, commentItemIsauthor, commentItemName, commentItemParise,
          commentItemPariseimg, commentItemParisenum, commentItemReplay, commentItemRl,
          commentItemTime, commentItemTitleRl);
    }
    // The message carries the full resource name, for example
    // com.eldero.android.jsmc:id/comment_item_head.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException with no binding built, so callers never see a half-filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
