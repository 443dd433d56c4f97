/* AndroidX form of vlayout 1.2.36 (see LayoutHelper): a grid wide enough for every section's span count;
 * each item takes its section's share of a row, as the DelegateAdapter set on it tells. */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {

    public static final int HORIZONTAL = GridLayoutManager.HORIZONTAL;
    public static final int VERTICAL = GridLayoutManager.VERTICAL;
    /** Divisible by every span count from 1 to 6. */
    static final int COLUMNS = 60;

    public VirtualLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public VirtualLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, COLUMNS, orientation, reverseLayout);
    }

    void setDelegateAdapter(DelegateAdapter adapter) {
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = adapter.findLayoutHelperByPosition(position);
                int span = helper == null ? 1 : helper.getSpanCount();
                return COLUMNS / Math.max(1, Math.min(span, COLUMNS));
            }
        });
    }
}
