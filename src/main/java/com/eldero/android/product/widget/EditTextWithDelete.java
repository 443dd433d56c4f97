/*
 * Puts a clear icon in the end compound-drawable slot whenever the field holds text. A text
 * watcher switches the icon on each change. onTouchEvent treats an ACTION_UP over the icon's strip
 * as a clear: it empties the text, which hides the icon through the watcher, and then notifies the
 * OnDeleteListener.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText with a clear icon at its end while it holds text; a tap on it clears the text. */
public class EditTextWithDelete extends AppCompatEditText {

    /**
     * Called after a tap on the icon has already emptied the field.
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    private OnDeleteListener onDeleteListener;
    private final Drawable deleteDrawable;

    public EditTextWithDelete(Context context) {
        this(context, null);
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, context.getTheme());
        // Bounds must be set here because setCompoundDrawablesRelative draws a drawable at its own
        // bounds and does not size it.
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher sees the new text, so after every edit, setText included, the icon
                // matches the new length.
                showDelete(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    private void showDelete(boolean show) {
        // The slots come in the order start, top, end, bottom. Only the end slot (index 2)
        // changes; the other three are put back as they were.
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // The hit strip is the icon's width just inside the right padding. For example, width 500,
        // padding 20 and icon 48 accept x > 432.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - end.getIntrinsicWidth()) {
            setText("");
            if (onDeleteListener != null) {
                onDeleteListener.onDelete();
            }
            // Consuming the event keeps the base class from also handling the tap.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
