/*
 * Stacks two full-size frames, the menu frame behind and the content frame above. showMenu makes
 * the menu visible, pads it away from the side the content will cover, and shifts the content by
 * the view width less behindOffset: rightward in LEFT mode, leftward in RIGHT mode. showContent
 * removes the shift and hides the menu again. menuShowing records which one is shown and drives
 * toggle.
 */
package com.eldero.android.product.widget.slidingMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A menu that lies behind the content view: showing the menu slides the content aside by the
 * width of the screen less the behind offset, showing the content slides it back.
 */
public class SlidingMenu extends FrameLayout {

    /**
     * showMenu checks only for RIGHT, so LEFT and LEFT_RIGHT both slide the content to the right.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    /**
     * Added first, so it draws under the content frame.
     */
    private final FrameLayout behindFrame;
    private final FrameLayout aboveFrame;
    private View shadowView;
    private boolean slidingEnabled = true;
    private boolean menuShowing;
    private int behindOffset;
    private int secondaryMenuOffset;
    private float behindScrollScale;
    private int shadowWidth;
    private int touchModeAbove;
    private int mode = LEFT;

    public SlidingMenu(Context context) {
        super(context);
        behindFrame = new FrameLayout(context);
        aboveFrame = new FrameLayout(context);
        shadowView = new View(context);
        addView(behindFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(aboveFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // INVISIBLE keeps the menu from drawing or taking touches until showMenu.
        behindFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces any earlier content. getContent returns the first child, or null when none is set.
     */
    public void setContent(View view) {
        aboveFrame.removeAllViews();
        aboveFrame.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContent() {
        return aboveFrame.getChildAt(0);
    }

    public void setMenu(View view) {
        behindFrame.removeAllViews();
        behindFrame.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return behindFrame.getChildAt(0);
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    /**
     * Pixels of content that stay on screen while the menu shows.
     */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
    }

    public void setBehindOffsetRes(int resId) {
        // getDimension returns pixels, and the cast truncates them.
        setBehindOffset((int) getContext().getResources().getDimension(resId));
    }

    public void setSecondaryMenuOffsetRes(int resId) {
        secondaryMenuOffset = (int) getContext().getResources().getDimension(resId);
    }

    public void setBehindScrollScale(float scale) {
        behindScrollScale = scale;
    }

    public void setShadowWidthRes(int resId) {
        shadowWidth = (int) getContext().getResources().getDimension(resId);
    }

    public void setShadowDrawable(int resId) {
        Drawable drawable = getContext().getResources().getDrawable(resId, getContext().getTheme());
        shadowView.setBackground(drawable);
    }

    public void setTouchModeAbove(int touchMode) {
        touchModeAbove = touchMode;
    }

    public int getTouchModeAbove() {
        return touchModeAbove;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    /** Slides the content aside so that the menu shows, when sliding is enabled. */
    public void showMenu() {
        // Does nothing while sliding is disabled. showContent has no such check, so the content
        // can always be brought back.
        if (!slidingEnabled) {
            return;
        }
        menuShowing = true;
        behindFrame.setVisibility(View.VISIBLE);
        // the menu keeps to the part the content leaves uncovered
        behindFrame.setPadding(mode == RIGHT ? behindOffset : 0, 0, mode == RIGHT ? 0 : behindOffset, 0);
        // Uses the display width when the view has no width yet, e.g. before its first layout.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // For example, width 1080 and offset 200 move the content 880 px and leave 200 px on
        // screen. An offset wider than the view gives 0.
        int distance = Math.max(0, width - behindOffset);
        aboveFrame.setTranslationX(mode == RIGHT ? -distance : distance);
        // Only the content moves; the menu stays in place.
        behindFrame.setTranslationX(0);
    }

    /** Slides the content back over the menu. */
    public void showContent() {
        menuShowing = false;
        aboveFrame.setTranslationX(0);
        // The menu is hidden again once the content covers it.
        behindFrame.setVisibility(View.INVISIBLE);
    }

    public void toggle() {
        if (menuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }
}
