/*
 * Draws a seekbar with a horizontal track line and a vertical tick at each step from 0 to max,
 * then lets the base seekbar draw its thumb and progress on top. Sizes are given in dp and
 * converted to pixels once in init, which every constructor calls. onMeasure adds the offset to
 * the measured height to leave extra room.
 */
package com.eldero.android.article.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.eldero.android.article.R;

public class RaeSeekBar extends AppCompatSeekBar {
    private final Paint mTickMarkTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * These defaults are in dp until init converts them to pixels in place.
     */
    private float mTickMarkTitleTextSize = 18;//字体大小
    private float mOffsetY = 40;//自定义偏移量
    private int mLineHeight = 8;//刻度线高度
    private final Rect mRect = new Rect();

    public RaeSeekBar(Context context) {
        super(context);
        init();
    }

    public RaeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RaeSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * dp转px
     */
    public int getSize(float size) {
        // The cast truncates toward zero, e.g. 1.5 dp at density 3.0 gives 4 pixels rather than
        // 4.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
    }

    public void init() {
        mTickMarkTitleTextSize = getSize(mTickMarkTitleTextSize);
        /**重新设置高度，总高度需要自定义偏移量和seekBar组件本身的高度和*/
        mOffsetY = getSize(mOffsetY);
        mLineHeight = getSize(mLineHeight);
        mTickMarkTitlePaint.setTextAlign(Paint.Align.CENTER);//字体居中
        mTickMarkTitlePaint.setColor(ContextCompat.getColor(getContext(), R.color.col_title_color));
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.border_color));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // max is used as the number of steps, so there are max + 1 ticks; with max 4 on a
        // 400-pixel track, ticks land at 0, 100, 200, 300 and 400 past the left padding.
        int count = getMax();
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int halfHeight = height / 2;
        mRect.left = getPaddingLeft();
        mRect.right = width - getPaddingRight();
        // The track is a 1 dp line whose bottom sits at the vertical middle.
        mRect.top = halfHeight - getSize(1);
        mRect.bottom = mRect.top + getSize(1);
        canvas.drawRect(mRect, mLinePaint); // 绘制横线

        //绘制刻度线
        int size = mRect.right - mRect.left; //线的长度
        for (int i = 0; i <= count; i++) {
            int x = getPaddingLeft() + (size * i / count);
            // Each tick rises mLineHeight above the middle and is 1 dp wide.
            mRect.top = halfHeight - mLineHeight;
            mRect.bottom = halfHeight;
            mRect.left = x;
            mRect.right = x + getSize(1);
            canvas.drawRect(mRect, mLinePaint); // 绘制刻度线
        }
        // Calling super last paints the standard seekbar over the drawn lines.
        super.onDraw(canvas);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Adds mOffsetY pixels, e.g. 40 dp is 120 pixels at density 3.0, to the height the base
        // class measured, keeping the original measure modes.
        height += this.mOffsetY;
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, modeWidth), MeasureSpec.makeMeasureSpec(height, modeHeight));
    }
}
