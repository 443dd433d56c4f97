/*
 * Binds the expection_empty layout, keeping its LinearLayout root and the TextView found by
 * expection_tip_tv, resolved once in bind so callers can set the tip text without repeated
 * lookups. Both inflate overloads end in bind.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class ExpectionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expectionTipTv;

  private ExpectionEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView expectionTipTv) {
    this.rootView = rootView;
    this.expectionTipTv = expectionTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpectionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpectionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expection_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpectionEmptyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.expection_tip_tv;
      TextView expectionTipTv = rootView.findViewById(id);
      if (expectionTipTv == null) {
        break missingId;
      }

      // Only reached when the text view was found; the root itself is cast, so bind needs the
      // layout's LinearLayout root.
      return new ExpectionEmptyBinding((LinearLayout) rootView, expectionTipTv);
    }
    // Names the failing id, as package:id/expection_tip_tv, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
