/*
 * Draws a square ring centred in the view, split into two arcs whose sizes come from
 * setPercentage, with the number from setCircleData written in its centre. Both setters only store
 * a value and invalidate, so onDraw recomputes stroke, bounds and sweep from the current size on
 * every draw.
 */
package com.eldero.android.jlive.utlis;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring split in two arcs (for example replied and unreplied messages) with the total in its
 * middle.
 */
public class CircularStatisticsView extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float firstPercentage;
    private int total;

    public CircularStatisticsView(Context context) {
        this(context, null);
    }

    public CircularStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The two parts' amounts; the first one's share of the ring is first / (first + second). */
    public void setPercentage(float first, float second) {
        float sum = first + second;
        // Stores a fraction, not a percent: (3, 1) gives 0.75, which is a 270° first arc. When
        // both amounts are 0 the fraction is 0 and the second arc fills the whole ring.
        firstPercentage = sum > 0 ? first / sum : 0f;
        invalidate();
    }

    public float getPercentage() {
        return firstPercentage;
    }

    /** The total written in the middle. */
    public void setCircleData(int total) {
        this.total = total;
        invalidate();
    }

    public int getCircleData() {
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the shorter side and is centred along the longer one. In a 200×300 view
        // size is 200 and stroke is 20, so the oval spans x 20..180 and y 70..230.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        arcPaint.setStrokeWidth(stroke);
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        float sweep = 360f * firstPercentage;
        arcPaint.setColor(Color.parseColor("#3F7FE0"));
        // -90° starts at the top. The second arc begins where the first ends and sweeps the rest,
        // so together they always close the circle.
        canvas.drawArc(oval, -90f, sweep, false, arcPaint);
        arcPaint.setColor(Color.parseColor("#4CD964"));
        canvas.drawArc(oval, -90f + sweep, 360f - sweep, false, arcPaint);
        textPaint.setTextSize(size / 5f);
        // drawText's y is the baseline, so it sits size/15 below the centre to bring the digits
        // near the middle.
        canvas.drawText(String.valueOf(total), getWidth() / 2f, getHeight() / 2f + size / 15f, textPaint);
    }
}
