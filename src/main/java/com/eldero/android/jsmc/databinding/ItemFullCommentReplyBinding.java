/*
 * Holds typed references to the views of the item_full_comment_reply layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which can also be called directly on a view
 * that is already inflated. bind looks up each of the thirteen child views by id and throws as
 * soon as one is not found. Only then does it pass all references to the private constructor, so
 * every field of an instance is non-null.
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
 * All fields are final and the constructor is private, so bind is the only way to build an
 * instance, and its references never change afterwards.
 */
public final class ItemFullCommentReplyBinding implements ViewBinding {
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
  public final LinearLayout commentItemReplyLl;

  @NonNull
  public final TextView commentItemReplyName;

  @NonNull
  public final RelativeLayout commentItemRl;

  @NonNull
  public final TextView commentItemTime;

  @NonNull
  public final RelativeLayout commentItemTitleRl;

  private ItemFullCommentReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentItemContent, @NonNull ImageView commentItemHead,
      @NonNull TextView commentItemIsauthor, @NonNull TextView commentItemName,
      @NonNull LinearLayout commentItemParise, @NonNull ImageView commentItemPariseimg,
      @NonNull TextView commentItemParisenum, @NonNull TextView commentItemReplay,
      @NonNull LinearLayout commentItemReplyLl, @NonNull TextView commentItemReplyName,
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
    this.commentItemReplyLl = commentItemReplyLl;
    this.commentItemReplyName = commentItemReplyName;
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
  public static ItemFullCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return
    // parent instead of the inflated root. Here parent only supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_full_comment_reply, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullCommentReplyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on an early exit it still holds the id of the view that
    // was not found. Example: if comment_item_name is absent, the first three lookups pass, the
    // break runs with id set to comment_item_name, and the message names that resource.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception below
    // it.
    missingId: {
      id = R.id.comment_item_content;
      // findViewById checks rootView itself and its descendants, so the view may sit at any depth
      // of the item's tree.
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

      id = R.id.comment_item_reply_ll;
      LinearLayout commentItemReplyLl = rootView.findViewById(id);
      if (commentItemReplyLl == null) {
        break missingId;
      }

      id = R.id.comment_item_reply_name;
      TextView commentItemReplyName = rootView.findViewById(id);
      if (commentItemReplyName == null) {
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

      // The cast to LinearLayout runs only after all lookups succeed, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ItemFullCommentReplyBinding((LinearLayout) rootView, commentItemContent,
          commentItemHead, commentItemIsauthor, commentItemName, commentItemParise,
          commentItemPariseimg, commentItemParisenum, commentItemReplay, commentItemReplyLl,
          commentItemReplyName, commentItemRl, commentItemTime, commentItemTitleRl);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
