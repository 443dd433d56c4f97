/*
 * Binds and unbinds the MZBannerView of an InfoBannerNewAdapter.BannerMzHolder row. The
 * constructor looks the view up by item_banner in the row and stores it in the holder. unbind
 * clears both the holder's field and this binding's reference to the holder.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.widget.mzbanner.MZBannerView;

/**
 * Fills BannerMzHolder's banner from the banner item layout.
 */
public class InfoBannerNewAdapter$BannerMzHolder_ViewBinding implements Unbinder {
    private InfoBannerNewAdapter.BannerMzHolder target;

    @UiThread
    public InfoBannerNewAdapter$BannerMzHolder_ViewBinding(InfoBannerNewAdapter.BannerMzHolder target, View source) {
        this.target = target;
        // The view must exist and be an MZBannerView; otherwise findRequiredViewAsType throws an
        // error that names the field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.item_banner, "field 'banner'", MZBannerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoBannerNewAdapter.BannerMzHolder target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.banner = null;
    }
}
