/* Stand-in for XTabLayout (com.androidkun:XTabLayout, not served by Maven Central): the material TabLayout,
   whose tabs share the width evenly while no more than the display number are shown, and scroll beyond it. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {

    private int xTabDisplayNum;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** How many tabs fill the width at once; with more tabs than that the strip scrolls. */
    public void setxTabDisplayNum(int xTabDisplayNum) {
        this.xTabDisplayNum = xTabDisplayNum;
        applyMode();
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        applyMode();
    }

    private void applyMode() {
        if (xTabDisplayNum <= 0) {
            return;
        }
        boolean fits = getTabCount() <= xTabDisplayNum;
        setTabMode(fits ? MODE_FIXED : MODE_SCROLLABLE);
        setTabGravity(fits ? GRAVITY_FILL : GRAVITY_CENTER);
    }
}
