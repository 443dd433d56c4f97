/*
 * Draws the scan overlay: a dimmed mask around a centred square frame, the frame's outline, and a
 * line that sweeps down the frame and loops by redrawing itself every 30 ms.
 */
package com.eldero.android.widget.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：框外半透明遮罩，框线与扫描线
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x99000000;
    private static final int FRAME_COLOR = 0xFF4CAF50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int scannerTop;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 取景框：居中的正方形，边长为较短边的 5/8
     */
    public Rect getFramingRect() {
        // The square is 5/8 of the shorter side, centred: in a 1080×1920 view it is 675 px wide,
        // with left at 202 and top at 622. The same Rect is overwritten on each call, so callers
        // share one instance.
        int size = Math.min(getWidth(), getHeight()) * 5 / 8;
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect rect = getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four rectangles cover everything outside the frame: the full-width bands above and below
        // it, and the two side pieces level with it.
        canvas.drawRect(0, 0, width, rect.top, paint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, paint);
        canvas.drawRect(rect.right, rect.top, width, rect.bottom, paint);
        canvas.drawRect(0, rect.bottom, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(rect, paint);
        if (rect.height() > 0) {
            // The line moves 6 px per redraw and restarts at the top once it falls outside the
            // frame, which also handles a moved frame. At 30 ms a step, a 675 px frame takes about
            // 113 steps, some 3.4 s. Before layout the frame is zero high, so no redraw loop
            // starts.
            scannerTop = scannerTop < rect.top || scannerTop >= rect.bottom ? rect.top : scannerTop + 6;
            canvas.drawLine(rect.left, scannerTop, rect.right, scannerTop, paint);
            postInvalidateDelayed(30, rect.left, rect.top, rect.right, rect.bottom);
        }
    }
}
