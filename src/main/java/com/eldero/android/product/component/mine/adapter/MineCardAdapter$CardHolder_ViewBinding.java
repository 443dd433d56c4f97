/*
 * Wires the card row's views into a MineCardAdapter.CardHolder and later releases them. The
 * constructor looks up three views by id inside the inflated row, casts them and stores them in
 * the holder's fields. unbind clears those fields and the stored holder. A second unbind call
 * fails.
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
import com.eldero.android.product.rgapp.widget.mzbanner.MZBannerView;

public class MineCardAdapter$CardHolder_ViewBinding implements Unbinder {
  private MineCardAdapter.CardHolder target;

  @UiThread
  public MineCardAdapter$CardHolder_ViewBinding(MineCardAdapter.CardHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another type, and the
    // message names the field that could not be filled.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_card, "field 'banner'", MZBannerView.class);
    target.indicatorLl = Utils.findRequiredViewAsType(source, R.id.card_indicator_container, "field 'indicatorLl'", LinearLayout.class);
    target.more_arraw_iv = Utils.findRequiredViewAsType(source, R.id.more_arraw_iv, "field 'more_arraw_iv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCardAdapter.CardHolder target = this.target;
    // The stored holder is nulled before the fields are cleared, so this guard turns a repeated
    // unbind into an IllegalStateException instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicatorLl = null;
    target.more_arraw_iv = null;
  }
}
