/* AndroidX form of vlayout 1.2.36 (see LayoutHelper): a section of one item taking the whole row. */
package com.alibaba.android.vlayout.layout;

public class SingleLayoutHelper extends BaseLayoutHelper {

    public SingleLayoutHelper() {
        setItemCount(1);
    }

    @Override
    public int getSpanCount() {
        return 1;
    }
}
