/*
 * Holds typed references to one feedback list row: a RelativeLayout root and text views for
 * content, time and title. inflate creates the row layout and passes it to bind, which finds each
 * required view by id in order. bind returns the binding only when all three are present, and
 * otherwise throws with the name of the first missing id.
 */
package com.eldero.android.opinion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.opinion.R;

public final class ProductOpinionListItemBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final TextView opinionlistItemContent;

  @NonNull
  public final TextView opinionlistItemTime;

  @NonNull
  public final TextView opinionlistItemTitle;

  private ProductOpinionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView opinionlistItemContent, @NonNull TextView opinionlistItemTime,
      @NonNull TextView opinionlistItemTitle) {
    this.rootView = rootView;
    this.opinionlistItemContent = opinionlistItemContent;
    this.opinionlistItemTime = opinionlistItemTime;
    this.opinionlistItemTitle = opinionlistItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductOpinionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is left detached, so it is up to the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductOpinionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the parent's layout params without attaching.
    // The row is only added when the caller asks, and then parent must not be null.
    View root = inflater.inflate(R.layout.product_opinion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductOpinionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before testing for null. If opinionlist_item_time is missing, id still
    // holds that id when the break jumps to the error path.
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

      // Casting to RelativeLayout requires the row layout's root to be one.
      return new ProductOpinionListItemBinding((RelativeLayout) rootView, opinionlistItemContent,
          opinionlistItemTime, opinionlistItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
