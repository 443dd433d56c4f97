/*
 * Binds the item_full_comment layout, a LinearLayout root holding eleven child views found by ID.
 * Callers get an instance either through an inflate overload, which ends in bind, or by calling
 * bind on a view they already hold. bind checks the children in declaration order, stops at the
 * first one it cannot find, and throws with that view's resource name. When all are found, it
 * casts the root and calls the private constructor, so every field of the result is non-null.
 * ItemFullCommentParentBinding uses the same IDs and field names but binds a different layout.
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

public final class ItemFullCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was handed to bind.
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
   * Assigns each argument to its field unchanged; it performs no checks, which is why it is
   * private and reached only through bind.
   */
  private ItemFullCommentBinding(@NonNull LinearLayout rootView,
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
  public static ItemFullCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFullCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than parent.
    // That root is the view bind must receive. A non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_full_comment, parent, false);
    // A true flag with a null parent makes this call fail, since parent is dereferenced without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFullCommentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the labeled block can report which view was
    // missing.
    int id;
    // Any break from this block leads straight to the exception below. The only normal exit is the
    // return at its end, after all eleven lookups have succeeded.
    missingId: {
      id = R.id.comment_item_content;
      // findViewById matches the root itself or any descendant carrying this ID.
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

      // The root is cast only here, after every lookup. A non-LinearLayout root that has all the
      // IDs therefore fails with ClassCastException.
      return new ItemFullCommentBinding((LinearLayout) rootView, commentItemContent,
          commentItemHead, commentItemIsauthor, commentItemName, commentItemParise,
          commentItemPariseimg, commentItemParisenum, commentItemReplay, commentItemRl,
          commentItemTime, commentItemTitleRl);
    }
    // Example: if comment_item_parise is absent, the four lookups before it have succeeded and id
    // holds R.id.comment_item_parise. The message names that resource, and the remaining six views
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
