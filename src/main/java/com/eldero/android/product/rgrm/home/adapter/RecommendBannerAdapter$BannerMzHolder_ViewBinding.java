/*
 * Connects a RecommendBannerAdapter.BannerMzHolder to its row's views and later clears them. It
 * uses the same three ids as BannerHolder's binding, but item_banner must be an MZBannerView here.
 * Any layout inflated for this holder therefore needs that view type at that id. unbind nulls the
 * three fields and detaches the holder.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.widget.mzbanner.MZBannerView;

public class RecommendBannerAdapter$BannerMzHolder_ViewBinding implements Unbinder {
  private RecommendBannerAdapter.BannerMzHolder target;

  @UiThread
  public RecommendBannerAdapter$BannerMzHolder_ViewBinding(RecommendBannerAdapter.BannerMzHolder target,
      View source) {
    this.target = target;

    // Lookup fails when item_banner is missing or is not an MZBannerView, so the layouts for view
    // types 1 and 2 must both supply one.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", MZBannerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.banner_title_tv, "field 'titleTv'", TextView.class);
    target.indicatorLl = Utils.findRequiredViewAsType(source, R.id.indicator_ll, "field 'indicatorLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBannerAdapter.BannerMzHolder target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.titleTv = null;
    target.indicatorLl = null;
  }
}
