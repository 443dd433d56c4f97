/*
 * Maps the item_message_system layout, whose root is a SwipeLayout, to four text views for detail,
 * source, time and title. bind looks up each text view by id and fails on the first one that is
 * absent. The swipe field is not looked up but set to the root itself, so messageSwipe and getRoot
 * return the same object. inflate only adds the steps of creating the tree and optionally
 * attaching it.
 */
package com.eldero.android.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.eldero.android.message.R;

public final class ItemMessageSystemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView messageDetailTv;

  @NonNull
  public final TextView messageSourceTv;

  @NonNull
  public final SwipeLayout messageSwipe;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final TextView messageTitleTv;

  private ItemMessageSystemBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView messageDetailTv, @NonNull TextView messageSourceTv,
      @NonNull SwipeLayout messageSwipe, @NonNull TextView messageTimeTv,
      @NonNull TextView messageTitleTv) {
    this.rootView = rootView;
    this.messageDetailTv = messageDetailTv;
    this.messageSourceTv = messageSourceTv;
    this.messageSwipe = messageSwipe;
    this.messageTimeTv = messageTimeTv;
    this.messageTitleTv = messageTitleTv;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSystemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.message_detail_tv;
      TextView messageDetailTv = rootView.findViewById(id);
      if (messageDetailTv == null) {
        break missingId;
      }

      id = R.id.message_source_tv;
      TextView messageSourceTv = rootView.findViewById(id);
      if (messageSourceTv == null) {
        break missingId;
      }

      // The root doubles as the swipe view, so no id is set or checked here and id still holds
      // message_source_tv. This does no harm because no break follows before the next assignment.
      SwipeLayout messageSwipe = (SwipeLayout) rootView;

      id = R.id.message_time_tv;
      TextView messageTimeTv = rootView.findViewById(id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.message_title_tv;
      TextView messageTitleTv = rootView.findViewById(id);
      if (messageTitleTv == null) {
        break missingId;
      }

      // The first and fourth arguments are the same cast root; a root of another type has already
      // thrown ClassCastException at the earlier cast.
      return new ItemMessageSystemBinding((SwipeLayout) rootView, messageDetailTv, messageSourceTv,
          messageSwipe, messageTimeTv, messageTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
