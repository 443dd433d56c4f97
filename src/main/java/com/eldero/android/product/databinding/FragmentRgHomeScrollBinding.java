/*
 * Gives typed, named access to the views of the fragment_rg_home_scroll layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand its root to bind. bind looks
 * up nineteen views by ID in a fixed order and passes them, with the root, to the private
 * constructor. Because bind is the only caller of that constructor, every instance holds all
 * nineteen views and none is null. If the layout lacks any of them, bind throws instead of
 * returning.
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
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eldero.android.product.R;

public final class FragmentRgHomeScrollBinding implements ViewBinding {
  /**
   * The very object given to bind, narrowed to LinearLayout. The public fields are views found
   * under it, or the root itself, since findViewById also checks the view it is called on.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout columnAddFl;

  @NonNull
  public final TextView columnDescriptionTv;

  @NonNull
  public final ToggleButton columnEditTb;

  @NonNull
  public final ImageView columnMoreIv;

  @NonNull
  public final ViewPager columnVp;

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

  @NonNull
  public final TabLayout xTablayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded. It only stores
   * references and runs no checks of its own.
   */
  private FragmentRgHomeScrollBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout columnAddFl, @NonNull TextView columnDescriptionTv,
      @NonNull ToggleButton columnEditTb, @NonNull ImageView columnMoreIv,
      @NonNull ViewPager columnVp, @NonNull RelativeLayout leftRl, @NonNull View lineView,
      @NonNull ImageView ruIv, @NonNull TextView searchEt, @NonNull LinearLayout searchTopLl,
      @NonNull View statusBar, @NonNull LinearLayout topLl, @NonNull TextView topMineTv,
      @NonNull ImageView topScanIv, @NonNull ImageView topYuyinIv, @NonNull LinearLayout userRl,
      @NonNull TextView weatherStatusTv, @NonNull TextView weatherValueTv,
      @NonNull TabLayout xTablayout) {
    this.rootView = rootView;
    this.columnAddFl = columnAddFl;
    this.columnDescriptionTv = columnDescriptionTv;
    this.columnEditTb = columnEditTb;
    this.columnMoreIv = columnMoreIv;
    this.columnVp = columnVp;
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
    this.xTablayout = xTablayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's own layout_ attributes have no parent to
   * resolve against. The caller must add the returned root to a hierarchy and give it layout
   * params.
   */
  @NonNull
  public static FragmentRgHomeScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRgHomeScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return the parent instead of the
    // layout's root, and bind would then search and cast the wrong view. The parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_rg_home_scroll, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains a view for every ID below. Otherwise the call
   * ends in a NullPointerException for a missing ID, or a ClassCastException for a wrong root or
   * view type.
   */
  @NonNull
  public static FragmentRgHomeScrollBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves id holding exactly the ID
    // that came back null. Lookups stop at the first miss, so views later in the order are not
    // checked.
    missingId: {
      id = R.id.column_add_fl;
      FrameLayout columnAddFl = rootView.findViewById(id);
      if (columnAddFl == null) {
        break missingId;
      }

      id = R.id.column_description_tv;
      TextView columnDescriptionTv = rootView.findViewById(id);
      if (columnDescriptionTv == null) {
        break missingId;
      }

      id = R.id.column_edit_tb;
      ToggleButton columnEditTb = rootView.findViewById(id);
      if (columnEditTb == null) {
        break missingId;
      }

      id = R.id.column_more_iv;
      ImageView columnMoreIv = rootView.findViewById(id);
      if (columnMoreIv == null) {
        break missingId;
      }

      id = R.id.column_vp;
      ViewPager columnVp = rootView.findViewById(id);
      if (columnVp == null) {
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

      id = R.id.xTablayout;
      TabLayout xTablayout = rootView.findViewById(id);
      if (xTablayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The root is cast here, after the
      // lookups, so a wrong root type surfaces as a ClassCastException only when every ID is
      // present.
      return new FragmentRgHomeScrollBinding((LinearLayout) rootView, columnAddFl,
          columnDescriptionTv, columnEditTb, columnMoreIv, columnVp, leftRl, lineView, ruIv,
          searchEt, searchTopLl, statusBar, topLl, topMineTv, topScanIv, topYuyinIv, userRl,
          weatherStatusTv, weatherValueTv, xTablayout);
    }
    // Example: if column_vp is absent, the four lookups before it succeed and the fifth returns
    // null. id is then R.id.column_vp, getResourceName gives its full name in package:id/column_vp
    // form, and the message ends with it. A second missing view is reported only once this one is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
