/* Stand-in for the ijkplayer video view (ijkplayer and its native player are not served by Maven Central):
 * a plain container where the video surface would be; no video is decoded. */
package com.eldero.android.ijkplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout with nothing of its own: the three constructors only pass their arguments on, so
 * it can be placed in XML layouts or built in code.
 */
public class IjkVideoView extends FrameLayout {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
