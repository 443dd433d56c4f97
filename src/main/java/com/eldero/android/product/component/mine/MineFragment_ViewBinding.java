/*
 * Butter Knife binding for MineFragment. The constructor finds ten views by id in the fragment's
 * root view and assigns them to its fields. These are the logout button, avatar image, user name,
 * avatar row and six menu rows, including the offline-download row. unbind nulls all ten and
 * clears its target first, so it can run only once.
 */
package com.eldero.android.product.component.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is missing from the layout or the view is not of
    // the expected class. A layout change that drops or retypes one of these views therefore fails
    // at once instead of leaving a null field.
    target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.home_right_logout, "field 'logoutBtn'", Button.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.mine_user_avatar, "field 'avatarImg'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.home_right_user_name, "field 'user_name'", TextView.class);
    target.avatarLinear = Utils.findRequiredViewAsType(source, R.id.user_avatar_linear, "field 'avatarLinear'", LinearLayout.class);
    target.subscribeRl = Utils.findRequiredViewAsType(source, R.id.mine_subscribe_tv, "field 'subscribeRl'", TextView.class);
    target.myfavorRl = Utils.findRequiredViewAsType(source, R.id.mine_myfavor_tv, "field 'myfavorRl'", TextView.class);
    target.messageRl = Utils.findRequiredViewAsType(source, R.id.mine_message_tv, "field 'messageRl'", TextView.class);
    target.offlineRl = Utils.findRequiredViewAsType(source, R.id.mine_offlinedownload_tv, "field 'offlineRl'", TextView.class);
    target.feedbackRl = Utils.findRequiredViewAsType(source, R.id.mine_feedback_tv, "field 'feedbackRl'", TextView.class);
    target.settingRl = Utils.findRequiredViewAsType(source, R.id.mine_setting_tv, "field 'settingRl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means later fields are still nulled through the local copy, while any
    // repeat call is rejected.
    this.target = null;

    target.logoutBtn = null;
    target.avatarImg = null;
    target.user_name = null;
    target.avatarLinear = null;
    target.subscribeRl = null;
    target.myfavorRl = null;
    target.messageRl = null;
    target.offlineRl = null;
    target.feedbackRl = null;
    target.settingRl = null;
  }
}
