/*
 * A LinearLayout set to vertical orientation so its children stack top to bottom; the constructor
 * adds no children.
 */
package com.drabetro.client.view.searchhot;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The search page's panel of hot search words, above the results (activity_search). */
public class HotSearchView extends LinearLayout {

    public HotSearchView(Context context) {
        this(context, null);
    }

    public HotSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
