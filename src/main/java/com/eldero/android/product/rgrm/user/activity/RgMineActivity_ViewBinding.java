/*
 * Connects `RgMineActivity`'s `@BindView` fields to views found under a source view, and later
 * clears them. The constructor looks up each id once and casts the view to the field's type.
 * `unbind` nulls every field and forgets the target. Fields are usable only between construction
 * and `unbind`, and `unbind` may run only once.
 */
package com.eldero.android.product.rgrm.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class RgMineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor. Null means the bindings were already cleared.
   */
  private RgMineActivity target;

  @UiThread
  public RgMineActivity_ViewBinding(RgMineActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is missing or the view has another type. The
    // quoted field name appears in that error.
    target.user_rl = Utils.findRequiredViewAsType(source, R.id.user_rl, "field 'user_rl'", RelativeLayout.class);
    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    target.back_rl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'back_rl'", RelativeLayout.class);
    target.scan_rl = Utils.findRequiredViewAsType(source, R.id.scan_rl, "field 'scan_rl'", RelativeLayout.class);
    target.setting_rl = Utils.findRequiredViewAsType(source, R.id.setting_rl, "field 'setting_rl'", RelativeLayout.class);
    target.login_rl = Utils.findRequiredViewAsType(source, R.id.login_rl, "field 'login_rl'", RelativeLayout.class);
    target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", TextView.class);
    target.auth_tv = Utils.findRequiredViewAsType(source, R.id.auth_tv, "field 'auth_tv'", TextView.class);
    target.edit_info_iv = Utils.findRequiredViewAsType(source, R.id.edit_info_iv, "field 'edit_info_iv'", ImageView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
    target.ryh_rl = Utils.findRequiredViewAsType(source, R.id.ryh_rl, "field 'ryh_rl'", RelativeLayout.class);
    target.app_rl = Utils.findRequiredViewAsType(source, R.id.app_rl, "field 'app_rl'", RelativeLayout.class);
    target.score_rl = Utils.findRequiredViewAsType(source, R.id.score_rl, "field 'score_rl'", RelativeLayout.class);
    target.foodcard_ll = Utils.findRequiredViewAsType(source, R.id.foodcard_ll, "field 'foodcard_ll'", LinearLayout.class);
    // `card_line` is declared as a plain `View`, so it needs a lookup but no cast.
    target.card_line = Utils.findRequiredView(source, R.id.card_line, "field 'card_line'");
    target.collect_ll = Utils.findRequiredViewAsType(source, R.id.collect_ll, "field 'collect_ll'", LinearLayout.class);
    target.comment_ll = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    target.join_ll = Utils.findRequiredViewAsType(source, R.id.join_ll, "field 'join_ll'", LinearLayout.class);
    target.message_ll = Utils.findRequiredViewAsType(source, R.id.message_ll, "field 'message_ll'", LinearLayout.class);
    target.advice_ll = Utils.findRequiredViewAsType(source, R.id.advice_ll, "field 'advice_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RgMineActivity target = this.target;
    // A second `unbind` fails loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later `unbind` call takes the exception path above.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.user_rl = null;
    target.top_rl = null;
    target.back_rl = null;
    target.scan_rl = null;
    target.setting_rl = null;
    target.login_rl = null;
    target.username_tv = null;
    target.auth_tv = null;
    target.edit_info_iv = null;
    target.score_tv = null;
    target.ryh_rl = null;
    target.app_rl = null;
    target.score_rl = null;
    target.foodcard_ll = null;
    target.card_line = null;
    target.collect_ll = null;
    target.comment_ll = null;
    target.join_ll = null;
    target.message_ll = null;
    target.advice_ll = null;
  }
}
