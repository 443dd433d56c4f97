/*
 * Holds the nine child views of one comment row from the comment_list_item layout. A caller gets
 * an instance either from inflate, which builds a new row, or from bind on an existing row view.
 * Both paths end in bind, which finds every child by id and throws NullPointerException naming the
 * first one that is missing. Because of that check, every public field is non-null once an
 * instance exists. The row's top-level view must be a LinearLayout.
 */
package com.eldero.android.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.comment.R;

/**
 * All public fields are final and set only in the constructor. The root stays private and is
 * exposed through getRoot.
 */
public final class CommentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentItemAddress;

  @NonNull
  public final TextView commentItemClienttype;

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

  /**
   * Private, so instances come only from bind, after all nine lookups have succeeded.
   */
  private CommentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentItemAddress, @NonNull TextView commentItemClienttype,
      @NonNull TextView commentItemContent, @NonNull ImageView commentItemHead,
      @NonNull TextView commentItemName, @NonNull LinearLayout commentItemParise,
      @NonNull ImageView commentItemPariseimg, @NonNull TextView commentItemParisenum,
      @NonNull TextView commentItemTime) {
    this.rootView = rootView;
    this.commentItemAddress = commentItemAddress;
    this.commentItemClienttype = commentItemClienttype;
    this.commentItemContent = commentItemContent;
    this.commentItemHead = commentItemHead;
    this.commentItemName = commentItemName;
    this.commentItemParise = commentItemParise;
    this.commentItemPariseimg = commentItemPariseimg;
    this.commentItemParisenum = commentItemParisenum;
    this.commentItemTime = commentItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.comment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass and gain some speed.
    int id;
    // Each step stores the id before searching, so when the block is left early, id names the view
    // that was not found.
    missingId: {
      id = R.id.comment_item_address;
      TextView commentItemAddress = rootView.findViewById(id);
      if (commentItemAddress == null) {
        break missingId;
      }

      id = R.id.comment_item_clienttype;
      TextView commentItemClienttype = rootView.findViewById(id);
      if (commentItemClienttype == null) {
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
      // findViewById casts to the declared type at the assignment, so a view of another type under
      // this id throws ClassCastException here.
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

      // The top-level view of the row layout must be a LinearLayout or this cast throws.
      return new CommentListItemBinding((LinearLayout) rootView, commentItemAddress,
          commentItemClienttype, commentItemContent, commentItemHead, commentItemName,
          commentItemParise, commentItemPariseimg, commentItemParisenum, commentItemTime);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
