/*
 * Fills NumberDetailActivity's seven view fields by id from the given root view and sets them all
 * to null on unbind.
 */
package com.eldero.android.product.rgrm.number.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class NumberDetailActivity_ViewBinding implements Unbinder {
  private NumberDetailActivity target;

  @UiThread
  public NumberDetailActivity_ViewBinding(NumberDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // the layout must hold all seven views.
    target.left_iv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'left_iv'", ImageView.class);
    target.num_icon = Utils.findRequiredViewAsType(source, R.id.num_icon, "field 'num_icon'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.focus_tv = Utils.findRequiredViewAsType(source, R.id.focus_tv, "field 'focus_tv'", TextView.class);
    // The TabLayout is found under the id columnVp and the ViewPager under viewPage; these ids
    // must agree with the @BindView ids on the activity.
    target.columnTl = Utils.findRequiredViewAsType(source, R.id.columnVp, "field 'columnTl'", TabLayout.class);
    target.columnVp = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'columnVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws rather than clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_iv = null;
    target.num_icon = null;
    target.title_tv = null;
    target.name_tv = null;
    target.focus_tv = null;
    target.columnTl = null;
    target.columnVp = null;
  }
}
