/*
 * A FrameLayout that is always measured as a square whose side follows the width constraint.
 */
package com.eldero.android.widget.choose_image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 宽高相等的 FrameLayout（图片网格的格子）
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the frame and its children are
        // measured against the same size and the height matches the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
