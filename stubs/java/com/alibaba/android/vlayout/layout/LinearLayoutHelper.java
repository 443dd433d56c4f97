/* AndroidX form of vlayout 1.2.36 (see LayoutHelper): one item a row. */
package com.alibaba.android.vlayout.layout;


public class LinearLayoutHelper extends BaseLayoutHelper {

    /**
     * Stored only; no space is left between rows here, unlike vlayout.
     */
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
