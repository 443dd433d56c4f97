/*
 * Holds typed references to the views of the dining cards dialog layout: a confirm text view, a
 * recycler view and the root linear layout. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up each required child by id and fails with a NullPointerException
 * naming the first id it cannot find.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;

public final class DiningCardsDialogBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot. It is the same object as the public rootView field,
   * because bind passes the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  private DiningCardsDialogBinding(@NonNull LinearLayout rootView_, @NonNull TextView confirmBtn,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.confirmBtn = confirmBtn;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DiningCardsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiningCardsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here, so the parent only supplies layout params and this
    // method decides whether to attach. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dining_cards_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiningCardsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView and rootView_ end up as the same view.
      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new DiningCardsDialogBinding((LinearLayout) rootView, confirmBtn, recyclerView,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
