/*
 * Draws a one-pixel horizontal track across the vertical middle of the view, then a second line
 * over it from the left edge to progress/max of the width. Track color, progress color and max
 * come from the RoundProgressBar styleable, read by index. setProgress clamps its value and calls
 * postInvalidate, so progress can be set from a non-UI thread. Access to max and progress is
 * synchronized.
 */
package com.drabetro.client.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.drabetro.client.R;
import com.eldero.android.complat.ScreenUtils;

public class LinerProgressBar extends View {

    private int max;//进度条最大值
    /**
     * Starts at 100 until setProgress is called, so the first draw uses 100/max of the width.
     */
    private int progress = 100;//进度条当前值
    private int linerColor;//进度条颜色
    private int linerProgressColor;//已加载进度颜色
    private Paint paint = new Paint();
    private float linerWidth; //线条高度

    public LinerProgressBar(Context context) {
        this(context, null);
    }

    public LinerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // The numbers are positions in the RoundProgressBar attribute array: 2 is the track color,
        // 3 the progress color and 1 the max.
        linerColor = mTypedArray.getColor(2, ContextCompat.getColor(getContext(), R.color.color_50000000));
        linerProgressColor = mTypedArray.getColor(3, Color.WHITE);
        linerWidth = ScreenUtils.dip2px(context, 2);
        // The default max is a dimension resource converted to int pixels. setMax is not called
        // here, so this value skips its positive check.
        max = mTypedArray.getInteger(1, (int) getResources().getDimension(R.dimen.qb_px_5));
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(linerColor);
        // 绘制底线
        paint.setStrokeWidth(1);
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
        //绘制进度
        paint.setColor(linerProgressColor);
        // Uses integer math, multiplying before dividing. For example, width 300, progress 40 and
        // max 100 gives 300 * 40 / 100 = 120 pixels.
        canvas.drawLine(0, getHeight() / 2, getWidth() * progress / max, getHeight() / 2, paint);
    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * 设置进度的最大值
     */
    public synchronized void setMax(int max) {
        // Non-positive values are rejected, which keeps the divisor in onDraw above zero when max
        // is set through this method.
        if (max <= 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public synchronized void setProgress(int progress) {
        // Negative values throw, and values above max are clamped to max, so a value of 150 with
        // max 100 stores 100.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public int getLinerColor() {
        return linerColor;
    }

    /**
     * The color setters do not redraw, so a new color appears at the next draw.
     */
    public void setLinerColor(int linerColor) {
        this.linerColor = linerColor;
    }

    public int getLinerProgressColor() {
        return linerProgressColor;
    }

    public void setLinerProgressColor(int linerProgressColor) {
        this.linerProgressColor = linerProgressColor;
    }

    public float getLinerWidth() {
        return linerWidth;
    }

    public void setLinerWidth(float linerWidth) {
        this.linerWidth = linerWidth;
    }

    public void setVisible(int visiable) {
        setVisibility(visiable);
    }
}
