/*
 * An AppCompatTextView that adds no behaviour; both constructors pass straight through to the
 * superclass.
 */
package com.drabetro.client.view.detail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The channel an article is filed under. */
public class RecordChannelView extends AppCompatTextView {

    public RecordChannelView(Context context) {
        this(context, null);
    }

    public RecordChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
