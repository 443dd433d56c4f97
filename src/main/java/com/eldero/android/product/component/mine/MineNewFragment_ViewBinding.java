/*
 * Connects MineNewFragment's three view fields to the views of its layout, and releases them
 * again. The constructor looks each view up by id in the given root and fails at once if one is
 * missing or has another type. unbind nulls the fields and the stored target, so a second unbind
 * throws.
 */
package com.eldero.android.product.component.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MineNewFragment_ViewBinding implements Unbinder {
    private MineNewFragment target;

    @UiThread
    public MineNewFragment_ViewBinding(MineNewFragment target, View source) {
        this.target = target;

        target.mineRv = Utils.findRequiredViewAsType(source, R.id.mine_rv, "field 'mineRv'", RecyclerView.class);
        target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", RelativeLayout.class);
        target.settingIv = Utils.findRequiredViewAsType(source, R.id.mine_setting_iv, "field 'settingIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineNewFragment target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mineRv = null;
        target.mTopToolBar = null;
        target.settingIv = null;
    }
}
