/*
 * Binds the views of the rg_normal_bar layout to typed public fields, so callers reach them
 * without repeated id lookups. A caller either calls inflate, which builds the view tree and
 * passes it to bind, or passes an already inflated root straight to bind. bind looks each child up
 * by id in a fixed order and builds the holder only when every one is found. The root view also
 * fills the topLl field.
 */
package com.eldero.android.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.product.R;

public final class RgNormalBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this LinearLayout as the top of the
   * bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Holds the same object as rootView, because bind assigns the cast root here instead of looking
   * up a child.
   */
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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private RgNormalBarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout leftRl,
      @NonNull View lineView, @NonNull ImageView ruIv, @NonNull TextView searchEt,
      @NonNull LinearLayout searchTopLl, @NonNull View statusBar, @NonNull LinearLayout topLl,
      @NonNull TextView topMineTv, @NonNull ImageView topScanIv, @NonNull ImageView topYuyinIv,
      @NonNull LinearLayout userRl, @NonNull TextView weatherStatusTv,
      @NonNull TextView weatherValueTv) {
    this.rootView = rootView;
    this.leftRl = leftRl;
    this.lineView = lineView;
    this.ruIv = ruIv;
    this.searchEt = searchEt;
    this.searchTopLl = searchTopLl;
    this.statusBar = statusBar;
    this.topLl = topLl;
    this.topMineTv = topMineTv;
    this.topScanIv = topScanIv;
    this.topYuyinIv = topYuyinIv;
    this.userRl = userRl;
    this.weatherStatusTv = weatherStatusTv;
    this.weatherValueTv = weatherValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgNormalBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. Attaching is
   * done afterwards with addView. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static RgNormalBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rg_normal_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgNormalBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id holding
    // exactly the id that was not found.
    missingId: {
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

      // The cast sits in the middle of the sequence, so a root of the wrong type fails here before
      // top_mine_tv and the later ids are checked.
      LinearLayout topLl = (LinearLayout) rootView;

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

      return new RgNormalBarBinding((LinearLayout) rootView, leftRl, lineView, ruIv, searchEt,
          searchTopLl, statusBar, topLl, topMineTv, topScanIv, topYuyinIv, userRl, weatherStatusTv,
          weatherValueTv);
    }
    // getResourceName turns the int id into its package:type/entry name. For example, a missing
    // top_scan_iv is reported by that entry name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
