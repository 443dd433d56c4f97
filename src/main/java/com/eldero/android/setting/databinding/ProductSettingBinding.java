/*
 * Binds the product_setting layout to typed view fields. The inflate methods inflate the layout
 * and pass its root to bind, which looks up every child by ID and then calls the private
 * constructor once all of them are found. The root must be a RelativeLayout, because bind casts it
 * to one. After construction the binding holds fixed references, and getRoot hands back the root
 * view for the caller to place on screen.
 */
package com.eldero.android.setting.databinding;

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

import com.eldero.android.setting.R;
import com.eldero.android.widget.VersionUpdateView;

/**
 * Every public field below is non-null once an instance exists, because bind is the only path to
 * the constructor and it null-checks each lookup first.
 */
public final class ProductSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the cast RelativeLayout and returned unchanged by every
   * getRoot call.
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

  /**
   * Declared as a plain View, so any view class carrying this ID satisfies the lookup.
   */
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
   * A custom widget type. Because findViewById is generic, the layout element with this ID must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VersionUpdateView updateVersion;

  @NonNull
  public final TextView zhong;

  @NonNull
  public final LinearLayout zxL1;

  /**
   * Private, so instances come only from bind. That means every argument has already passed a null
   * check and needs no further validation here.
   */
  private ProductSettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ahoutusL1,
      @NonNull TextView cacheSizeTv, @NonNull LinearLayout checkUpdateLl,
      @NonNull TextView checkUpdateNew, @NonNull TextView checkUpdateTv,
      @NonNull ImageView checkUpdateimg, @NonNull TextView checkVersionTv,
      @NonNull LinearLayout clearCacheL1, @NonNull ImageView clearCacheimg,
      @NonNull LinearLayout feedbackL1, @NonNull LinearLayout fontsizeL1, @NonNull ImageView leftIv,
      @NonNull View logoutLine, @NonNull TextView logoutTv, @NonNull ImageView pushChooseimg,
      @NonNull LinearLayout pushLl, @NonNull LinearLayout shareappL1, @NonNull TextView titleTv,
      @NonNull View topLineView, @NonNull RelativeLayout topRl,
      @NonNull VersionUpdateView updateVersion, @NonNull TextView zhong,
      @NonNull LinearLayout zxL1) {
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

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root element are not
   * resolved against any container.
   */
  @NonNull
  public static ProductSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view separately below. With true,
    // LayoutInflater would return the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.product_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned binding wraps the same root that now sits
    // in the parent.
    return bind(root);
  }

  /**
   * Also usable on its own for a view that already came from this layout, for example one inflated
   * elsewhere, without inflating again.
   */
  @NonNull
  public static ProductSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the error path, and id still holds the ID of the lookup
    // that failed. Lookups run in alphabetical ID order, so only the first missing view is
    // reported. For example, if cache_size_tv and zx_l1 are both absent, the break at the
    // cache_size_tv check fires and only that name appears in the message.
    missingId: {
      id = R.id.ahoutus_l1;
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
      // Typed as View, so this check fails only when the ID is absent, never because of the view's
      // class.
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
      // Would throw ClassCastException rather than return null if the view with this ID is not a
      // VersionUpdateView.
      VersionUpdateView updateVersion = rootView.findViewById(id);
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

      // Reached only when all twenty-three lookups succeeded. The cast of the root throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ProductSettingBinding((RelativeLayout) rootView, ahoutusL1, cacheSizeTv,
          checkUpdateLl, checkUpdateNew, checkUpdateTv, checkUpdateimg, checkVersionTv,
          clearCacheL1, clearCacheimg, feedbackL1, fontsizeL1, leftIv, logoutLine, logoutTv,
          pushChooseimg, pushLl, shareappL1, titleTv, topLineView, topRl, updateVersion, zhong,
          zxL1);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
