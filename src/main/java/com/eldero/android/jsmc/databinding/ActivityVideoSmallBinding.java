/*
 * Binds the small video layout, a RelativeLayout root holding another RelativeLayout, a
 * JmStatusView and a RecyclerView, to typed final fields. inflate builds the tree from
 * activity_video_small, optionally adds it to a parent, and passes it to bind. bind resolves the
 * three children by ID in order and constructs the binding only if none is null. Otherwise it
 * throws a NullPointerException whose message carries the missing view's resource name.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;
import com.eldero.android.widget.JmStatusView;

public final class ActivityVideoSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backRl;

  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final RecyclerView videoRv;

  private ActivityVideoSmallBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout backRl,
      @NonNull JmStatusView statusView, @NonNull RecyclerView videoRv) {
    this.rootView = rootView;
    this.backRl = backRl;
    this.statusView = statusView;
    this.videoRv = videoRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach disabled, which is the only combination of the
    // three-argument form that needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters at this point; it is not yet attached.
    View root = inflater.inflate(R.layout.activity_video_small, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSmallBinding bind(@NonNull View rootView) {
    // One labeled block handles all lookups. Any null result breaks out to the shared failure path
    // below, while success returns from inside the block.
    int id;
    missingId: {
      id = R.id.back_rl;
      RelativeLayout backRl = rootView.findViewById(id);
      if (backRl == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.video_rv;
      RecyclerView videoRv = rootView.findViewById(id);
      if (videoRv == null) {
        break missingId;
      }

      // Reached only when back_rl, status_view and video_rv were all found. The root is cast to
      // RelativeLayout and throws ClassCastException if the layout root differs.
      return new ActivityVideoSmallBinding((RelativeLayout) rootView, backRl, statusView, videoRv);
    }
    // id names whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
