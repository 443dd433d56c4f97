/*
 * Wraps one inflated R.layout.lifepage_fragment view tree and exposes sixteen of its child views
 * as final fields, so callers need no lookups of their own. Either inflate overload builds the
 * tree and passes its root to bind. bind finds each child by resource ID and only then calls the
 * private constructor, so an instance exists only when all sixteen views were found. getRoot hands
 * back that root for placing in a window or fragment, and the fields stay tied to that one tree
 * for the binding's lifetime.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;
import com.eldero.android.widget.JmStatusView;

public final class LifepageFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to this class; a root of any other class
   * fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final RelativeLayout leftRl;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView ruIv;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final LinearLayout searchTopLl;

  @NonNull
  public final View statusBar;

  /**
   * Typed to the project's JmStatusView, so in bind a view under status_view of another class
   * makes the assignment fail with ClassCastException.
   */
  @NonNull
  public final JmStatusView statusView;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView topMineTv;

  @NonNull
  public final ImageView topScanIv;

  @NonNull
  public final ImageView topYuyinIv;

  @NonNull
  public final LinearLayout userRl;

  @NonNull
  public final TextView weatherStatusTv;

  @NonNull
  public final TextView weatherValueTv;

  /**
   * Private so that only bind creates instances, after it has checked that every argument is
   * non-null; it only stores the references.
   */
  private LifepageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView imageLoading, @NonNull RelativeLayout leftRl, @NonNull View lineView,
      @NonNull ImageView ruIv, @NonNull TextView searchEt, @NonNull LinearLayout searchTopLl,
      @NonNull View statusBar, @NonNull JmStatusView statusView, @NonNull LinearLayout topLl,
      @NonNull TextView topMineTv, @NonNull ImageView topScanIv, @NonNull ImageView topYuyinIv,
      @NonNull LinearLayout userRl, @NonNull TextView weatherStatusTv,
      @NonNull TextView weatherValueTv) {
    this.rootView = rootView;
    this.container = container;
    this.imageLoading = imageLoading;
    this.leftRl = leftRl;
    this.lineView = lineView;
    this.ruIv = ruIv;
    this.searchEt = searchEt;
    this.searchTopLl = searchTopLl;
    this.statusBar = statusBar;
    this.statusView = statusView;
    this.topLl = topLl;
    this.topMineTv = topMineTv;
    this.topScanIv = topScanIv;
    this.topYuyinIv = topYuyinIv;
    this.userRl = userRl;
    this.weatherStatusTv = weatherStatusTv;
    this.weatherValueTv = weatherValueTv;
  }

  /**
   * Returns the stored root reference, the same view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LifepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is then
   * dereferenced.
   */
  @NonNull
  public static LifepageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater would otherwise return parent instead of the
    // new root, and bind needs the new root. parent is still passed so the root's layout
    // attributes are resolved against it.
    View root = inflater.inflate(R.layout.lifepage_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LifepageFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried; after a failed lookup it still holds that ID, which
    // the code after the block turns into the error message.
    int id;
    // Each null lookup breaks out of this labelled block and skips the constructor, so the return
    // at its end is the only way out without an exception. Lookups run in field order and stop at
    // the first missing view, so only that one is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ImageView imageLoading = rootView.findViewById(id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.left_rl;
      RelativeLayout leftRl = rootView.findViewById(id);
      if (leftRl == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ru_iv;
      ImageView ruIv = rootView.findViewById(id);
      if (ruIv == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_top_ll;
      LinearLayout searchTopLl = rootView.findViewById(id);
      if (searchTopLl == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_view;
      JmStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = rootView.findViewById(id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.top_mine_tv;
      TextView topMineTv = rootView.findViewById(id);
      if (topMineTv == null) {
        break missingId;
      }

      id = R.id.top_scan_iv;
      ImageView topScanIv = rootView.findViewById(id);
      if (topScanIv == null) {
        break missingId;
      }

      id = R.id.top_yuyin_iv;
      ImageView topYuyinIv = rootView.findViewById(id);
      if (topYuyinIv == null) {
        break missingId;
      }

      id = R.id.user_rl;
      LinearLayout userRl = rootView.findViewById(id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.weather_status_tv;
      TextView weatherStatusTv = rootView.findViewById(id);
      if (weatherStatusTv == null) {
        break missingId;
      }

      id = R.id.weather_value_tv;
      TextView weatherValueTv = rootView.findViewById(id);
      if (weatherValueTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root must also be a
      // RelativeLayout or this cast throws.
      return new LifepageFragmentBinding((RelativeLayout) rootView, container, imageLoading,
          leftRl, lineView, ruIv, searchEt, searchTopLl, statusBar, statusView, topLl, topMineTv,
          topScanIv, topYuyinIv, userRl, weatherStatusTv, weatherValueTv);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/weather_value_tv
    // when the last lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
