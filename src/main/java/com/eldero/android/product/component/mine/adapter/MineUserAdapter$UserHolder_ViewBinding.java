/*
 * Binds the user row holder's views: the constructor looks up each of seven view ids inside the
 * inflated row and stores the typed view in the matching holder field, and unbind later sets them
 * all to null so the holder no longer keeps the views. Construction must happen before any holder
 * code touches those fields.
 */
package com.eldero.android.product.component.mine.adapter;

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

public class MineUserAdapter$UserHolder_ViewBinding implements Unbinder {
  private MineUserAdapter.UserHolder holder;

  @UiThread
  public MineUserAdapter$UserHolder_ViewBinding(MineUserAdapter.UserHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if an id is missing from the layout or its view has another
    // type, so a layout change fails here rather than as a later null access.
    holder.avatarIv = Utils.findRequiredViewAsType(source, R.id.item_avatar_iv, "field 'avatarIv'", ImageView.class);
    holder.userRl = Utils.findRequiredViewAsType(source, R.id.item_user_rl, "field 'userRl'", RelativeLayout.class);
    holder.nameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'nameTv'", TextView.class);
    holder.authLevelTv = Utils.findRequiredViewAsType(source, R.id.item_phone_tv, "field 'authLevelTv'", TextView.class);
    holder.scoreLl = Utils.findRequiredViewAsType(source, R.id.item_score_ll, "field 'scoreLl'", LinearLayout.class);
    holder.scoreTv = Utils.findRequiredViewAsType(source, R.id.item_score_tv, "field 'scoreTv'", TextView.class);
    holder.wearingMedalLl = Utils.findRequiredViewAsType(source, R.id.item_wearing_medal_ll, "field 'wearingMedalLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineUserAdapter.UserHolder holder = this.holder;
    // The saved holder is cleared before the fields, so a second unbind call throws instead of
    // running again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.avatarIv = null;
    holder.userRl = null;
    holder.nameTv = null;
    holder.authLevelTv = null;
    holder.scoreLl = null;
    holder.scoreTv = null;
    holder.wearingMedalLl = null;
  }
}
