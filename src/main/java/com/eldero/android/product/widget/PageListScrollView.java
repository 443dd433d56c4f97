/*
 * After each scroll change, reports whether the view has reached the bottom of its single child.
 * It compares the scroll offset plus the view height with the child's measured height.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** A ScrollView that tells its listener whether it has been scrolled to the bottom. */
public class PageListScrollView extends ScrollView {

    /**
     * Called on every scroll change, not only on arrival; bottom is false while the view is above
     * the end.
     */
    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean bottom);
    }

    private OnScrollToBottomListener onScrollToBottomListener;

    public PageListScrollView(Context context) {
        super(context);
    }

    public PageListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener) {
        onScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollToBottomListener != null && getChildCount() > 0) {
            View child = getChildAt(0);
            // For example, a view 800 tall over a child 2000 tall reports true once t reaches
            // 1200.
            onScrollToBottomListener.onScrollToBottom(t + getHeight() >= child.getMeasuredHeight());
        }
    }
}
