/*
 * Same shape as the cancel listener: the button index and its label.
 */
package com.eldero.android.listener;

/**
 * The confirm button of a dialog: which (1) and the button's text.
 */
public interface OnPositiveListener {

    void onClick(int which, String text);
}
