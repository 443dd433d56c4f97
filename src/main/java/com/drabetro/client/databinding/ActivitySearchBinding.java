/*
 * Binds the search screen layout, whose root is a LinearLayout, to typed fields for that root and
 * 21 views looked up beneath it. inflate creates the layout and hands its root to bind. bind
 * resolves the ids in a fixed order and then either builds the binding or throws, naming the first
 * missing id. backgroundLayout is not searched for: it is the root view itself cast to
 * LinearLayout, so it and getRoot return one object.
 */
package com.drabetro.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabetro.client.R;
import com.drabetro.client.view.magicindicator.TabMagicIndicator;
import com.drabetro.client.view.searchhot.HotSearchView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so any change made through this field is a change to the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final HotSearchView hotSearchView;

  @NonNull
  public final ImageView ivMostRelevantArrow;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llMostRelevantButton;

  @NonNull
  public final LinearLayout llMostRelevantPack;

  @NonNull
  public final LinearLayout llMostRelevantTabList;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final TabMagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout magicIndicatorLayout;

  @NonNull
  public final FrameLayout obscuration;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMostRelevantTab;

  @NonNull
  public final TextView tvMostRelevantText;

  @NonNull
  public final TextView tvNewestTab;

  @NonNull
  public final TextView tvSearch;

  /**
   * Declared as ImageView despite its prefix, and bind looks it up as ImageView, so the view under
   * this id must be an ImageView or a subclass or the lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSearchClean;

  /**
   * Also an ImageView, not a TextView, with the same requirement on the view under its id as
   * tvSearchClean.
   */
  @NonNull
  public final ImageView tvSearchIcon;

  @NonNull
  public final FrameLayout viewPagerContainer;

  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull EditText etSearch,
      @NonNull HotSearchView hotSearchView, @NonNull ImageView ivMostRelevantArrow,
      @NonNull View line, @NonNull LinearLayout llMostRelevantButton,
      @NonNull LinearLayout llMostRelevantPack, @NonNull LinearLayout llMostRelevantTabList,
      @NonNull LinearLayout llSearchBar, @NonNull TabMagicIndicator magicIndicator,
      @NonNull ConstraintLayout magicIndicatorLayout, @NonNull FrameLayout obscuration,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchContent,
      @NonNull TextView tvBack, @NonNull TextView tvMostRelevantTab,
      @NonNull TextView tvMostRelevantText, @NonNull TextView tvNewestTab,
      @NonNull TextView tvSearch, @NonNull ImageView tvSearchClean,
      @NonNull ImageView tvSearchIcon, @NonNull FrameLayout viewPagerContainer) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.etSearch = etSearch;
    this.hotSearchView = hotSearchView;
    this.ivMostRelevantArrow = ivMostRelevantArrow;
    this.line = line;
    this.llMostRelevantButton = llMostRelevantButton;
    this.llMostRelevantPack = llMostRelevantPack;
    this.llMostRelevantTabList = llMostRelevantTabList;
    this.llSearchBar = llSearchBar;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorLayout = magicIndicatorLayout;
    this.obscuration = obscuration;
    this.rlSearch = rlSearch;
    this.rlSearchContent = rlSearchContent;
    this.tvBack = tvBack;
    this.tvMostRelevantTab = tvMostRelevantTab;
    this.tvMostRelevantText = tvMostRelevantText;
    this.tvNewestTab = tvNewestTab;
    this.tvSearch = tvSearch;
    this.tvSearchClean = tvSearchClean;
    this.tvSearchIcon = tvSearchIcon;
    this.viewPagerContainer = viewPagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root comes back; passing parent still lets
    // the root's layout params be generated for that parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The root is cast directly, with no lookup and no break. A root that is not a LinearLayout
      // throws ClassCastException before any child is searched, and id is not yet assigned at that
      // point.
      LinearLayout backgroundLayout = (LinearLayout) rootView;

      id = R.id.etSearch;
      // The generic lookup result is cast on assignment, so a view of the wrong class under an id
      // throws ClassCastException instead of being reported as missing.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.hotSearchView;
      HotSearchView hotSearchView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchView == null) {
        break missingId;
      }

      id = R.id.ivMostRelevantArrow;
      ImageView ivMostRelevantArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMostRelevantArrow == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llMostRelevantButton;
      LinearLayout llMostRelevantButton = ViewBindings.findChildViewById(rootView, id);
      if (llMostRelevantButton == null) {
        break missingId;
      }

      id = R.id.llMostRelevantPack;
      LinearLayout llMostRelevantPack = ViewBindings.findChildViewById(rootView, id);
      if (llMostRelevantPack == null) {
        break missingId;
      }

      id = R.id.llMostRelevantTabList;
      LinearLayout llMostRelevantTabList = ViewBindings.findChildViewById(rootView, id);
      if (llMostRelevantTabList == null) {
        break missingId;
      }

      id = R.id.llSearchBar;
      LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      // Found by id like the plain views; a custom view class is handled no differently, but the
      // view under this id must be a TabMagicIndicator.
      TabMagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.magicIndicatorLayout;
      ConstraintLayout magicIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.obscuration;
      FrameLayout obscuration = ViewBindings.findChildViewById(rootView, id);
      if (obscuration == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSearchContent;
      RelativeLayout rlSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvMostRelevantTab;
      TextView tvMostRelevantTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMostRelevantTab == null) {
        break missingId;
      }

      id = R.id.tvMostRelevantText;
      TextView tvMostRelevantText = ViewBindings.findChildViewById(rootView, id);
      if (tvMostRelevantText == null) {
        break missingId;
      }

      id = R.id.tvNewestTab;
      TextView tvNewestTab = ViewBindings.findChildViewById(rootView, id);
      if (tvNewestTab == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchClean;
      ImageView tvSearchClean = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClean == null) {
        break missingId;
      }

      id = R.id.tvSearchIcon;
      ImageView tvSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchIcon == null) {
        break missingId;
      }

      id = R.id.viewPagerContainer;
      FrameLayout viewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout a second time here. It is the same reference as
      // backgroundLayout, so both fields end up pointing at the root.
      return new ActivitySearchBinding((LinearLayout) rootView, backgroundLayout, etSearch,
          hotSearchView, ivMostRelevantArrow, line, llMostRelevantButton, llMostRelevantPack,
          llMostRelevantTabList, llSearchBar, magicIndicator, magicIndicatorLayout, obscuration,
          rlSearch, rlSearchContent, tvBack, tvMostRelevantTab, tvMostRelevantText, tvNewestTab,
          tvSearch, tvSearchClean, tvSearchIcon, viewPagerContainer);
    }
    // Example: if obscuration is missing, the lookups from etSearch through magicIndicatorLayout
    // succeed, id is left as R.id.obscuration, and the message ends with its name in
    // package:id/obscuration form. Views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a fully populated binding or an
    // exception that names the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
