/*
 * Holds typed references to the views of the item_video_comment_replylist layout. The inflate
 * overloads build the layout and pass its root to bind. bind takes the root itself as one field
 * and then looks up thirteen children by their item_video_comment_replylist_* ids in a fixed
 * order. Unlike the two comment bindings, it uses its own id prefix, so it does not share ids with
 * them. bind throws a NullPointerException naming the first id that is not found. Otherwise it
 * returns a binding whose fields are all non-null.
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

public final class ItemVideoCommentReplylistBinding implements ViewBinding {
  /**
   * getRoot returns this field. It refers to the same object as itemVideoCommentReplyLl, because
   * bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is not found by id. It is the layout's root cast to LinearLayout, so it can never
   * be the cause of a missing-view exception.
   */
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

  /**
   * A child found by item_video_comment_replylist_reply_ll, distinct from itemVideoCommentReplyLl,
   * which is the root.
   */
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
   * The constructor is private. bind is the only caller, and it passes the root twice: as rootView
   * and as itemVideoCommentReplyLl.
   */
  private ItemVideoCommentReplylistBinding(@NonNull LinearLayout rootView,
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
  public static ItemVideoCommentReplylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the inflated root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCommentReplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs. The parent, if one is given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_video_comment_replylist, parent, false);
    // Attaching happens by hand after inflation, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCommentReplylistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and reaches the throw after it, with id holding
    // the id that failed.
    missingId: {
      // The root is cast before any lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before any child id is checked.
      LinearLayout itemVideoCommentReplyLl = (LinearLayout) rootView;
      // Lookups stop at the first miss. For example, if item_video_comment_replylist_rl is
      // missing, the message names it, and item_video_comment_replylist_time and
      // item_video_comment_replylist_title_rl are never checked.
      id = R.id.item_video_comment_replylist_content;
      TextView itemVideoCommentReplylistContent = rootView.findViewById(id);
      if (itemVideoCommentReplylistContent == null) {
        break missingId;
      }

      id = R.id.item_video_comment_replylist_head;
      ImageView itemVideoCommentReplylistHead = rootView.findViewById(id);
      if (itemVideoCommentReplylistHead == null) {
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

      // The same root object is passed as rootView and again as itemVideoCommentReplyLl, so the
      // two fields always refer to one view.
      return new ItemVideoCommentReplylistBinding((LinearLayout) rootView,
          itemVideoCommentReplyLl, itemVideoCommentReplylistContent, itemVideoCommentReplylistHead,
          itemVideoCommentReplylistIsauthor, itemVideoCommentReplylistName,
          itemVideoCommentReplylistParise, itemVideoCommentReplylistPariseimg,
          itemVideoCommentReplylistParisenum, itemVideoCommentReplylistReplay,
          itemVideoCommentReplylistReplyLl, itemVideoCommentReplylistReplyName,
          itemVideoCommentReplylistRl, itemVideoCommentReplylistTime,
          itemVideoCommentReplylistTitleRl);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
