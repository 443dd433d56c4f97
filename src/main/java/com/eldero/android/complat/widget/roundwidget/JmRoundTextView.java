/*
 * A text view whose background is replaced by one that RoundBackgroundFactory builds from its
 * attributes; every constructor funnels into the three-argument one, so the background is set
 * however the view is created.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

public class JmRoundTextView extends AppCompatTextView {
    public JmRoundTextView(Context context) {
        // The factory is then called with null attributes.
        this(context, null);
    }

    private void initBackground(Context context, AttributeSet attrs) {
        setBackground(RoundBackgroundFactory.create(context, attrs));
    }

    public JmRoundTextView(Context context,
                                  AttributeSet attrs) {
        // A style attribute of 0 means no theme default style is looked up.
        this(context, attrs, 0);
    }

    public JmRoundTextView(Context context,
                                  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(context, attrs);
    }


}
