/*
 * Moves the button itself with setX and setY as touch deltas arrive, using the raw screen
 * positions of the down event and the previous event. Motion counts as a drag only after the
 * finger moves more than 10 px from the down point on either axis. Until then, events pass to
 * Button unchanged, so presses and clicks work as usual. On release after a drag, the button
 * animates horizontally to the parent edge its centre is nearer to, and the base class gets a
 * cancel instead of the up, so no click fires.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * A floating button that can be dragged around its parent; let go, it attaches to the nearer
 * side. A touch that does not move is a click.
 */
public class AttachSideButton extends Button {

    /**
     * Raw screen positions are used because the view moves under the finger, and view-relative
     * coordinates would shift with it.
     */
    private float downRawX;
    private float downRawY;
    private float lastRawX;
    private float lastRawY;
    private boolean dragged;

    public AttachSideButton(Context context) {
        this(context, null);
    }

    public AttachSideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from the down point, because
                // earlier steps have already moved the view.
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                // Once set, dragged stays true until the next down event.
                if (Math.abs(event.getRawX() - downRawX) > 10 || Math.abs(event.getRawY() - downRawY) > 10) {
                    dragged = true;
                }
                if (dragged) {
                    // For example, with a parent 1080 wide and a button 200 wide, x stays within
                    // 0..880.
                    setX(clamp(getX() + dx, 0, parentWidth() - getWidth()));
                    setY(clamp(getY() + dy, 0, parentHeight() - getHeight()));
                }
                // These are updated before the threshold is reached as well, so the first drag
                // step moves only by the last delta, not by the whole slop distance.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    attachToSide();
                    // the base class ends the press as cancelled, without a click
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void attachToSide() {
        float center = getX() + getWidth() / 2f;
        // With a parent 1080 wide and a button 200 wide: at x 300 the centre is 400 < 540, so the
        // target is 0; at x 500 the centre is 600, so the target is 880.
        float target = center < parentWidth() / 2f ? 0 : parentWidth() - getWidth();
        animate().x(target).setDuration(200).start();
    }

    private int parentWidth() {
        // With no parent, the bounds collapse and clamp pins the position to 0.
        View parent = (View) getParent();
        return parent == null ? getWidth() : parent.getWidth();
    }

    private int parentHeight() {
        View parent = (View) getParent();
        return parent == null ? getHeight() : parent.getHeight();
    }

    private static float clamp(float value, float min, float max) {
        // Math.max(min, max) keeps the range from inverting when the button is larger than its
        // parent; the value is then pinned to min.
        return Math.max(min, Math.min(value, Math.max(min, max)));
    }
}
