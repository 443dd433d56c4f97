/*
 * Connects FavoriteAppActivity's refresh layout and grid fields to the views in its layout, and
 * disconnects them on unbind.
 */
package com.eldero.android.product.component.favorite.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FavoriteAppActivity_ViewBinding implements Unbinder {
  private FavoriteAppActivity target;

  @UiThread
  public FavoriteAppActivity_ViewBinding(FavoriteAppActivity target, View source) {
    this.target = target;

    // Each view is found by id in source and cast to the field's type; a missing or mismatched
    // view makes the lookup fail.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.favorite_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.favoriteRv = Utils.findRequiredViewAsType(source, R.id.favorite_rv, "field 'favoriteRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteAppActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.favoriteRv = null;
  }
}
