/*
 * Fills and clears the two view fields of the app list row holder. The constructor looks up each
 * view by id in the source view and casts it to the field's type. unbind sets both fields back to
 * null, so the holder stops referring to the row's views.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class AppListItemAdapter$HomeAppListItemHolder_ViewBinding implements Unbinder {
  private AppListItemAdapter$HomeAppListItemHolder target;

  @UiThread
  public AppListItemAdapter$HomeAppListItemHolder_ViewBinding(AppListItemAdapter$HomeAppListItemHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tv_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'iv_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppListItemAdapter$HomeAppListItemHolder target = this.target;
    // Clearing twice throws, because the first unbind has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_icon = null;
  }
}
