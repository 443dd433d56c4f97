/*
 * Holds direct references to the top bar's views so callers can reach the left, right and title
 * views without repeated lookups. inflate adds the layout to a required parent and then bind
 * searches that parent, so getRoot returns the parent itself, not a new subtree. bind looks up
 * each required ID in a fixed order and fails on the first one that is absent.
 */
package com.eldero.android.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.widget.R;

import java.util.Objects;

public final class JmTopbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final ImageView topbarLeftIv;

  @NonNull
  public final ImageView topbarRightIv;

  @NonNull
  public final ImageView topbarRightOneIv;

  @NonNull
  public final TextView topbarTitleTv;

  private JmTopbarLayoutBinding(@NonNull View rootView, @NonNull LinearLayout llRight,
      @NonNull ImageView topbarLeftIv, @NonNull ImageView topbarRightIv,
      @NonNull ImageView topbarRightOneIv, @NonNull TextView topbarTitleTv) {
    this.rootView = rootView;
    this.llRight = llRight;
    this.topbarLeftIv = topbarLeftIv;
    this.topbarRightIv = topbarRightIv;
    this.topbarRightOneIv = topbarRightOneIv;
    this.topbarTitleTv = topbarTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JmTopbarLayoutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that when a lookup returns null and the labeled block is
    // left, the error names that exact view.
    int id;
    missingId: {
      id = R.id.ll_right;
      LinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.topbar_left_iv;
      ImageView topbarLeftIv = rootView.findViewById(id);
      if (topbarLeftIv == null) {
        break missingId;
      }

      id = R.id.topbar_right_iv;
      ImageView topbarRightIv = rootView.findViewById(id);
      if (topbarRightIv == null) {
        break missingId;
      }

      id = R.id.topbar_right_one_iv;
      ImageView topbarRightOneIv = rootView.findViewById(id);
      if (topbarRightOneIv == null) {
        break missingId;
      }

      id = R.id.topbar_title_tv;
      TextView topbarTitleTv = rootView.findViewById(id);
      if (topbarTitleTv == null) {
        break missingId;
      }

      return new JmTopbarLayoutBinding(rootView, llRight, topbarLeftIv, topbarRightIv,
          topbarRightOneIv, topbarTitleTv);
    }
    // Reached only through a break; for example, if ll_right is found but topbar_left_iv is not,
    // id holds R.id.topbar_left_iv and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JmTopbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException naming parent before any inflation, since this layout can
    // only be bound through a parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so bind below searches
    // parent rather than a standalone root.
    inflater.inflate(R.layout.jm_topbar_layout, parent);
    return JmTopbarLayoutBinding.bind(parent);
  }
}
