/*
 * Binds a notice item layout, with a LinearLayout root, to typed fields for its thumbnail, content
 * container, date and title. inflate builds the tree from the layout resource and passes it to
 * bind. bind checks the four children in order and, if all exist, builds the binding. If any child
 * is missing, bind throws a NullPointerException naming the first missing ID.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class SystemNoticeItemBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoticeThumb;

  @NonNull
  public final LinearLayout llNoticeContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoticeTitle;

  private SystemNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoticeThumb, @NonNull LinearLayout llNoticeContent,
      @NonNull TextView tvDate, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivNoticeThumb = ivNoticeThumb;
    this.llNoticeContent = llNoticeContent;
    this.tvDate = tvDate;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.system_notice_item, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each search, so a break leaves it naming the failed child. If
    // ivNoticeThumb and llNoticeContent are found but tvDate is not, the error names R.id.tvDate
    // and tvNoticeTitle is not searched for.
    missingId: {
      id = R.id.ivNoticeThumb;
      ImageView ivNoticeThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeThumb == null) {
        break missingId;
      }

      id = R.id.llNoticeContent;
      LinearLayout llNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNoticeTitle;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException here.
      return new SystemNoticeItemBinding((LinearLayout) rootView, ivNoticeThumb, llNoticeContent,
          tvDate, tvNoticeTitle);
    }
    // Runs only after a break from the block above, and turns the failing ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
