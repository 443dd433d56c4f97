/*
 * Connects a RecommendBannerAdapter.BannerHolder to the views of its inflated row. The constructor
 * looks up three views by id, checks their types and stores them in the holder's fields. unbind
 * later sets those fields back to null. The constructor must run on the UI thread before the
 * holder touches banner, titleTv or indicatorLl.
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
import com.youth.banner.Banner;

public class RecommendBannerAdapter$BannerHolder_ViewBinding implements Unbinder {
  private RecommendBannerAdapter.BannerHolder target;

  @UiThread
  public RecommendBannerAdapter$BannerHolder_ViewBinding(RecommendBannerAdapter.BannerHolder target,
      View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", Banner.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.banner_title_tv, "field 'titleTv'", TextView.class);
    target.indicatorLl = Utils.findRequiredViewAsType(source, R.id.indicator_ll, "field 'indicatorLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBannerAdapter.BannerHolder target = this.target;
    // A second unbind finds target already null and throws, so each instance clears its holder
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.titleTv = null;
    target.indicatorLl = null;
  }
}
