/*
 * Binds the title and "more" text views of a HomeTopicTitleAdapter header to topic_title_adapter,
 * and nulls them in unbind. A lookup throws if its id is missing or has the wrong view class. A
 * repeat unbind throws.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class HomeTopicTitleAdapter$RecommendTitleHolder_ViewBinding implements Unbinder {
    private HomeTopicTitleAdapter.RecommendTitleHolder target;

    @UiThread
    public HomeTopicTitleAdapter$RecommendTitleHolder_ViewBinding(HomeTopicTitleAdapter.RecommendTitleHolder target, View source) {
        this.target = target;

        // Only two views are looked up here; unlike the recommend header, this layout has no style
        // marker.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.more_tv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'more_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTopicTitleAdapter.RecommendTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks the bindings as cleared for the check above.
        this.target = null;

        target.tv_title = null;
        target.more_tv = null;
    }
}
