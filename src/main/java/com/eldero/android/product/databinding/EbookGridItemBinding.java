/*
 * Holds the inflated ebook_grid_item root and its single image view; inflate reads the layout and
 * passes the root to bind, which checks that the image is present before building the instance.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class EbookGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookcover;

  private EbookGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookcover) {
    this.rootView = rootView;
    this.ivBookcover = ivBookcover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbookGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by the addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ebook_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookGridItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_bookcover;
      ImageView ivBookcover = rootView.findViewById(id);
      if (ivBookcover == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException; if iv_bookcover is
      // missing, control skips this return and the id's resource name goes into the
      // NullPointerException.
      return new EbookGridItemBinding((LinearLayout) rootView, ivBookcover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
