/*
 * A ViewPager.PageTransformer that keeps the shown page and pages to its left at full size with a
 * fading alpha. Pages to its right get a stacked look: their normal offset is cancelled, and they
 * are shrunk and lowered.
 */
package com.drabetro.client.view.banner;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages stacked to the right (banner style 8): the shown page on top, the next ones behind it, each
 * smaller and offset to the right by a tenth of the page width; a page leaving to the left slides out.
 */
public class DepthRightPageTransformer implements ViewPager.PageTransformer {
    private static final float SCALE_STEP = 0.1f;
    private final int pageWidth;

    public DepthRightPageTransformer(Context context, int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Position 0 is the shown page and -1 is a page fully gone to the left. Alpha 1+position
        // fades it from 1 to 0, and it stays at 0 below -1.
        if (position <= 0) {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setAlpha(1 + Math.max(position, -1));
            page.setTranslationZ(0);
        } else {
            // Each place to the right shrinks the page by a tenth: position 2 gives scale 0.8, and
            // position 10 or more gives 0.
            float scale = Math.max(0, 1 - SCALE_STEP * position);
            // cancel the pager's own offset, then step right by a tenth of the width a place
            page.setTranslationX(-page.getWidth() * position + pageWidth * SCALE_STEP * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
            // Pages at position 3 or beyond are made transparent, so only the nearer ones behind
            // the shown page are seen.
            page.setAlpha(position < 3 ? 1 : 0);
            // Farther pages get lower elevation, so nearer pages draw over them.
            page.setTranslationZ(-position);
        }
    }
}
