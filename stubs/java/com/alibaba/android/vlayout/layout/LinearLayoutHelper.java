/* AndroidX form of vlayout 1.2.36 (see LayoutHelper): one item a row. */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {

    private int dividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
