/*
 * Fills the six view fields of a MineProvidentAdapter.MyHolder from an inflated row: three
 * clickable containers and three month labels. unbind clears all six fields and the stored holder,
 * and a second unbind throws IllegalStateException.
 */
package com.eldero.android.product.component.mine.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MineProvidentAdapter$MyHolder_ViewBinding implements Unbinder {
  private MineProvidentAdapter.MyHolder target;

  @UiThread
  public MineProvidentAdapter$MyHolder_ViewBinding(MineProvidentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // The field names match the ids as written, including itme and mouth, so renaming one side
    // alone breaks the lookup. Each lookup throws, naming its field, if the view is absent or has
    // the wrong type.
    target.providentLl = Utils.findRequiredViewAsType(source, R.id.itme_provident_ll, "field 'providentLl'", LinearLayout.class);
    target.providentMoneyTv = Utils.findRequiredViewAsType(source, R.id.item_provident_money_tv, "field 'providentMoneyTv'", TextView.class);
    target.socialSecurityLl = Utils.findRequiredViewAsType(source, R.id.itme_social_security_ll, "field 'socialSecurityLl'", LinearLayout.class);
    target.socialSecurityMouthTv = Utils.findRequiredViewAsType(source, R.id.item_social_security_mouth_tv, "field 'socialSecurityMouthTv'", TextView.class);
    target.taxLl = Utils.findRequiredViewAsType(source, R.id.itme_tax_ll, "field 'taxLl'", LinearLayout.class);
    target.taxMouthTv = Utils.findRequiredViewAsType(source, R.id.item_tax_mouth_tv, "field 'taxMouthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineProvidentAdapter.MyHolder target = this.target;
    // The holder reference is cleared before the fields, so this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providentLl = null;
    target.providentMoneyTv = null;
    target.socialSecurityLl = null;
    target.socialSecurityMouthTv = null;
    target.taxLl = null;
    target.taxMouthTv = null;
  }
}
