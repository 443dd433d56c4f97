/*
 * A centred LinearLayout that holds one padded TextView. showview restyles and refills it, and
 * getMessage reads back the current text.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** A bar at the top of a list that tells the outcome of a refresh, e.g. how many new items came. */
public class TopPromptMessage extends LinearLayout {

    private final TextView messageTv;

    public TopPromptMessage(Context context) {
        this(context, null);
    }

    public TopPromptMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        messageTv = new TextView(context);
        // 8dp of padding, turned into pixels at construction.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        messageTv.setPadding(padding, padding, padding, padding);
        addView(messageTv);
    }

    /**
     * Shows the message in the given text colour on the given background colour, with the
     * given icons (0 for none) left and right of the text.
     */
    public void showview(int textColorRes, int leftIconRes, String message, int backgroundColorRes, int rightIconRes) {
        // These are colour resource ids, resolved through ContextCompat. 0 leaves the current text
        // colour as it is.
        if (textColorRes != 0) {
            messageTv.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        }
        // Likewise, 0 leaves the current background as it is.
        if (backgroundColorRes != 0) {
            setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        }
        // Icons are drawable resource ids drawn at their intrinsic size. Unlike the colours, 0
        // clears that side, so an icon from an earlier call is removed.
        messageTv.setCompoundDrawablesWithIntrinsicBounds(leftIconRes, 0, rightIconRes, 0);
        messageTv.setText(message);
    }

    public CharSequence getMessage() {
        return messageTv.getText();
    }
}
