/*
 * Holds typed references to the views of the item_full_comment_replylist layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which can also be used on a view that is
 * already inflated. bind first takes the root itself as itemVideoCommentReplyLl, then looks up
 * thirteen child views by id and throws on the first one not found. Only after that does it call
 * the private constructor, so every field of an instance is non-null.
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
 * Immutable once built: every field is final, and bind is the only caller of the private
 * constructor.
 */
public final class ItemFullCommentReplylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemVideoCommentReplyLl;

  @NonNull
  public final TextView itemVideoCommentReplylistContent;

  @NonNull
  public final ImageView itemVideoCommentReplylistHead;

  @NonNull
  public final TextView itemVideoCommentReplylistIsauthor;

  @NonNull
  public final TextView itemVideoCommentReplylistName;

  @NonNull
  public final LinearLayout itemVideoCommentReplylistParise;

  @NonNull
  public final ImageView itemVideoCommentReplylistPariseimg;

  @NonNull
  public final TextView itemVideoCommentReplylistParisenum;

  @NonNull
  public final TextView itemVideoCommentReplylistReplay;

  @NonNull
  public final LinearLayout itemVideoCommentReplylistReplyLl;

  @NonNull
  public final TextView itemVideoCommentReplylistReplyName;

  @NonNull
  public final RelativeLayout itemVideoCommentReplylistRl;

  @NonNull
  public final TextView itemVideoCommentReplylistTime;

  @NonNull
  public final RelativeLayout itemVideoCommentReplylistTitleRl;

  /**
   * Receives the root twice, as rootView and as itemVideoCommentReplyLl, and stores each argument
   * without checking it.
   */
  private ItemFullCommentReplylistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemVideoCommentReplyLl,
      @NonNull TextView itemVideoCommentReplylistContent,
      @NonNull ImageView itemVideoCommentReplylistHead,
      @NonNull TextView itemVideoCommentReplylistIsauthor,
      @NonNull TextView itemVideoCommentReplylistName,
      @NonNull LinearLayout itemVideoCommentReplylistParise,
      @NonNull ImageView itemVideoCommentReplylistPariseimg,
      @NonNull TextView itemVideoCommentReplylistParisenum,
      @NonNull TextView itemVideoCommentReplylistReplay,
      @NonNull LinearLayout itemVideoCommentReplylistReplyLl,
      @NonNull TextView itemVideoCommentReplylistReplyName,
      @NonNull RelativeLayout itemVideoCommentReplylistRl,
      @NonNull TextView itemVideoCommentReplylistTime,
      @NonNull RelativeLayout itemVideoCommentReplylistTitleRl) {
    this.rootView = rootView;
    this.itemVideoCommentReplyLl = itemVideoCommentReplyLl;
    this.itemVideoCommentReplylistContent = itemVideoCommentReplylistContent;
    this.itemVideoCommentReplylistHead = itemVideoCommentReplylistHead;
    this.itemVideoCommentReplylistIsauthor = itemVideoCommentReplylistIsauthor;
    this.itemVideoCommentReplylistName = itemVideoCommentReplylistName;
    this.itemVideoCommentReplylistParise = itemVideoCommentReplylistParise;
    this.itemVideoCommentReplylistPariseimg = itemVideoCommentReplylistPariseimg;
    this.itemVideoCommentReplylistParisenum = itemVideoCommentReplylistParisenum;
    this.itemVideoCommentReplylistReplay = itemVideoCommentReplylistReplay;
    this.itemVideoCommentReplylistReplyLl = itemVideoCommentReplylistReplyLl;
    this.itemVideoCommentReplylistReplyName = itemVideoCommentReplylistReplyName;
    this.itemVideoCommentReplylistRl = itemVideoCommentReplylistRl;
    this.itemVideoCommentReplylistTime = itemVideoCommentReplylistTime;
    this.itemVideoCommentReplylistTitleRl = itemVideoCommentReplylistTitleRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullCommentReplylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullCommentReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, since that would return parent instead of the
    // inflated root. Here parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_full_comment_replylist, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullCommentReplylistBinding bind(@NonNull View rootView) {
    // id starts unassigned and is first set just before the content lookup. The root cast below
    // does not touch it, so every break happens with id naming a child that was looked up.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails at
      // once with ClassCastException, never with the missing-view message.
      LinearLayout itemVideoCommentReplyLl = (LinearLayout) rootView;

      id = R.id.item_video_comment_replylist_content;
      // findViewById searches rootView and all of its descendants, so the view may sit at any
      // depth of the item's tree.
      TextView itemVideoCommentReplylistContent = rootView.findViewById(id);
      if (itemVideoCommentReplylistContent == null) {
        // Breaking out of the labeled block skips the return and falls through to the exception
        // after it.
        break missingId;
      }

      id = R.id.item_video_comment_replylist_head;
      ImageView itemVideoCommentReplylistHead = rootView.findViewById(id);
      if (itemVideoCommentReplylistHead == null) {
        // Example: if item_video_comment_replylist_head is missing, id already holds that id from
        // the assignment above, so the exception names the head resource rather than content.
        break missingId;
      }

      id = R.id.item_video_comment_replylist_isauthor;
      TextView itemVideoCommentReplylistIsauthor = rootView.findViewById(id);
      if (itemVideoCommentReplylistIsauthor == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_name;
      TextView itemVideoCommentReplylistName = rootView.findViewById(id);
      if (itemVideoCommentReplylistName == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_parise;
      LinearLayout itemVideoCommentReplylistParise = rootView.findViewById(id);
      if (itemVideoCommentReplylistParise == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_pariseimg;
      ImageView itemVideoCommentReplylistPariseimg = rootView.findViewById(id);
      if (itemVideoCommentReplylistPariseimg == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_parisenum;
      TextView itemVideoCommentReplylistParisenum = rootView.findViewById(id);
      if (itemVideoCommentReplylistParisenum == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_replay;
      TextView itemVideoCommentReplylistReplay = rootView.findViewById(id);
      if (itemVideoCommentReplylistReplay == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_reply_ll;
      LinearLayout itemVideoCommentReplylistReplyLl = rootView.findViewById(id);
      if (itemVideoCommentReplylistReplyLl == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_reply_name;
      TextView itemVideoCommentReplylistReplyName = rootView.findViewById(id);
      if (itemVideoCommentReplylistReplyName == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_rl;
      RelativeLayout itemVideoCommentReplylistRl = rootView.findViewById(id);
      if (itemVideoCommentReplylistRl == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_time;
      TextView itemVideoCommentReplylistTime = rootView.findViewById(id);
      if (itemVideoCommentReplylistTime == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_title_rl;
      RelativeLayout itemVideoCommentReplylistTitleRl = rootView.findViewById(id);
      if (itemVideoCommentReplylistTitleRl == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded at the
      // start of the block.
      return new ItemFullCommentReplylistBinding((LinearLayout) rootView, itemVideoCommentReplyLl,
          itemVideoCommentReplylistContent, itemVideoCommentReplylistHead,
          itemVideoCommentReplylistIsauthor, itemVideoCommentReplylistName,
          itemVideoCommentReplylistParise, itemVideoCommentReplylistPariseimg,
          itemVideoCommentReplylistParisenum, itemVideoCommentReplylistReplay,
          itemVideoCommentReplylistReplyLl, itemVideoCommentReplylistReplyName,
          itemVideoCommentReplylistRl, itemVideoCommentReplylistTime,
          itemVideoCommentReplylistTitleRl);
    }
    // Reached only through a break. getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
