/*
 * Binds and unbinds the banner view of an InfoBannerNewAdapter.BannerHolder row. The constructor
 * looks the view up by item_banner in the row and stores it in the holder. unbind clears both the
 * holder's field and this binding's reference to the holder.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.youth.banner.Banner;

/**
 * Fills BannerHolder's banner from the banner item layout.
 */
public class InfoBannerNewAdapter$BannerHolder_ViewBinding implements Unbinder {
    private InfoBannerNewAdapter.BannerHolder target;

    @UiThread
    public InfoBannerNewAdapter$BannerHolder_ViewBinding(InfoBannerNewAdapter.BannerHolder target, View source) {
        this.target = target;
        // The view must exist and be a Banner; otherwise findRequiredViewAsType throws an error
        // that names the field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoBannerNewAdapter.BannerHolder target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.banner = null;
    }
}
