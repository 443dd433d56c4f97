/*
 * Connects the views of the rg_setting_activity layout to typed fields, so callers reach each row,
 * label and icon without doing their own id lookups. There are two entry points: inflate builds
 * the view tree from the layout and hands its root to bind, while bind works on a tree that
 * already exists. bind looks up every required id in a fixed order and calls the private
 * constructor only when all of them are found. The resulting object holds the root plus each child
 * in final fields, so it reflects the tree as it was at bind time.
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
import com.eldero.android.product.widget.UpdateVersionView;

/**
 * Each public field is set exactly once from a lookup in bind and is non-null by construction,
 * because bind throws before construction if any lookup fails.
 */
public final class RgSettingActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as RelativeLayout because bind casts the
   * root passed to it to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ahoutusL1;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final LinearLayout checkUpdateLl;

  @NonNull
  public final TextView checkUpdateNew;

  @NonNull
  public final TextView checkUpdateTv;

  @NonNull
  public final ImageView checkUpdateimg;

  @NonNull
  public final TextView checkVersionTv;

  @NonNull
  public final LinearLayout clearCacheL1;

  @NonNull
  public final ImageView clearCacheimg;

  @NonNull
  public final LinearLayout feedbackL1;

  @NonNull
  public final LinearLayout fontsizeL1;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final View logoutLine;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final ImageView pushChooseimg;

  @NonNull
  public final LinearLayout pushLl;

  @NonNull
  public final LinearLayout shareappL1;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLineView;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Typed as UpdateVersionView, so the layout must declare that class (or a subclass) at
   * update_version, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final UpdateVersionView updateVersion;

  @NonNull
  public final TextView zhong;

  @NonNull
  public final LinearLayout zxL1;

  /**
   * Private so that instances only come from bind, which has already rejected every null argument;
   * the constructor itself performs no checks.
   */
  private RgSettingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ahoutusL1, @NonNull TextView cacheSizeTv,
      @NonNull LinearLayout checkUpdateLl, @NonNull TextView checkUpdateNew,
      @NonNull TextView checkUpdateTv, @NonNull ImageView checkUpdateimg,
      @NonNull TextView checkVersionTv, @NonNull LinearLayout clearCacheL1,
      @NonNull ImageView clearCacheimg, @NonNull LinearLayout feedbackL1,
      @NonNull LinearLayout fontsizeL1, @NonNull ImageView leftIv, @NonNull View logoutLine,
      @NonNull TextView logoutTv, @NonNull ImageView pushChooseimg, @NonNull LinearLayout pushLl,
      @NonNull LinearLayout shareappL1, @NonNull TextView titleTv, @NonNull View topLineView,
      @NonNull RelativeLayout topRl, @NonNull UpdateVersionView updateVersion,
      @NonNull TextView zhong, @NonNull LinearLayout zxL1) {
    this.rootView = rootView;
    this.ahoutusL1 = ahoutusL1;
    this.cacheSizeTv = cacheSizeTv;
    this.checkUpdateLl = checkUpdateLl;
    this.checkUpdateNew = checkUpdateNew;
    this.checkUpdateTv = checkUpdateTv;
    this.checkUpdateimg = checkUpdateimg;
    this.checkVersionTv = checkVersionTv;
    this.clearCacheL1 = clearCacheL1;
    this.clearCacheimg = clearCacheimg;
    this.feedbackL1 = feedbackL1;
    this.fontsizeL1 = fontsizeL1;
    this.leftIv = leftIv;
    this.logoutLine = logoutLine;
    this.logoutTv = logoutTv;
    this.pushChooseimg = pushChooseimg;
    this.pushLl = pushLl;
    this.shareappL1 = shareappL1;
    this.titleTv = titleTv;
    this.topLineView = topLineView;
    this.topRl = topRl;
    this.updateVersion = updateVersion;
    this.zhong = zhong;
    this.zxL1 = zxL1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RgSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree: with no parent the root gets no layout params from a container, and
    // with false it is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent; the parent is still passed so that its layout params apply to the
    // root.
    View root = inflater.inflate(R.layout.rg_setting_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; attaching after inflation keeps the root itself available for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order written. For example, if ahoutus_l1 is found but cache_size_tv is
   * not, id still holds R.id.cache_size_tv when control leaves the block, and that id is the one
   * named in the exception.
   */
  @NonNull
  public static RgSettingActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A labeled block rather than a loop: each failed lookup jumps past the return to the error
    // code, and reaching the return means all 23 lookups succeeded.
    missingId: {
      id = R.id.ahoutus_l1;
      // findViewById searches the root and its descendants. Its generic result is cast by this
      // assignment, so a view of another type under this id throws ClassCastException here instead
      // of breaking out.
      LinearLayout ahoutusL1 = rootView.findViewById(id);
      if (ahoutusL1 == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      TextView cacheSizeTv = rootView.findViewById(id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.check_update_ll;
      LinearLayout checkUpdateLl = rootView.findViewById(id);
      if (checkUpdateLl == null) {
        break missingId;
      }

      id = R.id.check_update_new;
      TextView checkUpdateNew = rootView.findViewById(id);
      if (checkUpdateNew == null) {
        break missingId;
      }

      id = R.id.check_update_tv;
      TextView checkUpdateTv = rootView.findViewById(id);
      if (checkUpdateTv == null) {
        break missingId;
      }

      id = R.id.check_updateimg;
      ImageView checkUpdateimg = rootView.findViewById(id);
      if (checkUpdateimg == null) {
        break missingId;
      }

      id = R.id.check_version_tv;
      TextView checkVersionTv = rootView.findViewById(id);
      if (checkVersionTv == null) {
        break missingId;
      }

      id = R.id.clear_cache_l1;
      LinearLayout clearCacheL1 = rootView.findViewById(id);
      if (clearCacheL1 == null) {
        break missingId;
      }

      id = R.id.clear_cacheimg;
      ImageView clearCacheimg = rootView.findViewById(id);
      if (clearCacheimg == null) {
        break missingId;
      }

      id = R.id.feedback_l1;
      LinearLayout feedbackL1 = rootView.findViewById(id);
      if (feedbackL1 == null) {
        break missingId;
      }

      id = R.id.fontsize_l1;
      LinearLayout fontsizeL1 = rootView.findViewById(id);
      if (fontsizeL1 == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.logout_line;
      // Looked up as a plain View, so any view class may sit at logout_line; only its presence is
      // checked.
      View logoutLine = rootView.findViewById(id);
      if (logoutLine == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = rootView.findViewById(id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.push_chooseimg;
      ImageView pushChooseimg = rootView.findViewById(id);
      if (pushChooseimg == null) {
        break missingId;
      }

      id = R.id.push_ll;
      LinearLayout pushLl = rootView.findViewById(id);
      if (pushLl == null) {
        break missingId;
      }

      id = R.id.shareapp_l1;
      LinearLayout shareappL1 = rootView.findViewById(id);
      if (shareappL1 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.update_version;
      UpdateVersionView updateVersion = rootView.findViewById(id);
      if (updateVersion == null) {
        break missingId;
      }

      id = R.id.zhong;
      TextView zhong = rootView.findViewById(id);
      if (zhong == null) {
        break missingId;
      }

      id = R.id.zx_l1;
      LinearLayout zxL1 = rootView.findViewById(id);
      if (zxL1 == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a RelativeLayout; a root of another class
      // throws ClassCastException even when every child was found.
      return new RgSettingActivityBinding((RelativeLayout) rootView, ahoutusL1, cacheSizeTv,
          checkUpdateLl, checkUpdateNew, checkUpdateTv, checkUpdateimg, checkVersionTv,
          clearCacheL1, clearCacheimg, feedbackL1, fontsizeL1, leftIv, logoutLine, logoutTv,
          pushChooseimg, pushLl, shareappL1, titleTv, topLineView, topRl, updateVersion, zhong,
          zxL1);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so callers never hold an instance with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
