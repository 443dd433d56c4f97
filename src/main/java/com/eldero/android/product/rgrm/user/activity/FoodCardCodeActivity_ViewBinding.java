/*
 * Connects the four views of FoodCardCodeActivity to their layout ids and drops them again on
 * unbind, which may be called only once.
 */
package com.eldero.android.product.rgrm.user.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class FoodCardCodeActivity_ViewBinding implements Unbinder {
  private FoodCardCodeActivity target;

  @UiThread
  public FoodCardCodeActivity_ViewBinding(FoodCardCodeActivity target, View source) {
    // Kept so unbind can reach the same instance; each lookup below throws if its id is missing or
    // has another view type.
    this.target = target;

    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv,"field 'title_tv'", TextView.class);
    target.code_iv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'code_iv'", ImageView.class);
    target.refresh_ll = Utils.findRequiredViewAsType(source, R.id.refresh_ll, "field 'refresh_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodCardCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind hits the guard above.
    this.target = null;

    target.left_iv = null;
    target.title_tv = null;
    target.code_iv = null;
    target.refresh_ll = null;
  }
}
