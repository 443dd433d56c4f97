/*
 * Binds the activity_splash layout, whose root is a RelativeLayout, into final typed fields for
 * its logo, background and download images, title text, jump area, a RoundProgressBar and a
 * JmStatusView. Callers get an instance from inflate or bind. Both reach bind, which looks up
 * seven ids in order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.product.widget.RoundProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout here, unlike the LinearLayout roots of the other bindings.
   * bind therefore accepts only a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout logoRl;

  @NonNull
  public final ImageView splashBgIv;

  @NonNull
  public final ImageView splashDownloadIv;

  @NonNull
  public final RelativeLayout splashJumpRl;

  @NonNull
  public final RoundProgressBar splashRoundPb;

  @NonNull
  public final TextView splashTitleTv;

  @NonNull
  public final JmStatusView statusView;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout logoRl,
      @NonNull ImageView splashBgIv, @NonNull ImageView splashDownloadIv,
      @NonNull RelativeLayout splashJumpRl, @NonNull RoundProgressBar splashRoundPb,
      @NonNull TextView splashTitleTv, @NonNull JmStatusView statusView) {
    this.rootView = rootView;
    this.logoRl = logoRl;
    this.splashBgIv = splashBgIv;
    this.splashDownloadIv = splashDownloadIv;
    this.splashJumpRl = splashJumpRl;
    this.splashRoundPb = splashRoundPb;
    this.splashTitleTv = splashTitleTv;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the splash layout's own root. This keeps the
    // cast in bind valid even when a parent is given, since addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.logo_rl;
      RelativeLayout logoRl = rootView.findViewById(id);
      if (logoRl == null) {
        break missingId;
      }

      id = R.id.splash_bg_iv;
      ImageView splashBgIv = rootView.findViewById(id);
      if (splashBgIv == null) {
        break missingId;
      }

      id = R.id.splash_download_iv;
      ImageView splashDownloadIv = rootView.findViewById(id);
      if (splashDownloadIv == null) {
        break missingId;
      }

      id = R.id.splash_jump_rl;
      RelativeLayout splashJumpRl = rootView.findViewById(id);
      if (splashJumpRl == null) {
        break missingId;
      }

      id = R.id.splash_round_pb;
      // The assignment casts the result to RoundProgressBar, so an element of another class under
      // this id gives a ClassCastException, not the missing-view exception.
      RoundProgressBar splashRoundPb = rootView.findViewById(id);
      if (splashRoundPb == null) {
        break missingId;
      }

      id = R.id.splash_title_tv;
      TextView splashTitleTv = rootView.findViewById(id);
      if (splashTitleTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      // The same cast rule applies here: the element with this id must be a JmStatusView or a
      // subclass.
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless bind was given a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, logoRl, splashBgIv,
          splashDownloadIv, splashJumpRl, splashRoundPb, splashTitleTv, statusView);
    }
    // id still holds the lookup that broke out of the block, so its resource name identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
