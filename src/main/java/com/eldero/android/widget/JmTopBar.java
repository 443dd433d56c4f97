/*
 * A title bar built from an inflated layout binding. The constructor reads jmTitle, the three icon
 * attributes and jmHasLine, and setters later change the title, icons, visibility and click
 * listeners of the left button and the two right buttons. A right button becomes visible only once
 * an icon is set on it through an attribute or setter. The left icon attribute only replaces the
 * image and leaves that button's visibility as the layout has it. When hasLine is set,
 * dispatchDraw draws a one-pixel line along the bottom edge over the children.
 */
package com.eldero.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.eldero.android.widget.databinding.JmTopbarLayoutBinding;

/**
 * The title bar of the screens: a back button on the left, the title in the middle and up to two
 * buttons on the right, which show once they have an icon. Attributes: jmTitle, jmLeftIcon,
 * jmRightIcon, jmRightOneIcon, jmHasLine (a line under the bar).
 */
public class JmTopBar extends RelativeLayout {

    /** A tap on the left (back) button. */
    public interface OnLeftClickListener {
        void onClick();
    }

    /** A tap on the outer right button. */
    public interface OnRightClickListener {
        void onClick();
    }

    /** A tap on the inner right button. */
    public interface OnRightOneClickListener {
        void onClick();
    }

    /**
     * Holds the bar's child views, inflated with this view as their parent.
     */
    private final JmTopbarLayoutBinding binding;

    /**
     * Paint for the bottom line.
     */
    private final Paint linePaint = new Paint();

    private boolean hasLine;

    public JmTopBar(Context context) {
        this(context, null);
    }

    public JmTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JmTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = JmTopbarLayoutBinding.inflate(LayoutInflater.from(context), this);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        setWillNotDraw(false);
        // White is applied only when the layout or style gave no background, so an XML background
        // takes precedence.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // Without attributes, as with the code-only constructor, the title stays as the layout has
        // it and no line is drawn.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JmTopBar);
            // A missing jmTitle gives null, which setTitle shows as an empty title.
            setTitle(a.getString(R.styleable.JmTopBar_jmTitle));
            Drawable left = a.getDrawable(R.styleable.JmTopBar_jmLeftIcon);
            if (left != null) {
                binding.topbarLeftIv.setImageDrawable(left);
            }
            setIcon(binding.topbarRightIv, a.getDrawable(R.styleable.JmTopBar_jmRightIcon));
            setIcon(binding.topbarRightOneIv, a.getDrawable(R.styleable.JmTopBar_jmRightOneIcon));
            hasLine = a.getBoolean(R.styleable.JmTopBar_jmHasLine, false);
            // Frees the TypedArray, which must not be read after this.
            a.recycle();
        }
    }

    /**
     * A null icon changes nothing, so a button without one keeps its layout visibility.
     */
    private static void setIcon(android.widget.ImageView view, Drawable icon) {
        if (icon != null) {
            view.setImageDrawable(icon);
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        binding.topbarTitleTv.setText(title == null ? "" : title);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    public String getTitle() {
        return binding.topbarTitleTv.getText().toString();
    }

    public void setTitleColor(int color) {
        binding.topbarTitleTv.setTextColor(color);
    }

    /** Shows or hides the back button. */
    public void setLeftVisible(boolean visible) {
        // INVISIBLE keeps the button's space in the layout, whereas the right buttons use GONE and
        // give their space up.
        binding.topbarLeftIv.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setLeftIcon(int resId) {
        binding.topbarLeftIv.setImageResource(resId);
    }

    /** Shows the left button with this icon. */
    public void setLeftView(int resId) {
        binding.topbarLeftIv.setImageResource(resId);
        binding.topbarLeftIv.setVisibility(View.VISIBLE);
    }

    public void setLeftViewMargin(int left, int top, int right, int bottom) {
        MarginLayoutParams params = (MarginLayoutParams) binding.topbarLeftIv.getLayoutParams();
        // Margins are in pixels. setLayoutParams is what makes the changed margins take effect.
        params.setMargins(left, top, right, bottom);
        binding.topbarLeftIv.setLayoutParams(params);
    }

    /** Shows the outer right button with this icon. */
    public void setRightView(int resId) {
        // Same as setRightIcon.
        setRightIcon(resId);
    }

    public void setRightIcon(int resId) {
        binding.topbarRightIv.setImageResource(resId);
        binding.topbarRightIv.setVisibility(View.VISIBLE);
    }

    public void setRightOneIcon(int resId) {
        binding.topbarRightOneIv.setImageResource(resId);
        binding.topbarRightOneIv.setVisibility(View.VISIBLE);
    }

    public void setRightVisible(boolean visible) {
        binding.topbarRightIv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightOneVisible(boolean visible) {
        binding.topbarRightOneIv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnLeftClickListener(OnLeftClickListener listener) {
        // A null listener removes the click handler; otherwise a click on the view is forwarded to
        // the listener.
        binding.topbarLeftIv.setOnClickListener(listener == null ? null : v -> listener.onClick());
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        binding.topbarRightIv.setOnClickListener(listener == null ? null : v -> listener.onClick());
    }

    public void setOnRightOneClickListener(OnRightOneClickListener listener) {
        binding.topbarRightOneIv.setOnClickListener(listener == null ? null : v -> listener.onClick());
    }

    /** Draws a line under the bar or not. */
    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
        // Redraws so the line appears or disappears at once.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the line lies on top of them.
        super.dispatchDraw(canvas);
        if (hasLine) {
            // A strip one pixel high at the very bottom; for example, height 132 gives a rect from
            // y 131 to 132.
            canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), linePaint);
        }
    }
}
