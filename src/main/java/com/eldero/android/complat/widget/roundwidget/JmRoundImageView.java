/*
 * Clips the drawn image to a rounded rectangle the size of the view whenever radius is above zero.
 * The radius comes from jmRadius in pixels and can be changed later with setRadius.
 */
package com.eldero.android.complat.widget.roundwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.eldero.android.widget.R;

/**
 * An image clipped to rounded corners (jmRadius).
 */
public class JmRoundImageView extends AppCompatImageView {

    /**
     * Reused across draws so that onDraw does not allocate a new path.
     */
    private final Path clipPath = new Path();

    private final RectF bounds = new RectF();

    private float radius;

    public JmRoundImageView(Context context) {
        this(context, null);
    }

    public JmRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JmRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JmRoundView);
        radius = a.getDimension(R.styleable.JmRoundView_jmRadius, 0);
        a.recycle();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // invalidate makes the next onDraw use the new radius.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            // Rebuilt on every draw from the current width and height, so size changes need no
            // extra handling; with radius 0 nothing is clipped.
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
