/*
 * Resizes an activity's root content view when the visible window area changes, so content stays
 * above a shown soft keyboard. The private constructor, reached through assistActivity, takes the
 * first child of the android.R.id.content frame, keeps its FrameLayout params and registers a
 * global layout listener on it. On each layout pass the listener measures the visible height. When
 * that height has changed, it sets an explicit height or restores MATCH_PARENT, then requests a
 * new layout. The content view must already be set, because the child is looked up at once in the
 * constructor.
 */
package com.eldero.android.agreement.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.eldero.android.complat.BarUtils;

/**
 * 软键盘弹出或收起时，根据可见区域调整内容视图的高度。
 */
public class AndroidBug5497Workaround {


    // To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    public static void assistActivity (Activity activity) {
        // No reference is kept here; the instance stays reachable through the layout listener it
        // registers on the content child.
        new AndroidBug5497Workaround(activity);
    }

    private View mChildOfContent;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The listener fires after every layout pass, including the one caused by requestLayout
        // below. Comparing with usableHeightPrevious keeps that pass from resizing again.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> possiblyResizeChildOfContent());
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame height minus the status bar height. Example: frame top 0, bottom 1200
        // and a 60 px status bar give 1140.
        return (r.bottom - r.top)-BarUtils.getStatusBarHeight();
    }
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A shrink of more than a quarter of the root view height counts as a shown keyboard.
            // Example: root 1920 and usable 1000 give a difference of 920, which is more than 480.
            // The height then becomes 1920 - 920 + status bar, which is the usable height plus the
            // status bar.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference+BarUtils.getStatusBarHeight();
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            }
            mChildOfContent.requestLayout();
            // Stored only after a change. The field starts at 0, so the first pass with a non-zero
            // height always resizes.
            usableHeightPrevious = usableHeightNow;

        }
    }
}
