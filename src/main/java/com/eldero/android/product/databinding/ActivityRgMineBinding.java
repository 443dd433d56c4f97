/*
 * Gives the code that drives the activity_rg_mine screen typed, non-null references to that
 * layout's views, so it needs no id lookups of its own. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or calls bind on a view tree it
 * already holds. bind looks up thirty-three views by id in a fixed order inside one labelled
 * block. The first lookup that returns null leaves the block and raises a NullPointerException
 * naming that id. Only when every lookup succeeds is the private constructor called, after which
 * the instance just holds the references, and getRoot hands back the outer LinearLayout.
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
import com.eldero.android.product.rgapp.widget.mzbanner.MZBannerView;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root view
 * through getRoot.
 */
public final class ActivityRgMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its LinearLayout type is guaranteed by the cast
   * in bind, which fails for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor. A binding therefore keeps
   * pointing at the views found at bind time, even if the view tree is changed later.
   */
  @NonNull
  public final RelativeLayout appRl;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout backRl;

  @NonNull
  public final LinearLayout cardLl;

  @NonNull
  public final TextView cardMoreTv;

  @NonNull
  public final TextView cardTv;

  @NonNull
  public final LinearLayout dwxxLl;

  @NonNull
  public final ImageView editInfoIv;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final LinearLayout indicatorLl;

  @NonNull
  public final MZBannerView itemBanner;

  @NonNull
  public final RelativeLayout loginRl;

  @NonNull
  public final LinearLayout menuLl;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final RelativeLayout ryhRl;

  @NonNull
  public final RelativeLayout scanRl;

  @NonNull
  public final RelativeLayout scoreRl;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final RelativeLayout userRl;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final LinearLayout wdcyLl;

  @NonNull
  public final LinearLayout wdfbLl;

  @NonNull
  public final LinearLayout wdjyLl;

  @NonNull
  public final LinearLayout wdplLl;

  @NonNull
  public final LinearLayout wdscLl;

  @NonNull
  public final LinearLayout wdtsLl;

  @NonNull
  public final LinearLayout wdzxLl;

  @NonNull
  public final LinearLayout xxzxLl;

  @NonNull
  public final LinearLayout yhfkLl;

  private ActivityRgMineBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout appRl,
      @NonNull TextView authTv, @NonNull ImageView backIcon, @NonNull RelativeLayout backRl,
      @NonNull LinearLayout cardLl, @NonNull TextView cardMoreTv, @NonNull TextView cardTv,
      @NonNull LinearLayout dwxxLl, @NonNull ImageView editInfoIv, @NonNull LinearLayout functionLl,
      @NonNull LinearLayout indicatorLl, @NonNull MZBannerView itemBanner,
      @NonNull RelativeLayout loginRl, @NonNull LinearLayout menuLl, @NonNull LinearLayout nameLl,
      @NonNull RelativeLayout ryhRl, @NonNull RelativeLayout scanRl,
      @NonNull RelativeLayout scoreRl, @NonNull TextView scoreTv,
      @NonNull RelativeLayout settingRl, @NonNull RelativeLayout topRl, @NonNull ImageView userImg,
      @NonNull RelativeLayout userRl, @NonNull TextView usernameTv, @NonNull LinearLayout wdcyLl,
      @NonNull LinearLayout wdfbLl, @NonNull LinearLayout wdjyLl, @NonNull LinearLayout wdplLl,
      @NonNull LinearLayout wdscLl, @NonNull LinearLayout wdtsLl, @NonNull LinearLayout wdzxLl,
      @NonNull LinearLayout xxzxLl, @NonNull LinearLayout yhfkLl) {
    this.rootView = rootView;
    this.appRl = appRl;
    this.authTv = authTv;
    this.backIcon = backIcon;
    this.backRl = backRl;
    this.cardLl = cardLl;
    this.cardMoreTv = cardMoreTv;
    this.cardTv = cardTv;
    this.dwxxLl = dwxxLl;
    this.editInfoIv = editInfoIv;
    this.functionLl = functionLl;
    this.indicatorLl = indicatorLl;
    this.itemBanner = itemBanner;
    this.loginRl = loginRl;
    this.menuLl = menuLl;
    this.nameLl = nameLl;
    this.ryhRl = ryhRl;
    this.scanRl = scanRl;
    this.scoreRl = scoreRl;
    this.scoreTv = scoreTv;
    this.settingRl = settingRl;
    this.topRl = topRl;
    this.userImg = userImg;
    this.userRl = userRl;
    this.usernameTv = usernameTv;
    this.wdcyLl = wdcyLl;
    this.wdfbLl = wdfbLl;
    this.wdjyLl = wdjyLl;
    this.wdplLl = wdplLl;
    this.wdscLl = wdscLl;
    this.wdtsLl = wdtsLl;
    this.wdzxLl = wdzxLl;
    this.xxzxLl = xxzxLl;
    this.yhfkLl = yhfkLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRgMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's
    // layout_width and layout_height from the XML are not applied, and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params made by that parent. attachToRoot is
    // false so that inflate returns the layout's own root rather than the parent; with true, bind
    // would search the parent's whole tree and the cast in bind would apply to the parent.
    // Attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_rg_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so an inflated layout missing any required id fails
    // here the same way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityRgMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block replaces one exception per lookup. A break skips the return and falls
    // through to the throw below, with id still holding the id that was just tried. For example,
    // if app_rl is found but auth_tv is not, the break runs with id equal to R.id.auth_tv, and
    // that is the name reported.
    missingId: {
      id = R.id.app_rl;
      RelativeLayout appRl = rootView.findViewById(id);
      if (appRl == null) {
        break missingId;
      }

      id = R.id.auth_tv;
      TextView authTv = rootView.findViewById(id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_rl;
      RelativeLayout backRl = rootView.findViewById(id);
      if (backRl == null) {
        break missingId;
      }

      id = R.id.card_ll;
      LinearLayout cardLl = rootView.findViewById(id);
      if (cardLl == null) {
        break missingId;
      }

      id = R.id.card_more_tv;
      TextView cardMoreTv = rootView.findViewById(id);
      if (cardMoreTv == null) {
        break missingId;
      }

      id = R.id.card_tv;
      TextView cardTv = rootView.findViewById(id);
      if (cardTv == null) {
        break missingId;
      }

      id = R.id.dwxx_ll;
      LinearLayout dwxxLl = rootView.findViewById(id);
      if (dwxxLl == null) {
        break missingId;
      }

      id = R.id.edit_info_iv;
      ImageView editInfoIv = rootView.findViewById(id);
      if (editInfoIv == null) {
        break missingId;
      }

      id = R.id.function_ll;
      LinearLayout functionLl = rootView.findViewById(id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.indicator_ll;
      LinearLayout indicatorLl = rootView.findViewById(id);
      if (indicatorLl == null) {
        break missingId;
      }

      id = R.id.item_banner;
      // findViewById is generic, so the assignment casts the result. If the element with this id
      // is not an MZBannerView or a subclass, a ClassCastException is thrown here rather than the
      // missing-view exception.
      MZBannerView itemBanner = rootView.findViewById(id);
      if (itemBanner == null) {
        break missingId;
      }

      id = R.id.login_rl;
      RelativeLayout loginRl = rootView.findViewById(id);
      if (loginRl == null) {
        break missingId;
      }

      id = R.id.menu_ll;
      LinearLayout menuLl = rootView.findViewById(id);
      if (menuLl == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = rootView.findViewById(id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.ryh_rl;
      RelativeLayout ryhRl = rootView.findViewById(id);
      if (ryhRl == null) {
        break missingId;
      }

      id = R.id.scan_rl;
      RelativeLayout scanRl = rootView.findViewById(id);
      if (scanRl == null) {
        break missingId;
      }

      id = R.id.score_rl;
      RelativeLayout scoreRl = rootView.findViewById(id);
      if (scoreRl == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.setting_rl;
      RelativeLayout settingRl = rootView.findViewById(id);
      if (settingRl == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.user_img;
      ImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_rl;
      RelativeLayout userRl = rootView.findViewById(id);
      if (userRl == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = rootView.findViewById(id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.wdcy_ll;
      LinearLayout wdcyLl = rootView.findViewById(id);
      if (wdcyLl == null) {
        break missingId;
      }

      id = R.id.wdfb_ll;
      LinearLayout wdfbLl = rootView.findViewById(id);
      if (wdfbLl == null) {
        break missingId;
      }

      id = R.id.wdjy_ll;
      LinearLayout wdjyLl = rootView.findViewById(id);
      if (wdjyLl == null) {
        break missingId;
      }

      id = R.id.wdpl_ll;
      LinearLayout wdplLl = rootView.findViewById(id);
      if (wdplLl == null) {
        break missingId;
      }

      id = R.id.wdsc_ll;
      LinearLayout wdscLl = rootView.findViewById(id);
      if (wdscLl == null) {
        break missingId;
      }

      id = R.id.wdts_ll;
      LinearLayout wdtsLl = rootView.findViewById(id);
      if (wdtsLl == null) {
        break missingId;
      }

      id = R.id.wdzx_ll;
      LinearLayout wdzxLl = rootView.findViewById(id);
      if (wdzxLl == null) {
        break missingId;
      }

      id = R.id.xxzx_ll;
      LinearLayout xxzxLl = rootView.findViewById(id);
      if (xxzxLl == null) {
        break missingId;
      }

      id = R.id.yhfk_ll;
      LinearLayout yhfkLl = rootView.findViewById(id);
      if (yhfkLl == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new ActivityRgMineBinding((LinearLayout) rootView, appRl, authTv, backIcon, backRl,
          cardLl, cardMoreTv, cardTv, dwxxLl, editInfoIv, functionLl, indicatorLl, itemBanner,
          loginRl, menuLl, nameLl, ryhRl, scanRl, scoreRl, scoreTv, settingRl, topRl, userImg,
          userRl, usernameTv, wdcyLl, wdfbLl, wdjyLl, wdplLl, wdscLl, wdtsLl, wdzxLl, xxzxLl,
          yhfkLl);
    }
    // getResourceName turns the integer id into its full resource name of the form
    // package:type/entry, so the message names the id and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so unless a caller catches it, a layout that lacks a
    // required id stops the screen from being set up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
