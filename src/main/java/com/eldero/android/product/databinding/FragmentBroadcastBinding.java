/*
 * Binds the fragment_broadcast layout, keeping its LinearLayout root and the click_tv TextView;
 * inflate reads the layout and calls bind, which fails at once if that view is absent.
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

public final class FragmentBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clickTv;

  private FragmentBroadcastBinding(@NonNull LinearLayout rootView, @NonNull TextView clickTv) {
    this.rootView = rootView;
    this.clickTv = clickTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; the optional addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.click_tv;
      TextView clickTv = rootView.findViewById(id);
      if (clickTv == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be the layout's LinearLayout; passing a child
      // view throws ClassCastException.
      return new FragmentBroadcastBinding((LinearLayout) rootView, clickTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up here as a NullPointerException naming the id, not as a later null
    // dereference in the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
