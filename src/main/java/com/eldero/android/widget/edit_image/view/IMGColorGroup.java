/*
 * Gives the pen colour as the colour of the checked IMGColorRadio, falling back to the first
 * IMGColorRadio child and then to opaque white.
 */
package com.eldero.android.widget.edit_image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The pen colours of the picture editor; the colour of the chosen one is the pen's.
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context) {
        super(context);
    }

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chosen colour, or that of the first colour when none is chosen. */
    public int getCheckColor() {
        // With nothing checked the id is -1 (View.NO_ID), for which findViewById gives null, so
        // the fallback loop runs; children that aren't IMGColorRadio are skipped.
        View checked = findViewById(getCheckedRadioButtonId());
        if (checked instanceof IMGColorRadio) {
            return ((IMGColorRadio) checked).getColor();
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IMGColorRadio) {
                return ((IMGColorRadio) getChildAt(i)).getColor();
            }
        }
        return 0xFFFFFFFF;
    }
}
