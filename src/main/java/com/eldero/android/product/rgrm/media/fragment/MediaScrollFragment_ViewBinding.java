/*
 * Assigns the ten views MediaScrollFragment uses, from the header and the column area, to its
 * fields from the given root view, and nulls them all on unbind. initView reads these fields
 * directly, so this binding must run before it.
 */
package com.eldero.android.product.rgrm.media.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.eldero.android.product.R;
import com.eldero.android.product.widget.CanScrollViewPager;

public class MediaScrollFragment_ViewBinding implements Unbinder {
    private MediaScrollFragment target;

    @UiThread
    public MediaScrollFragment_ViewBinding(MediaScrollFragment target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing or the view has another type, and the
        // quoted text names the field.
        target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
        // Bound as a plain View, with no type check, because only its layout params are used.
        target.status_bar = Utils.findRequiredView(source, R.id.status_bar, "field 'status_bar'");
        target.search_top_ll = Utils.findRequiredViewAsType(source, R.id.search_top_ll, "field 'search_top_ll'", LinearLayout.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", TextView.class);
        target.top_yuyin_iv = Utils.findRequiredViewAsType(source, R.id.top_yuyin_iv, "field 'top_yuyin_iv'", ImageView.class);
        target.top_scan_iv = Utils.findRequiredViewAsType(source, R.id.top_scan_iv, "field 'top_scan_iv'", ImageView.class);
        target.top_mine_tv = Utils.findRequiredViewAsType(source, R.id.top_mine_tv, "field 'top_mine_tv'", TextView.class);
        
        target.columnTl = Utils.findRequiredViewAsType(source, R.id.column_tl, "field 'columnTl'", XTabLayout.class);
        target.columnVp = Utils.findRequiredViewAsType(source, R.id.column_vp, "field 'columnVp'", CanScrollViewPager.class);
        // The field name moreIv differs from the id column_more_iv it is bound to.
        target.moreIv = Utils.findRequiredViewAsType(source, R.id.column_more_iv, "field 'moreIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaScrollFragment target = this.target;
        // target is nulled before the fields, so a repeated unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_ll = null;
        target.status_bar = null;
        target.search_top_ll = null;
        target.search_et = null;
        target.top_yuyin_iv = null;
        target.top_scan_iv = null;
        target.top_mine_tv = null;

        target.columnTl = null;
        target.columnVp = null;
        target.moreIv = null;
    }
}
