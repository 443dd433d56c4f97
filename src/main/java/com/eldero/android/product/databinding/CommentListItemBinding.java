/*
 * Binds the comment_list_item layout, a LinearLayout root holding ten views: three ImageViews,
 * four TextViews and three LinearLayouts. The inflate overloads inflate the layout and pass it to
 * bind, which finds each view by id in a fixed order and builds the binding only when all ten
 * exist. Because every field is final and non-null, a caller can read any of them straight after
 * binding without checks.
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

public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentItemContent;

  @NonNull
  public final ImageView commentItemHead;

  @NonNull
  public final TextView commentItemName;

  /**
   * commentItemParise, replyLl and replyView are all LinearLayouts found by distinct ids in bind.
   * Only the root comes from casting rather than from a lookup.
   */
  @NonNull
  public final LinearLayout commentItemParise;

  @NonNull
  public final ImageView commentItemPariseimg;

  @NonNull
  public final TextView commentItemParisenum;

  @NonNull
  public final TextView commentItemTime;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final LinearLayout replyLl;

  @NonNull
  public final LinearLayout replyView;

  /**
   * Private, so instances come only from bind, after each of the ten lookups has returned a
   * non-null view.
   */
  private CommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentItemContent, @NonNull ImageView commentItemHead,
      @NonNull TextView commentItemName, @NonNull LinearLayout commentItemParise,
      @NonNull ImageView commentItemPariseimg, @NonNull TextView commentItemParisenum,
      @NonNull TextView commentItemTime, @NonNull ImageView contentIv,
      @NonNull LinearLayout replyLl, @NonNull LinearLayout replyView) {
    this.rootView = rootView;
    this.commentItemContent = commentItemContent;
    this.commentItemHead = commentItemHead;
    this.commentItemName = commentItemName;
    this.commentItemParise = commentItemParise;
    this.commentItemPariseimg = commentItemPariseimg;
    this.commentItemParisenum = commentItemParisenum;
    this.commentItemTime = commentItemTime;
    this.contentIv = contentIv;
    this.replyLl = replyLl;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. addView below attaches the view when asked
    // and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the first missing view.
    int id;
    // Lookup order follows field order, from comment_item_content to reply_view. When several
    // views are missing, only the earliest is reported: with both comment_item_time and reply_ll
    // absent, id stops at comment_item_time.
    missingId: {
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

      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.reply_ll;
      LinearLayout replyLl = rootView.findViewById(id);
      if (replyLl == null) {
        break missingId;
      }

      id = R.id.reply_view;
      LinearLayout replyView = rootView.findViewById(id);
      if (replyView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new CommentListItemBinding((LinearLayout) rootView, commentItemContent,
          commentItemHead, commentItemName, commentItemParise, commentItemPariseimg,
          commentItemParisenum, commentItemTime, contentIv, replyLl, replyView);
    }
    // Converts the failed id into its full resource name so the exception message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
