/*
 * A button whose background is built by RoundBackgroundFactory from the layout attributes it was
 * inflated with, applied right after the superclass constructor runs.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;

public class JmRoundButton extends AppCompatButton {
    /**
     * Built from code alone, this constructor skips initBackground, so the button keeps its
     * default background.
     */
    public JmRoundButton(Context context) {
        super(context);
    }

    private void initBackground(Context context, AttributeSet attrs) {
        setBackground(RoundBackgroundFactory.create(context, attrs));
    }

    public JmRoundButton(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        initBackground(context, attrs);
    }

    public JmRoundButton(Context context,
                                  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(context, attrs);
    }


}
