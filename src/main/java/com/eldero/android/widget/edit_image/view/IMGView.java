/*
 * Holds the picture being edited and a list of marks (finger strokes or text), kept in the
 * picture's own pixel coordinates. onDraw fits the picture into the view with a matrix and keeps
 * its inverse. onTouchEvent uses that inverse to map touches back onto the picture, so the same
 * marks can be drawn on screen and, by getResult(), onto a full-size copy. rotate() bakes the
 * marks into a turned picture, while reset() returns to the picture given in setImageBitmap.
 */
package com.eldero.android.widget.edit_image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture editor's canvas: shows the picture fitted to the view and, in doodle or mosaic mode,
 * draws strokes on it with the finger (mosaic strokes show a pixelated copy of the picture); text
 * can be laid over it. Strokes are kept in picture coordinates, so getResult() draws them on the
 * full-size picture. Undo takes the last stroke or text back; rotate turns the result by 90°.
 */
public class IMGView extends View {

    public enum Mode {
        NONE, DOODLE, MOSAIC
    }

    /**
     * A mark is either a stroke (path set, text null) or text (path null) drawn with its baseline
     * centred at x, y; drawMarks tells the two apart by the path.
     */
    private static final class Mark {
        final Path path;
        final Paint paint;
        final String text;
        final float x;
        final float y;

        Mark(Path path, Paint paint, String text, float x, float y) {
            this.path = path;
            this.paint = paint;
            this.text = text;
            this.x = x;
            this.y = y;
        }
    }

    private Bitmap bitmap;
    /**
     * The picture as given. bitmap starts as the same object and is replaced by each rotate(),
     * which lets reset() go back.
     */
    private Bitmap original;
    private final List<Mark> marks = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    /**
     * Picture-to-view mapping and its inverse, recomputed on every draw; until the first draw both
     * are the identity, so touches map one to one.
     */
    private final Matrix inverse = new Matrix();
    private Mode mode = Mode.NONE;
    private int penColor = 0xFFFF0000;
    private Path current;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.original = bitmap;
        marks.clear();
        requestLayout();
        invalidate();
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    /** Lays the text over the middle of the picture. */
    public void addText(String text, int color) {
        if (bitmap == null || text == null || text.isEmpty()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Text size is a twelfth of the picture width: a 1080 px wide picture gets 90 px text.
        paint.setTextSize(bitmap.getWidth() / 12f);
        paint.setTextAlign(Paint.Align.CENTER);
        marks.add(new Mark(null, paint, text, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f));
        invalidate();
    }

    public boolean canUndo() {
        return !marks.isEmpty();
    }

    public void undo() {
        if (!marks.isEmpty()) {
            marks.remove(marks.size() - 1);
            invalidate();
        }
    }

    /** Turns the picture, with what is drawn on it, by 90° clockwise. */
    public void rotate() {
        if (bitmap == null) {
            return;
        }
        // The marks are drawn into the rotated picture and then cleared, so undo can't take back
        // anything made before a rotation; original is left as it was.
        Bitmap result = getResult();
        Matrix rotation = new Matrix();
        rotation.postRotate(90);
        bitmap = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), rotation, true);
        marks.clear();
        invalidate();
    }

    /** Back to the picture as it was given. */
    public void reset() {
        bitmap = original;
        marks.clear();
        invalidate();
    }

    /** The picture with everything drawn on it, at its own size. */
    public Bitmap getResult() {
        if (bitmap == null) {
            return null;
        }
        // Drawing goes onto a mutable ARGB_8888 copy, so the shown picture never gets the marks
        // painted into it and the marks stay undoable.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawMarks(new Canvas(result));
        return result;
    }

    private void drawMarks(Canvas canvas) {
        for (Mark mark : marks) {
            if (mark.path != null) {
                canvas.drawPath(mark.path, mark.paint);
            } else {
                canvas.drawText(mark.text, mark.x, mark.y, mark.paint);
            }
        }
    }

    private Paint strokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (mode == Mode.MOSAIC) {
            // The mosaic is the current picture shrunk 32 times with no filtering and blown back
            // up, giving blocks about 32 px wide; for example, 1080×1920 goes to 33×60 and back.
            // Strokes are in picture coordinates, so the shader lines up with the picture pixel
            // for pixel. Since bitmap holds no marks, a mosaic stroke also covers earlier doodles
            // and text under it.
            int w = Math.max(1, bitmap.getWidth() / 32);
            int h = Math.max(1, bitmap.getHeight() / 32);
            Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, false);
            Bitmap mosaic = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
            paint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // Stroke widths scale with the picture: for a width of 1080 px, a mosaic stroke is 72
            // px and a doodle stroke 13.5 px.
            paint.setStrokeWidth(bitmap.getWidth() / 15f);
        } else {
            paint.setColor(penColor);
            paint.setStrokeWidth(bitmap.getWidth() / 80f);
        }
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // invert() fails only for a degenerate matrix, such as the one for a zero-sized view, and
        // then leaves inverse at its previous value.
        matrix.invert(inverse);
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        drawMarks(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || mode == Mode.NONE) {
            // With no picture or in NONE mode, the touch is left to View's default handling, so
            // the canvas neither draws nor keeps the gesture.
            return super.onTouchEvent(event);
        }
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(point[0], point[1]);
                // The mark is added on the first touch, so the stroke is drawn while it grows and
                // undo removes it as a whole.
                marks.add(new Mark(current, strokePaint(), null, 0, 0));
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(point[0], point[1]);
                }
                break;
            default:
                // Any other action, such as up, cancel or a second finger, ends the stroke; later
                // moves are ignored until the next down.
                current = null;
                break;
        }
        invalidate();
        return true;
    }
}
