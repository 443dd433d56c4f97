/*
 * Holds typed references to the views of the item_video_comment_parent layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build that layout and hand its root
 * to bind. bind finds the eleven required child views by id in a fixed order and passes them, with
 * the root, to the private constructor. bind throws a NullPointerException naming the first id it
 * cannot find, so a binding that is returned has every field set.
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

public final class ItemVideoCommentParentBinding implements ViewBinding {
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
   * The constructor is private, so instances come only from bind, which has already checked that
   * each view argument is non-null.
   */
  private ItemVideoCommentParentBinding(@NonNull LinearLayout rootView,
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
  public static ItemVideoCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the inflated
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asks to attach. With true, inflate would return the
    // parent instead of the layout's own root, and bind needs the root. The parent is still used
    // to build layout params.
    View root = inflater.inflate(R.layout.item_video_comment_parent, parent, false);
    // Attaching is done by hand after inflation, so a caller that passes true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentParentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id that was just looked up.
    missingId: {
      // The lookups stop at the first miss, so only one missing id is ever reported. For example,
      // if comment_item_content is found and comment_item_head is not, the message names
      // comment_item_head and the nine ids after it are never checked.
      id = R.id.comment_item_content;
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

      // The cast requires the layout's root to be a LinearLayout. Any other type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new ItemVideoCommentParentBinding((LinearLayout) rootView, commentItemContent,
          commentItemHead, commentItemIsauthor, commentItemName, commentItemParise,
          commentItemPariseimg, commentItemParisenum, commentItemReplay, commentItemRl,
          commentItemTime, commentItemTitleRl);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message says
    // exactly which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
