/*
 * An ImageView that measures itself as usual and is then forced to a square as wide as its
 * measured width.
 */
package com.eldero.android.widget.choose_image.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 宽高相等的 ImageView
 */
public class SquaredImageView extends AppCompatImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec and the image's aspect ratio are overridden; for example, a measured
        // 120×80 becomes 120×120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
