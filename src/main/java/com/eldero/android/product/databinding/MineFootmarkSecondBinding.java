/*
 * Wraps the mine_footmark_second layout and exposes its delete_tv TextView as a typed field beside
 * the LinearLayout root. Both inflate overloads end in bind, which can also take a view that is
 * already inflated, and an instance exists only once every required view has been found.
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

public final class MineFootmarkSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteTv;

  private MineFootmarkSecondBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteTv) {
    this.rootView = rootView;
    this.deleteTv = deleteTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFootmarkSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFootmarkSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_footmark_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFootmarkSecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete_tv;
      TextView deleteTv = (TextView) rootView.findViewById(id);
      if (deleteTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new MineFootmarkSecondBinding((LinearLayout) rootView, deleteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
