/*
 * Connects a MainActivity to two views found under a given root view and releases them again. The
 * constructor looks up the update-progress view and the debug button by id and stores them in the
 * activity's fields. unbind() nulls those fields and its own target reference, so it can succeed
 * only once.
 */
package com.eldero.android.product.appproject;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.widget.AttachSideButton;
import com.eldero.android.product.widget.UpdateVersionView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if source has no view with that id or the view
    // is of another type.
    target.updateVersionView = Utils.findRequiredViewAsType(source, R.id.update_version, "field 'updateVersionView'", UpdateVersionView.class);
    target.debugAsBtn = Utils.findRequiredViewAsType(source, R.id.asBtn_debug, "field 'debugAsBtn'", AttachSideButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateVersionView = null;
    target.debugAsBtn = null;
  }
}
