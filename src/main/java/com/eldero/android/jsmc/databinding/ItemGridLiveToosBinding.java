/*
 * Holds typed references to the two child views of the item_grid_live_toos layout, whose root is a
 * RelativeLayout. Both inflate overloads pass the root to bind, which finds liveToosIv and
 * liveToosTv by id and throws, naming the first one missing.
 */
package com.eldero.android.jsmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.jsmc.R;

public final class ItemGridLiveToosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveToosIv;

  @NonNull
  public final TextView liveToosTv;

  private ItemGridLiveToosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveToosIv,
      @NonNull TextView liveToosTv) {
    this.rootView = rootView;
    this.liveToosIv = liveToosIv;
    this.liveToosTv = liveToosTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridLiveToosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridLiveToosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the inflated root rather than parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_live_toos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridLiveToosBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if live_toos_tv is absent, live_toos_iv passes and the message names live_toos_tv.
    int id;
    missingId: {
      id = R.id.live_toos_iv;
      ImageView liveToosIv = rootView.findViewById(id);
      if (liveToosIv == null) {
        break missingId;
      }

      id = R.id.live_toos_tv;
      TextView liveToosTv = rootView.findViewById(id);
      if (liveToosTv == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new ItemGridLiveToosBinding((RelativeLayout) rootView, liveToosIv, liveToosTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
