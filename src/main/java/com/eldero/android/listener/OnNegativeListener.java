/*
 * A single callback receiving the button index and its label.
 */
package com.eldero.android.listener;

/**
 * The cancel button of a dialog: which (0) and the button's text.
 */
public interface OnNegativeListener {

    void onClick(int which, String text);
}
