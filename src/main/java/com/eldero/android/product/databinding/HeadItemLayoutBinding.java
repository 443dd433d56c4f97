/*
 * Binds the head_item_layout layout: a LinearLayout root with a TextView, changeBtnTv, and an
 * ImageView, ivHead. Both inflate overloads end in bind. bind finds the two views by ID, throws
 * naming the first ID not found, and otherwise builds the binding through the private constructor.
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

public final class HeadItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeBtnTv;

  @NonNull
  public final ImageView ivHead;

  /**
   * Reachable only through bind, so both fields are always non-null.
   */
  private HeadItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView changeBtnTv,
      @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.changeBtnTv = changeBtnTv;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind must
    // receive. Attaching is done separately just after.
    View root = inflater.inflate(R.layout.head_item_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides the error: with both views missing, only change_btn_tv is reported, because
    // the break happens at its lookup.
    missingId: {
      id = R.id.change_btn_tv;
      TextView changeBtnTv = rootView.findViewById(id);
      if (changeBtnTv == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A non-LinearLayout root therefore fails
      // with a ClassCastException only when both IDs are present.
      return new HeadItemLayoutBinding((LinearLayout) rootView, changeBtnTv, ivHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
