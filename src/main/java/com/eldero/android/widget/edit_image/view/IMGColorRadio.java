/*
 * A radio button that draws only a coloured disc, with a white ring when checked; its colour comes
 * from the imgColor attribute, white by default, and IMGColorGroup reads it through getColor().
 */
package com.eldero.android.widget.edit_image.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.eldero.android.widget.R;

/**
 * A pen colour of the picture editor, drawn as a disc of its colour (imgColor), ringed when
 * chosen.
 */
public class IMGColorRadio extends AppCompatRadioButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int color;

    public IMGColorRadio(Context context) {
        this(context, null);
    }

    public IMGColorRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IMGColorRadio);
        color = a.getColor(R.styleable.IMGColorRadio_imgColor, Color.WHITE);
        a.recycle();
        // Removing the button drawable and the background leaves onDraw as the only drawing.
        // Because super.onDraw isn't called, any text is not drawn either.
        setButtonDrawable(null);
        setBackground(null);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The disc's radius is 60% of half the shorter side, and the ring's is 1.4 times that. In
        // a 40×40 view the disc radius is 12 and the ring's is 16.8. The disc is drawn over the
        // ring, so a white band 4.8 px wide shows.
        float radius = Math.min(cx, cy) * 0.6f;
        if (isChecked()) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 1.4f, paint);
        }
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
