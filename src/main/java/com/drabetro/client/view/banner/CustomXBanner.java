/*
 * Overrides XBanner's auto-play start and stop so that the state is recorded in the public
 * isStarted flag.
 */
package com.drabetro.client.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.stx.xhb.androidx.XBanner;

/**
 * The client's banner: an XBanner that tells whether auto-play is turning its pages (isStarted), so
 * its listeners can tell a hand drag from an automatic turn.
 */
public class CustomXBanner extends XBanner {

    /**
     * The flag starts false and is set only after the superclass call returns, so it reflects the
     * last of these two methods called.
     */
    public boolean isStarted;

    public CustomXBanner(Context context) {
        super(context);
    }

    public CustomXBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void startAutoPlay() {
        super.startAutoPlay();
        isStarted = true;
    }

    @Override
    public void stopAutoPlay() {
        super.stopAutoPlay();
        isStarted = false;
    }
}
