/*
 * Fills and clears the five view fields of the home civilization holder: the title, three images
 * and the more TextView. The constructor finds each view by id in the source view and casts it,
 * and unbind nulls them all.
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

public class HomeCivilizationAdapter$HomeCivilizationHolder_ViewBinding implements Unbinder {
  private HomeCivilizationAdapter.HomeCivilizationHolder target;

  @UiThread
  public HomeCivilizationAdapter$HomeCivilizationHolder_ViewBinding(HomeCivilizationAdapter.HomeCivilizationHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, and
    // the message names the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_first_bg = Utils.findRequiredViewAsType(source, R.id.iv_first_bg, "field 'iv_first_bg'", ImageView.class);
    target.iv_second_bg = Utils.findRequiredViewAsType(source, R.id.iv_second_bg, "field 'iv_second_bg'", ImageView.class);
    target.iv_third_bg = Utils.findRequiredViewAsType(source, R.id.iv_third_bg, "field 'iv_third_bg'", ImageView.class);
    target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCivilizationAdapter.HomeCivilizationHolder target = this.target;
    // Only one unbind is allowed; the first sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_first_bg = null;
    target.iv_second_bg = null;
    target.iv_third_bg = null;
    target.more_tv = null;
  }
}
