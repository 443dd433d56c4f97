/*
 * A LinearLayout set to vertical orientation in its constructor, so any children added to it stack
 * top to bottom.
 */
package com.drabetro.client.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The hot recommendations under an article. */
public class DetailHotRecommendView extends LinearLayout {

    public DetailHotRecommendView(Context context) {
        this(context, null);
    }

    public DetailHotRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
