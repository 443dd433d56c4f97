/*
 * A LinearLayout whose constructor centres its children both ways with Gravity.CENTER; the
 * orientation stays the default horizontal.
 */
package com.drabetro.client.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

/** The footer under an article that leads on to the next one. */
public class DetailNextFooter extends LinearLayout {

    public DetailNextFooter(Context context) {
        this(context, null);
    }

    public DetailNextFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
