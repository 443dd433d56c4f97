/*
 * Binds the item_full_comment_parent layout, whose root must be a LinearLayout, to eleven typed
 * fields. It uses the same view IDs and field names as ItemFullCommentBinding. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up each child in
 * declaration order and throws with the resource name of the first one missing. Once all are
 * found, bind calls the private constructor, so a returned instance never holds a null field.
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

public final class ItemFullCommentParentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot hands it back.
   */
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
   * Copies the references as given; the checks that make them non-null live in bind, the only
   * caller.
   */
  private ItemFullCommentParentBinding(@NonNull LinearLayout rootView,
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
  public static ItemFullCommentParentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is left detached with no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullCommentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the inflated root that bind expects, rather than
    // parent. A non-null parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.item_full_comment_parent, parent, false);
    // Calling with attachToParent true and a null parent fails here, because parent is used
    // without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullCommentParentBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it holds the ID of the first view that could not be
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below. Successful
    // lookups continue in order until the return.
    missingId: {
      id = R.id.comment_item_content;
      // Searches rootView and its descendants for the ID, so a view outside this subtree is never
      // found.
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

      // The LinearLayout cast is applied only after every lookup succeeds, so a root of another
      // type fails with ClassCastException, not the missing-view error.
      return new ItemFullCommentParentBinding((LinearLayout) rootView, commentItemContent,
          commentItemHead, commentItemIsauthor, commentItemName, commentItemParise,
          commentItemPariseimg, commentItemParisenum, commentItemReplay, commentItemRl,
          commentItemTime, commentItemTitleRl);
    }
    // Example: if comment_item_time is absent, the nine earlier lookups have succeeded and id
    // holds R.id.comment_item_time. The message names that resource, and comment_item_title_rl is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
