/*
 * Resizes an activity's content view as the soft keyboard shows or hides. The constructor
 * registers a global-layout listener on the first child of android.R.id.content. On every layout
 * pass the visible window height, less the status bar, is compared with the last value seen, and
 * only a change sets a new height and requests a relayout.
 */
package com.eldero.android.product.rgapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldero.android.complat.BarUtils;

public class AndroidBug5497WorkaroundMain {
    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497WorkaroundMain(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent());
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    public static void assistActivity(Activity activity) {
        // The new instance is not kept, but the layout listener's lambda holds it, so it lives as
        // long as the view tree observer keeps that listener.
        new AndroidBug5497WorkaroundMain(activity);
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top)-BarUtils.getStatusBarHeight();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the root height counts as the keyboard. For
            // example, root 2000 and usable 1100 give a difference of 900, which is over 500, so
            // the height becomes 1100 plus twice the status bar height.
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference+BarUtils.getStatusBarHeight()*2;
            } else {
                // 键盘隐藏
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Remembered only on a change, so later passes with the same visible height do
            // nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }

}
