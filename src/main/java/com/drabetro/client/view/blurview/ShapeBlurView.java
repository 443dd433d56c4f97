/*
 * A View that fills its whole bounds with one rounded rectangle in a fixed paint colour on every
 * draw.
 */
package com.drabetro.client.view.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The frosted backdrop of a top component: a translucent white rounded shape (no blur is rendered). */
public class ShapeBlurView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShapeBlurView(Context context) {
        this(context, null);
    }

    public ShapeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is a fixed ARGB value of white with partial alpha, so content behind the view shows
        // through.
        paint.setColor(0xB3FFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 8dp turned into pixels on each draw, e.g. 24px at density 3.
        float radius = 8 * getResources().getDisplayMetrics().density;
        // The RectF field is reused, so no new object is made per frame.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
