/* AndroidX form of vlayout 1.2.36 (see LayoutHelper): a grid wide enough for every section's span count;
 * each item takes its section's share of a row, as the DelegateAdapter set on it tells; a grid that auto-expands
 * widens the items of its last, short row. */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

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
                int span = Math.max(1, Math.min(helper == null ? 1 : helper.getSpanCount(), COLUMNS));
                if (helper instanceof GridLayoutHelper && ((GridLayoutHelper) helper).isAutoExpand()) {
                    // a grid's last, short row shares the whole width
                    int count = adapter.findAdapterByIndex(adapter.findAdapterIndexByPosition(position)).getItemCount();
                    int inLastRow = count % span;
                    if (inLastRow != 0 && adapter.findOffsetPosition(position) >= count - inLastRow) {
                        return COLUMNS / inLastRow;
                    }
                }
                // Integer division: a span count that does not divide 60, such as 7, gives each
                // item 8 columns, filling 56 of 60, unlike vlayout; a span count above 60 is
                // capped at 60.
                return COLUMNS / span;
            }
        });
    }
}
