/*
 * Binds the item_message_user layout to two images, a divider view, three text views and the
 * SwipeLayout root. bind searches for six ids in a set order and throws on the first missing one,
 * reporting its resource name. The swipe field is the root itself, not a child. inflate creates
 * the tree, attaches it only on request and always ends in bind, so both entry points apply the
 * same checks.
 */
package com.eldero.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.eldero.android.message.R;

public final class ItemMessageUserBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView messageDeleteIv;

  @NonNull
  public final ImageView messageItemIv;

  /**
   * Typed as a plain View, so any widget class under message_item_line satisfies the lookup.
   */
  @NonNull
  public final View messageItemLine;

  @NonNull
  public final TextView messageSubtxtTv;

  @NonNull
  public final SwipeLayout messageSwipe;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final TextView messageTypeTv;

  private ItemMessageUserBinding(@NonNull SwipeLayout rootView,
      @NonNull ImageView messageDeleteIv, @NonNull ImageView messageItemIv,
      @NonNull View messageItemLine, @NonNull TextView messageSubtxtTv,
      @NonNull SwipeLayout messageSwipe, @NonNull TextView messageTitleTv,
      @NonNull TextView messageTypeTv) {
    this.rootView = rootView;
    this.messageDeleteIv = messageDeleteIv;
    this.messageItemIv = messageItemIv;
    this.messageItemLine = messageItemLine;
    this.messageSubtxtTv = messageSubtxtTv;
    this.messageSwipe = messageSwipe;
    this.messageTitleTv = messageTitleTv;
    this.messageTypeTv = messageTypeTv;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.item_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageUserBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_delete_iv;
      ImageView messageDeleteIv = rootView.findViewById(id);
      if (messageDeleteIv == null) {
        break missingId;
      }

      id = R.id.message_item_iv;
      ImageView messageItemIv = rootView.findViewById(id);
      if (messageItemIv == null) {
        break missingId;
      }

      id = R.id.message_item_line;
      // findViewById returns null for an id not present in this tree, which ends the block and
      // jumps to the exception with id set to message_item_line.
      View messageItemLine = rootView.findViewById(id);
      if (messageItemLine == null) {
        break missingId;
      }

      id = R.id.message_subtxt_tv;
      TextView messageSubtxtTv = rootView.findViewById(id);
      if (messageSubtxtTv == null) {
        break missingId;
      }

      // This is a cast rather than a lookup: the root is the swipe container, so messageSwipe and
      // getRoot refer to one object. A root that is not a SwipeLayout fails here with
      // ClassCastException.
      SwipeLayout messageSwipe = (SwipeLayout) rootView;

      id = R.id.message_title_tv;
      TextView messageTitleTv = rootView.findViewById(id);
      if (messageTitleTv == null) {
        break missingId;
      }

      id = R.id.message_type_tv;
      TextView messageTypeTv = rootView.findViewById(id);
      if (messageTypeTv == null) {
        break missingId;
      }

      return new ItemMessageUserBinding((SwipeLayout) rootView, messageDeleteIv, messageItemIv,
          messageItemLine, messageSubtxtTv, messageSwipe, messageTitleTv, messageTypeTv);
    }
    // This line is reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
