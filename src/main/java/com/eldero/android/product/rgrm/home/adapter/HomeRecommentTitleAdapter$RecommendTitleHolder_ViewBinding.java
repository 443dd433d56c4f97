/*
 * Binds a RecommendTitleHolder's title, style-marker and "more" text views to the
 * recomment_title_adapter layout, and releases them in unbind. Each lookup throws when its id is
 * missing or has the wrong view class. A second unbind throws because target is already null.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeRecommentTitleAdapter$RecommendTitleHolder_ViewBinding implements Unbinder {
    private HomeRecommentTitleAdapter.RecommendTitleHolder target;

    @UiThread
    public HomeRecommentTitleAdapter$RecommendTitleHolder_ViewBinding(HomeRecommentTitleAdapter.RecommendTitleHolder target, View source) {
        this.target = target;

        // The id strings name the field in the error message when a lookup fails.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_style = Utils.findRequiredViewAsType(source, R.id.tv_title_style, "field 'tv_title_style'", TextView.class);
        target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRecommentTitleAdapter.RecommendTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        // All three fields are nulled so the holder drops its view references.
        target.tv_title = null;
        target.tv_title_style = null;
        target.more_tv = null;
    }
}
