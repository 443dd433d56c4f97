/*
 * Wraps the num_item_gridview layout, whose LinearLayout root holds one ImageView and two
 * TextViews. inflate builds the tree and passes it to bind, which checks all three ids before
 * constructing the binding, so fields are non-null once an instance exists.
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

public final class NumItemGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgUrl;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView sureNumTv;

  private NumItemGridviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUrl,
      @NonNull TextView proName, @NonNull TextView sureNumTv) {
    this.rootView = rootView;
    this.imgUrl = imgUrl;
    this.proName = proName;
    this.sureNumTv = sureNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given container layout params;
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not parent; parent only
    // shapes layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.num_item_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumItemGridviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order imgUrl, proName, sure_num_tv, and the first one not found is
      // the one named in the exception.
      id = R.id.imgUrl;
      ImageView imgUrl = rootView.findViewById(id);
      if (imgUrl == null) {
        break missingId;
      }

      id = R.id.proName;
      TextView proName = rootView.findViewById(id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.sure_num_tv;
      TextView sureNumTv = rootView.findViewById(id);
      if (sureNumTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new NumItemGridviewBinding((LinearLayout) rootView, imgUrl, proName, sureNumTv);
    }
    // getResourceName turns the int id into its package:id/name form so the message names the
    // missing view, e.g. package:id/proName when only proName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
