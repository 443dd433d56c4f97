/*
 * Adds a clear button to an AppCompatEditText. Focus changes and text changes both call
 * updateClearButton, which puts the clear drawable into the right compound slot or removes it.
 * onTouchEvent then treats a lifted touch over that slot as a tap that empties the field.
 */
package com.eldero.android.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An input field with a clear button at its end, shown while it has focus and text; a tap on the
 * button empties the field.
 */
public class JmEditText extends AppCompatEditText {

    private Drawable clearDrawable;

    public JmEditText(Context context) {
        this(context, null);
    }

    public JmEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public JmEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The platform's clear icon is sized to 1.2 times the text size, e.g. 48 px for 40 px
        // text. setCompoundDrawables needs these bounds to be set.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (clearDrawable != null) {
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        // The button shows only while the field is focused, enabled and not empty. The other three
        // compound drawables are kept as they are.
        boolean show = isFocused() && getText() != null && getText().length() > 0 && isEnabled();
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once updateClearButton has run, the right slot holds only the clear drawable or null. So
        // while the button is hidden, a touch goes to normal editing.
        Drawable end = getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
