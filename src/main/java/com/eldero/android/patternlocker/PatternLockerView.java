/*
 * Draws a 3×3 grid sized to the shorter side and records which dots a single finger stroke passes
 * over, in order and without repeats. onTouchEvent starts a new pattern on ACTION_DOWN, hit adds
 * each newly reached dot and tells the listener, and ACTION_UP hands the full list over; the owner
 * then colours the result with updateStatus or empties it with clearHitState. hitIndexList is the
 * only pattern state, and onDraw reads it on every invalidate.
 */
package com.eldero.android.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势图案：手指经过的点按 0-8 编号依次记下，抬起时交给监听；updateStatus 以错误色显示本次图案。
 */
public class PatternLockerView extends View {

    private static final int COUNT = 3;

    private final List<Integer> hitIndexList = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPatternChangeListener listener;
    private boolean isError;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalPaint.setColor(Color.parseColor("#BDBDBD"));
        hitPaint.setStyle(Paint.Style.FILL);
        linePaint.setStrokeWidth(8);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Returns a copy, so a listener can keep or change the list without touching the view's own.
     */
    public List<Integer> getHitIndexList() {
        return new ArrayList<>(hitIndexList);
    }

    /** 显示本次图案是否有误 */
    public void updateStatus(boolean isError) {
        // The error colour stays until the next ACTION_DOWN or clearHitState resets isError.
        this.isError = isError;
        invalidate();
    }

    public void clearHitState() {
        hitIndexList.clear();
        isError = false;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    }

    private float cellSize() {
        // The grid is anchored at the top left: a 600×900 view gets 200-pixel cells, its dot
        // centres sit at 100, 300 and 500 on each axis, and everything below y = 600 stays empty.
        return Math.min(getWidth(), getHeight()) / (float) COUNT;
    }

    /**
     * Index 5 is column 5 % 3 = 2 and row 5 / 3 = 1, so with 200-pixel cells its centre is (500,
     * 300).
     */
    private float centerX(int index) {
        return cellSize() * (index % COUNT + 0.5f);
    }

    private float centerY(int index) {
        return cellSize() * (index / COUNT + 0.5f);
    }

    /** 手指所在的点：落在某点的半径之内时为该点编号，否则为 -1 */
    private int indexAt(float x, float y) {
        // The touch radius is a third of a cell, twice the dot radius drawn in onDraw, so a finger
        // slightly off a dot still hits it; a point in the gap between dots hits nothing.
        float radius = cellSize() / 3;
        for (int i = 0; i < COUNT * COUNT; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitIndexList.clear();
                isError = false;
                if (listener != null) {
                    listener.onStart(this);
                }
                hit(event.getX(), event.getY());
                // Returning true claims the gesture, so the MOVE and UP events that follow keep
                // coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                hit(event.getX(), event.getY());
                if (listener != null) {
                    listener.onComplete(this, getHitIndexList());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void hit(float x, float y) {
        int index = indexAt(x, y);
        // Each dot is taken only once: a stroke that crosses an already taken dot adds nothing,
        // and no dot is added for a line that merely passes near it.
        if (index >= 0 && !hitIndexList.contains(index)) {
            hitIndexList.add(index);
            invalidate();
            if (listener != null) {
                listener.onChange(this, getHitIndexList());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = isError ? Color.parseColor("#E53935") : Color.parseColor("#1E88E5");
        hitPaint.setColor(color);
        linePaint.setColor(color);
        // Lines are drawn before the dots so the dots cover the line ends; a pattern of one dot
        // draws no line.
        for (int i = 1; i < hitIndexList.size(); i++) {
            int from = hitIndexList.get(i - 1);
            int to = hitIndexList.get(i);
            canvas.drawLine(centerX(from), centerY(from), centerX(to), centerY(to), linePaint);
        }
        float radius = cellSize() / 6;
        for (int i = 0; i < COUNT * COUNT; i++) {
            canvas.drawCircle(centerX(i), centerY(i), radius, hitIndexList.contains(i) ? hitPaint : normalPaint);
        }
    }
}
