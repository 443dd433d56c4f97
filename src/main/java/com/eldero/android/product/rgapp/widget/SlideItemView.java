/*
 * Lays its children side by side and scrolls its own content horizontally between 0 and the menu's
 * width to reveal the menu. onInterceptTouchEvent takes a horizontal drag of more than 10 pixels
 * from the children. onTouchEvent then follows the finger and, on release, snaps the row open or
 * shut at the halfway point. The callback hears of each touch down and of each open or close.
 */
package com.eldero.android.product.rgapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list row that slides left to show its menu (the delete button). The first child is the
 * content and fills the row; the second is the menu to its right.
 */
public class SlideItemView extends LinearLayout {

    private ISlideItemCallBack callBack;
    private float downX;
    /**
     * Scroll offset at touch down, so a drag that starts on an open row continues from the open
     * position.
     */
    private int downScroll;
    /**
     * Records whether slidOpen was reported, so closeSlid2 reports slidClose only for a row that
     * was open.
     */
    private boolean open;

    public SlideItemView(Context context) {
        this(context, null);
    }

    public SlideItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            // the content takes the whole row width, the menu stays outside it
            View content = getChildAt(0);
            // Remeasures the content at exactly the row's width and height after the normal pass;
            // the menu keeps the size LinearLayout gave it.
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed edge to edge from 0, so the menu starts at the row's right edge
            // and stays off screen until the row scrolls.
            child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
            left += child.getMeasuredWidth();
        }
    }

    private int menuWidth() {
        // Zero without a second child, so such a row cannot slide.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downScroll = getScrollX();
            if (callBack != null) {
                // Fires on every touch down, before it is known whether the touch becomes a slide.
                callBack.onTouch(this);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Only x distance counts, so vertical list scrolling stays with the parent; a move
            // from 100 to 112 returns true.
            return Math.abs(ev.getX() - downX) > 10;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Dragging left grows the scroll: down at x 300 with scroll 0, then the finger at
                // 250, gives 50, clamped to the range 0 to menuWidth.
                int x = downScroll + (int) (downX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Halfway rule: with a 200-pixel menu, a release at scroll 101 opens the row and
                // at 100 closes it.
                if (getScrollX() > menuWidth() / 2) {
                    openSlid();
                } else {
                    closeSlid2();
                }
                return true;
            default:
                // Consumes every other event so the row keeps receiving the gesture.
                return true;
        }
    }

    private void openSlid() {
        scrollTo(menuWidth(), 0);
        open = true;
        if (callBack != null) {
            callBack.slidOpen(this);
        }
    }

    /**
     * Slides the row back so the menu is hidden.
     */
    public void closeSlid2() {
        scrollTo(0, 0);
        if (open && callBack != null) {
            callBack.slidClose(this);
        }
        open = false;
    }

    public void setChangeStateListener(ISlideItemCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ISlideItemCallBack {
        void onTouch(SlideItemView currentView);

        void slidOpen(SlideItemView currentView);

        void slidClose(SlideItemView currentView);
    }
}
