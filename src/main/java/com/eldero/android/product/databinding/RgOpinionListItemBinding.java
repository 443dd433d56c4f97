/*
 * Holds typed references to the four TextViews of the rg_opinion_list_item layout, whose root is a
 * RelativeLayout. inflate creates the view tree and hands it to bind. bind finds each child by id,
 * then either returns the filled holder or throws, naming the first id it could not find.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class RgOpinionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView opinionlistItemContent;

  @NonNull
  public final TextView opinionlistItemTime;

  @NonNull
  public final TextView opinionlistItemTitle;

  @NonNull
  public final TextView replyTv;

  /**
   * Private, so the only way to get an instance is through bind, after all four lookups have
   * succeeded.
   */
  private RgOpinionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView opinionlistItemContent, @NonNull TextView opinionlistItemTime,
      @NonNull TextView opinionlistItemTitle, @NonNull TextView replyTv) {
    this.rootView = rootView;
    this.opinionlistItemContent = opinionlistItemContent;
    this.opinionlistItemTime = opinionlistItemTime;
    this.opinionlistItemTitle = opinionlistItemTitle;
    this.replyTv = replyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgOpinionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgOpinionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rg_opinion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgOpinionListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's id, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.opinionlist_item_content;
      TextView opinionlistItemContent = rootView.findViewById(id);
      if (opinionlistItemContent == null) {
        break missingId;
      }

      id = R.id.opinionlist_item_time;
      TextView opinionlistItemTime = rootView.findViewById(id);
      if (opinionlistItemTime == null) {
        break missingId;
      }

      id = R.id.opinionlist_item_title;
      TextView opinionlistItemTitle = rootView.findViewById(id);
      if (opinionlistItemTitle == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = rootView.findViewById(id);
      if (replyTv == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout raises
      // ClassCastException after all four children have been found.
      return new RgOpinionListItemBinding((RelativeLayout) rootView, opinionlistItemContent,
          opinionlistItemTime, opinionlistItemTitle, replyTv);
    }
    // Converts the failing int id into its resource entry name, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
