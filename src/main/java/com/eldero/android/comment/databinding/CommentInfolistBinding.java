/*
 * Holds the views of the comment list screen layout, comment_infolist, and binds them by id.
 * inflate builds the layout without attaching it, adds it to the parent only if asked, and then
 * passes the root to bind. bind looks up each required child and throws as soon as one is missing.
 * The root must be a LinearLayout because bind casts it.
 */
package com.eldero.android.comment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.comment.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.widget.SingleLayoutListView;

public final class CommentInfolistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SingleLayoutListView commentList;

  @NonNull
  public final TextView commentWriteTv;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final JmTopBar topToolbar;

  private CommentInfolistBinding(@NonNull LinearLayout rootView,
      @NonNull SingleLayoutListView commentList, @NonNull TextView commentWriteTv,
      @NonNull JmStatusView statusView, @NonNull JmTopBar topToolbar) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.commentWriteTv = commentWriteTv;
    this.statusView = statusView;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentInfolistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is only valid because attachToParent is false here; calling the three-argument
    // form with true and a null parent would throw.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentInfolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind always receives the inflated view. The parent still supplies its layout params.
    View root = inflater.inflate(R.layout.comment_infolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentInfolistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization pass and gain some speed.
    int id;
    // The labeled block lets any missing view jump straight to the error, with id holding the
    // first id that was not found. Lookups run in this order, so the message names the earliest
    // missing view.
    missingId: {
      id = R.id.comment_list;
      SingleLayoutListView commentList = rootView.findViewById(id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_write_tv;
      TextView commentWriteTv = rootView.findViewById(id);
      if (commentWriteTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_toolbar;
      JmTopBar topToolbar = rootView.findViewById(id);
      if (topToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CommentInfolistBinding((LinearLayout) rootView, commentList, commentWriteTv,
          statusView, topToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the comment_write_tv view is missing, id holds that resource id and the message
    // gives its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
