/* AndroidX form of vlayout 1.2.36 (served, but its AAR is built on the old support library's RecyclerView,
 * which this build replaces with AndroidX; the compiled classes take the AAR's places): how one adapter's
 * section of a DelegateAdapter is laid out. Here a section spans a number of columns of the
 * VirtualLayoutManager's grid; margins, paddings, gaps and background are kept for the section. */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    private int itemCount;
    protected int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;
    protected int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    /**
     * Margins, paddings and colour are only stored here; nothing lays them out or paints them, as
     * vlayout does around the section.
     */
    protected int mBgColor;

    /** How many items sit side by side in this section. */
    public abstract int getSpanCount();

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setBgColor(int bgColor) {
        mBgColor = bgColor;
    }

    public int getBgColor() {
        return mBgColor;
    }
}
