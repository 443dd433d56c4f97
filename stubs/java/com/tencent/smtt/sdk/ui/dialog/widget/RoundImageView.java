/* Stand-in for the Tencent X5 RoundImageView (not served by Maven Central): a plain ImageView. */
package com.tencent.smtt.sdk.ui.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
