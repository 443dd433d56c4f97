/*
 * Binds the annotated view fields of a SettingActivity to views under a root view, and releases
 * them again. The constructor looks up each view by id and checks that it has the field's type;
 * logoutLine is kept as a plain View. unbind() nulls every field and its own target reference, and
 * it throws if it is called a second time.
 */
package com.eldero.android.product.appproject;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.UpdateVersionView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * As the annotation marks, the binding must be created on the UI thread.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if source has no view with that id or the view
    // has another type. The layout must therefore contain every one of these ids before any of the
    // activity's fields can be set.
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.fontsizeL1 = Utils.findRequiredViewAsType(source, R.id.fontsize_l1, "field 'fontsizeL1'", LinearLayout.class);
    target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", TextView.class);
    target.pushLl = Utils.findRequiredViewAsType(source, R.id.push_ll, "field 'pushLl'", LinearLayout.class);
    target.push_bg = Utils.findRequiredViewAsType(source, R.id.push_chooseimg, "field 'push_bg'", ImageView.class);
    target.clearCacheL1 = Utils.findRequiredViewAsType(source, R.id.clear_cache_l1, "field 'clearCacheL1'", LinearLayout.class);
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cacheSizeTv'", TextView.class);
    target.checkUpdateLl = Utils.findRequiredViewAsType(source, R.id.check_update_ll, "field 'checkUpdateLl'", LinearLayout.class);
    target.checkUpdateNew = Utils.findRequiredViewAsType(source, R.id.check_update_new, "field 'checkUpdateNew'", TextView.class);
    target.checkVersionTv = Utils.findRequiredViewAsType(source, R.id.check_version_tv, "field 'checkVersionTv'", TextView.class);
    target.feedbackL1 = Utils.findRequiredViewAsType(source, R.id.feedback_l1, "field 'feedbackL1'", LinearLayout.class);
    target.shareappLl = Utils.findRequiredViewAsType(source, R.id.shareapp_l1, "field 'shareappLl'", LinearLayout.class);
    target.ahoutusL1 = Utils.findRequiredViewAsType(source, R.id.ahoutus_l1, "field 'ahoutusL1'", LinearLayout.class);
    target.zx_l1 = Utils.findRequiredViewAsType(source, R.id.zx_l1, "field 'zx_l1'", LinearLayout.class);
    // findRequiredView does no type check, because logoutLine is declared as View and only its
    // visibility is changed.
    target.logoutLine = Utils.findRequiredView(source, R.id.logout_line, "field 'logoutLine'");
    target.logout_tv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logout_tv'", TextView.class);
    target.updateVersionView = Utils.findRequiredViewAsType(source, R.id.update_version, "field 'updateVersionView'", UpdateVersionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code that runs afterwards, such as a
    // late broadcast or HTTP callback, must not use them.
    target.left_iv = null;
    target.title_tv = null;
    target.fontsizeL1 = null;
    target.zhong = null;
    target.pushLl = null;
    target.push_bg = null;
    target.clearCacheL1 = null;
    target.cacheSizeTv = null;
    target.checkUpdateLl = null;
    target.checkUpdateNew = null;
    target.checkVersionTv = null;
    target.feedbackL1 = null;
    target.shareappLl = null;
    target.ahoutusL1 = null;
    target.zx_l1 = null;
    target.logoutLine = null;
    target.logout_tv = null;
    target.updateVersionView = null;
  }
}
