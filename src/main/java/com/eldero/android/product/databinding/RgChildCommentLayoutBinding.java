/*
 * Binds the nine required child views of the rg_child_comment_layout layout under a LinearLayout
 * root. Callers either inflate through one of the two overloads or pass an existing tree to bind,
 * and both paths end in bind. bind checks each id in a fixed order and constructs the instance
 * only when all are present, so no public field is ever null.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class RgChildCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView childContentIv;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final ImageView commentItemHead;

  @NonNull
  public final TextView commentItemName;

  @NonNull
  public final LinearLayout commentItemParise;

  @NonNull
  public final ImageView commentItemPariseimg;

  @NonNull
  public final TextView commentItemParisenum;

  @NonNull
  public final TextView commentItemTime;

  @NonNull
  public final TextView replyTv;

  /**
   * Private, so every instance comes from bind after its nine lookups have all passed.
   */
  private RgChildCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView childContentIv, @NonNull TextView commentItemContent,
      @NonNull ImageView commentItemHead, @NonNull TextView commentItemName,
      @NonNull LinearLayout commentItemParise, @NonNull ImageView commentItemPariseimg,
      @NonNull TextView commentItemParisenum, @NonNull TextView commentItemTime,
      @NonNull TextView replyTv) {
    this.rootView = rootView;
    this.childContentIv = childContentIv;
    this.commentItemContent = commentItemContent;
    this.commentItemHead = commentItemHead;
    this.commentItemName = commentItemName;
    this.commentItemParise = commentItemParise;
    this.commentItemPariseimg = commentItemPariseimg;
    this.commentItemParisenum = commentItemParisenum;
    this.commentItemTime = commentItemTime;
    this.replyTv = replyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgChildCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgChildCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the return value as the inflated root, which bind needs. If
    // the caller asked to attach, the root is added afterwards, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rg_child_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgChildCommentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.child_content_iv;
      ImageView childContentIv = rootView.findViewById(id);
      if (childContentIv == null) {
        break missingId;
      }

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

      id = R.id.comment_item_name;
      TextView commentItemName = rootView.findViewById(id);
      if (commentItemName == null) {
        break missingId;
      }

      id = R.id.comment_item_parise;
      // The assignment casts the found view to LinearLayout, so a view with this id of another
      // type throws ClassCastException instead of the missing-id message.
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

      id = R.id.comment_item_time;
      TextView commentItemTime = rootView.findViewById(id);
      if (commentItemTime == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = rootView.findViewById(id);
      if (replyTv == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout itself, not just to contain
      // one.
      return new RgChildCommentLayoutBinding((LinearLayout) rootView, childContentIv,
          commentItemContent, commentItemHead, commentItemName, commentItemParise,
          commentItemPariseimg, commentItemParisenum, commentItemTime, replyTv);
    }
    // Because the lookups run in order, the first absent id is named. If both comment_item_head
    // and reply_tv are missing, only comment_item_head appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
