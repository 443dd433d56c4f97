/*
 * Hides the soft keyboard for the given Activity by calling InputMethodUtils.hideSoftInput;
 * nothing else happens here.
 */
package com.eldero.android.complat.utils;

import android.app.Activity;

import com.eldero.android.complat.InputMethodUtils;

/**
 * The soft keyboard; the work is InputMethodUtils'.
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodUtils.hideSoftInput(activity);
    }
}
